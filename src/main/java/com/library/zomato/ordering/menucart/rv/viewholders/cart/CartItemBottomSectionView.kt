/*
 * Renders a cart item's bottom section (image, title, two subtitles, optional right button, right
 * animation, right text and icon) from CartItemBottomSectionData, and passes clicks and
 * auto-refresh events to an Interaction. setData stores the data, fills every child view and, when
 * auto_refresh_timeout is positive, subscribes the view to the shared GlobalMinuteTimer. Each
 * minute tick runs checkAutoRefreshTimeout, which compares the seconds elapsed since
 * autoRefreshTimeoutStartTime with the timeout. Attaching to the window starts the Lottie
 * animation and resubscribes when the bound data has a timeout, and detaching stops the animation
 * and always unsubscribes.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.application.zomato.R
import com.library.zomato.ordering.data.kyc.CartItemBottomSectionData
import com.library.zomato.ordering.utils.GlobalMinuteTimer
import com.zomato.commons.helpers.CommonsHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBinder

class CartItemBottomSectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBinder<CartItemBottomSectionData>, GlobalMinuteTimer.Subscriber {

    companion object

    interface Interaction {
        fun onRightButtonClicked(data: CartItemBottomSectionData)
        fun onItemClicked(data: CartItemBottomSectionData)
        fun onAutoRefresh()
    }

    private val image: ZRoundedImageView
    private val title: ZTextView
    private val subtitle: ZTextView
    private val secondarySubtitle: ZTextView
    private val rightText: ZTextView
    private val rightImageContainer: FrameLayout
    private val rightIcon: ZIconFontTextView
    private val animationView: ZLottieAnimationView?
    private val rightButton: ZButton
    /**
     * Stays null until setData runs; the click listeners read it when the click happens, so they
     * always report the most recently bound data.
     */
    internal var data: CartItemBottomSectionData? = null

    /**
     * Called only while this view is in the timer's subscriber set.
     */
    override fun onMinuteTick() {
        checkAutoRefreshTimeout()
    }

    // Notifies the interaction once the auto refresh timeout (in seconds) has elapsed
    fun checkAutoRefreshTimeout() {
        // A null or zero timeout turns the check off entirely.
        if ((data?.auto_refresh_timeout ?: 0L) > 0L) {
            val currentTimeStamp = System.currentTimeMillis()
            // Integer division truncates to whole seconds: a start of 1,000,000 ms and a current
            // time of 1,065,000 ms gives 65, which meets a 60-second timeout. A missing start time
            // counts as 0, which makes the difference huge, so any positive timeout fires at once.
            val timeDiff = (currentTimeStamp - (data?.autoRefreshTimeoutStartTime ?: 0L)) / 1000
            if (timeDiff >= (data?.auto_refresh_timeout ?: 0L)) {
                // Nothing here resets the start time, so every later check calls onAutoRefresh
                // again while the same data stays bound.
                interaction?.onAutoRefresh()
            }
        }
    }

    init {
        // The layout must be inflated before the lookups below, and each val is assigned here
        // exactly once.
        inflate(context, R.layout.cart_items_bottom_section, this)
        rightButton = findViewById(R.id.items_bottom_section_right_button)
        image = findViewById(R.id.items_bottom_section_image)
        title = findViewById(R.id.items_bottom_section_title)
        subtitle = findViewById(R.id.items_bottom_section_subtitle1)
        secondarySubtitle = findViewById(R.id.items_bottom_section_subtitle2)
        rightText = findViewById(R.id.items_bottom_section_right_text)
        rightImageContainer = findViewById(R.id.items_bottom_section_right_image)
        rightIcon = findViewById(R.id.right_icon)
        // The safe cast leaves animationView null when the view is missing or has another type,
        // and every later animation call is then skipped.
        animationView = rightImageContainer.findViewById<View>(R.id.animation_view) as? ZLottieAnimationView
        animationView?.apply {
            layoutParams = layoutParams.apply {
                width = resources.getDimensionPixelOffset(R.dimen.size_40)
                height = resources.getDimensionPixelOffset(R.dimen.size_40)
            }
        }

        setOnClickListener {
            data?.let {
                interaction?.onItemClicked(it)
            }
        }
        rightButton.setOnClickListener {
            data?.let {
                interaction?.onRightButtonClicked(it)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarting on attach resumes an animation that was cancelled when the view left the
        // window.
        rightImageContainer.findViewById<ZLottieAnimationView>(R.id.animation_view)?.playAnimation()
        if ((data?.auto_refresh_timeout ?: 0L) > 0L) {
            GlobalMinuteTimer.instance?.subscribers?.add(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        rightImageContainer.findViewById<ZLottieAnimationView>(R.id.animation_view)?.cancelAnimation()
        // Removing on every detach, whatever the data, keeps ticks from reaching a view that is
        // off screen.
        GlobalMinuteTimer.instance?.subscribers?.remove(this)
    }

    override fun setData(data: CartItemBottomSectionData?) {
        this.data = data
        // When the image data has no aspect ratio, 1f is used, which gives a square image.
        AtomicViewUtils.setImageWithAspectRatio(image, data?.imageData, data?.imageData?.aspectRatio ?: 1f)
        AtomicViewUtils.setTextData(
            title,
            ZTextData.Companion.create(
                34,
                data = data?.titleData,
                textColor = R.color.sushi_grey_900
            )
        )
        AtomicViewUtils.setTextData(
            subtitle,
            data = ZTextData.Companion.create(
                22,
                data = data?.subtitleData,
                textColor = R.color.sushi_grey_600
            )
        )
        AtomicViewUtils.setTextData(
            secondarySubtitle,
            data = ZTextData.Companion.create(
                22,
                data = data?.secondarySubtitleData,
                textColor = R.color.sushi_grey_600
            )
        )
        if (data?.rightButton != null) {
            rightButton.visibility = View.VISIBLE
            // Inside this branch data is known to be non-null, so rightButton can be passed
            // directly.
            rightButton.setButtonData(data.rightButton)
        } else {
            rightButton.visibility = View.GONE
        }
        // Checking right at bind fires an already expired timeout at once, instead of waiting up
        // to a minute for the next tick.
        checkAutoRefreshTimeout()
        if ((data?.auto_refresh_timeout ?: 0L) > 0L) {
            // Remove before adding so this view is subscribed only once
            if (GlobalMinuteTimer.instance == null) {
                GlobalMinuteTimer.instance = GlobalMinuteTimer()
            }
            GlobalMinuteTimer.instance?.subscribers?.remove(this)
            if (GlobalMinuteTimer.instance == null) {
                GlobalMinuteTimer.instance = GlobalMinuteTimer()
            }
            GlobalMinuteTimer.instance?.subscribers?.add(this)
        } else {
            // A reused view whose new data has no timeout must stop receiving ticks meant for its
            // old data.
            GlobalMinuteTimer.instance?.subscribers?.remove(this)
        }
        data?.rightImage?.let {
            it.animationData?.url?.let { url ->
                rightImageContainer.visibility = View.VISIBLE
                animationView?.visibility = View.VISIBLE
                animationView?.setAnimationFromUrl(CommonsHelper.resolveUrl(url))
                // A null or true repeat flag uses repeatCount, or -1 (Lottie's infinite repeat)
                // when that is missing; only an explicit false sets the count to 1.
                animationView?.repeatCount = if (it.animationData?.repeat != false) {
                    it.animationData?.repeatCount ?: -1
                } else {
                    1
                }
            } ?: run {
                // The container is hidden when there is a right image but it has no animation URL.
                rightImageContainer.visibility = View.GONE
                animationView?.visibility = View.GONE
            }
        } ?: run {
            // The container is also hidden when the data has no right image at all.
            rightImageContainer.visibility = View.GONE
            animationView?.visibility = View.GONE
        }

        if (data?.rightText != null) {
            rightText.apply {
                AtomicViewUtils.setTextData(
                    rightText, ZTextData.Companion.create(
                        43, data = data.rightText,
                        textColor = AtomicViewUtils.resolveColor(
                            this@CartItemBottomSectionView.context,
                            data.rightText?.color
                        ) ?: ResourceUtils.getColor(R.color.sushi_green_500)
                    )
                )
                gravity = Gravity.CENTER
            }
        } else {
            // The right text is hidden when the data has no rightText.
            rightText.visibility = View.GONE
        }

        // The icon is set on every bind, even when rightIcon is null, so a previous icon does not
        // carry over.
        AtomicViewUtils.setIconData(
            rightIcon,
            ZIconData.Companion.create(data = data?.rightIcon)
        )
    }
}
