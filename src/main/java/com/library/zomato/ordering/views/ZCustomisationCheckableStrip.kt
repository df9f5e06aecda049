package com.library.zomato.ordering.views

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.application.zomato.R
import com.library.zomato.ordering.data.OutOfStockConfig
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.sushilib.molecules.inputfields.SushiCheckableStrip
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * A customisation choice: the kit's checkable strip with a description and a subtitle under the
 * title, a dietary tag image ([secondaryImageView] in [frameLayout]) before the texts, and a price
 * that may follow a struck-off price.
 */
class ZCustomisationCheckableStrip @JvmOverloads constructor(
    context: Context,
    reverseLayout: Boolean = false,
) : SushiCheckableStrip(context, null, reverseLayout) {

    val secondaryImageView: ImageView = ImageView(context)
    val frameLayout: FrameLayout? = FrameLayout(context).apply { addView(secondaryImageView) }
    private val descriptionTextView = TextView(context).apply { visibility = View.GONE }
    private val subtitleTextView = TextView(context).apply { visibility = View.GONE }

    init {
        textContainer.addView(descriptionTextView)
        textContainer.addView(subtitleTextView)
        addView(frameLayout, indexOfChild(textContainer))
    }

    /** [price] alone, or after [strikeOffPrice] struck through when that is given. */
    fun setPrices(strikeOffPrice: String?, price: String) {
        if (strikeOffPrice.isNullOrEmpty()) {
            secondaryText = price
            return
        }
        val text = SpannableString("$strikeOffPrice $price")
        text.setSpan(StrikethroughSpan(), 0, strikeOffPrice.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        secondaryText = text
    }

    /**
     * The title and, when not empty, the description under it, both in [titleColor] and
     * [descriptionColor] or else in the colour resource [textColorRes]. The subtitle is hidden.
     */
    fun setTitleAndDescription(isChecked: Boolean, title: String, description: String, titleColor: Int?, descriptionColor: Int?, textColorRes: Int) {
        val color = ResourceUtils.getColor(textColorRes)
        primaryText = title
        setPrimaryTextColor(titleColor ?: color)
        descriptionTextView.text = description
        descriptionTextView.setTextColor(descriptionColor ?: color)
        descriptionTextView.visibility = if (description.isEmpty()) View.GONE else View.VISIBLE
        subtitleTextView.visibility = View.GONE
        setTextViewTypeFace(if (isChecked) android.graphics.Typeface.BOLD else android.graphics.Typeface.NORMAL)
    }

    /** The title, the description (when not empty) and the subtitle under them. */
    fun setTitleDescriptionAndSubtitle(title: String, description: String, subtitle: String) {
        primaryText = title
        descriptionTextView.text = description
        descriptionTextView.visibility = if (description.isEmpty()) View.GONE else View.VISIBLE
        subtitleTextView.text = subtitle
        subtitleTextView.visibility = if (subtitle.isEmpty()) View.GONE else View.VISIBLE
    }

    private var shouldIgnoreCustomFontInSubtitle = false

    /** With [ignore] the out-of-stock subtitle is drawn in the strip's own font, not the one it carries. */
    fun setShouldIgnoreCustomFontInSubtitle(ignore: Boolean) {
        shouldIgnoreCustomFontInSubtitle = ignore
    }

    /**
     * The line under the option: for an available option ([isVisible]) its [priceText] in the
     * colour resource [textColorRes]; otherwise the out-of-stock subtitle, or else
     * [disabledText], in [inactiveColor] when it resolves.
     */
    fun setSubtitleData(isVisible: Boolean, disabledText: String, priceText: String, outOfStockSubtitle: TextData?, inactiveColor: ColorData?, textColorRes: Int) {
        if (isVisible) {
            subtitleTextView.text = priceText
            subtitleTextView.setTextColor(ResourceUtils.getColor(textColorRes))
            return
        }
        if (outOfStockSubtitle?.text.isNullOrEmpty()) {
            subtitleTextView.text = disabledText
        } else if (shouldIgnoreCustomFontInSubtitle) {
            subtitleTextView.text = outOfStockSubtitle?.text
        } else {
            AtomicViewUtils.setTextData(subtitleTextView, ZTextData.create(22, outOfStockSubtitle))
        }
        subtitleTextView.setTextColor(AtomicViewUtils.getColorFromData(context, inactiveColor) ?: ResourceUtils.getColor(textColorRes))
    }

    /** Shows the subtitle with top and bottom padding given as dimension resources. */
    fun showSubtitle(topPaddingRes: Int, bottomPaddingRes: Int) {
        subtitleTextView.visibility = View.VISIBLE
        subtitleTextView.setPadding(subtitleTextView.paddingLeft, ResourceUtils.getDimensionPixelOffset(topPaddingRes),
            subtitleTextView.paddingRight, ResourceUtils.getDimensionPixelOffset(bottomPaddingRes))
    }

    fun hideSubtitle() {
        subtitleTextView.visibility = View.GONE
    }

    /** The price with its spans (colour) kept. */
    fun setSpannableToSecondaryTextView(text: Spannable) {
        secondaryText = text
    }

    /**
     * [prefix] before [price] (as in "from ₹120"); an option that is out of stock
     * (not [isVisible]) shows it in the out-of-stock colour of [outOfStockConfig].
     */
    fun setPriceWithPrefix(prefix: String?, price: String, outOfStockConfig: OutOfStockConfig?, isVisible: Boolean) {
        secondaryText = if (prefix.isNullOrEmpty()) price else "$prefix $price"
        if (!isVisible && outOfStockConfig != null) {
            val color = AtomicViewUtils.getColorFromData(context, outOfStockConfig.inActiveColor) ?: ResourceUtils.getColor(R.color.sushi_grey_600)
            setSecondaryTextColor(color)
        }
    }
}
