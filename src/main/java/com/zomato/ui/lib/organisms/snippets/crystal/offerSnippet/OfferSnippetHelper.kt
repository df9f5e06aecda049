package com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.application.zomato.R

/**
 * The order-tracking page's offer snippet over the map: the offer's image on top of its label, shown a
 * moment after the offers come out. A claimed offer shows its activated state.
 */
class OfferSnippetHelper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private var currentData: CrystalOfferSnippetData? = null
    private val imageView = ImageView(context).apply { setImageResource(R.color.sushi_white) }

    val data: CrystalOfferSnippetData?
        get() = currentData

    val snippetId: String?
        get() = currentData?.id

    /** The height of the offer's image, which stands above the snippet's own bounds. */
    val imageViewHeight: Int
        get() = imageView.height

    init {
        addView(imageView)
    }

    fun setData(data: CrystalOfferSnippetData?) {
        currentData = data
        isActivated = data?.isClaimed == true
    }

    companion object {
        /** A tap on the offer puts it away. */
        @JvmStatic
        fun handleClick(helper: OfferSnippetHelper) {
            helper.visibility = View.GONE
        }

        /** The delayed step: the offer fades in. */
        @JvmStatic
        fun runDelayed(helper: OfferSnippetHelper) {
            helper.alpha = 0f
            helper.visibility = View.VISIBLE
            helper.animate().alpha(1f).setDuration(300L).start()
        }
    }
}
