package com.zomato.android.zcommons.tabbed.location

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * The location row at the top of a tab page: an image at the left, the place's title over its
 * address line, and the header's action icons at the right, whose colours the page sets.
 */
class LocationSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    val leftImage = ImageView(context)
    val locationTitle = ZTextView(context)
    val locationSubtitle = ZTextView(context)
    private val actions = List(3) { ZTextView(context) }
    /** The user's picture and the pill at the right end: hidden until a header fills them. */
    val profileImage = ImageView(context).apply { visibility = GONE }
    val rightPillContainer = FrameLayout(context).apply { visibility = GONE }
    /** The row's animation at the right end, played once its composition has loaded. */
    val animationHelper = ZLottieAnimationView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val size = AtomicViewUtils.dpToPx(24)
        addView(leftImage, LayoutParams(size, size))
        addView(LinearLayout(context).apply {
            orientation = VERTICAL
            addView(locationTitle)
            addView(locationSubtitle)
        }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        actions.forEach { addView(it) }
        addView(profileImage, LayoutParams(size, size))
        addView(rightPillContainer)
        addView(animationHelper, LayoutParams(size, size))
    }

    /** Shows the header's place: its title, its address line and its image. */
    fun setData(data: LocationHeaderUiData?) {
        AtomicViewUtils.setTextData(locationTitle, data?.title)
        AtomicViewUtils.setTextData(locationSubtitle, data?.subtitle)
        setLeftImage(data?.leftImage)
    }

    /** A null colour (one that did not resolve) leaves the text's colour as it is. */
    fun setTitleColor(color: Int?) = setColor(locationTitle, color)

    fun setSubtitleColor(color: Int?) = setColor(locationSubtitle, color)

    fun setFirstActionColor(color: Int?) = setColor(actions[0], color)

    fun setSecondActionColor(color: Int?) = setColor(actions[1], color)

    fun setThirdActionColor(color: Int?) = setColor(actions[2], color)

    /** Without an image the image's place is hidden. */
    fun setLeftImage(image: ImageData?) {
        leftImage.visibility = if (image == null) GONE else VISIBLE
        AtomicViewUtils.setImageData(leftImage, image)
    }

    /** Fades the user's new picture [image] in at the right end, then tells [onCompleted]. */
    fun playOverlayAnimation(image: ImageData?, onCompleted: () -> Unit) {
        AtomicViewUtils.setImageData(profileImage, image)
        profileImage.alpha = 0f
        profileImage.visibility = VISIBLE
        profileImage.animate().alpha(1f).withEndAction { onCompleted() }.start()
    }

    private fun setColor(view: TextView, color: Int?) {
        color?.let { view.setTextColor(it) }
    }
}
