/*
 * Renders one bundled item as a fixed-width card and reports taps on it to an optional listener.
 * The constructor inflates the item layout into this view and looks up its child views once.
 * setData then stores the item, sizes the card, draws its border by selection state, and binds the
 * title, subtitle, prefix image and an optional bottom strip. The stored item is shared with the
 * click handler and the height getter, so it must be set before either of them reads it.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationBundledItemData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

class MenuCustomisationBundledItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    clickListener: BundledItemClickListener? = null
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Fixed at construction. When it is null, taps on the card do nothing.
     */
    val listener = clickListener

    var bundledItem: MenuCustomisationBundledItemData? = null

    /**
     * Read once per view, in pixels. It is used for the bottom strip's corners and all eight
     * corner radii of the card's background.
     */
    private val cornerRadius = ResourceUtils.getDimension(R.dimen.sushi_spacing_base)

    /**
     * Passing this view as the root attaches the layout inside it, and the returned view is this
     * layout itself, so container sizes and styles the whole card. It must stay above the
     * findViewById fields, because property initializers run in declaration order.
     */
    private val container: View? = inflate(context, R.layout.layout_menu_customisation_bundled_item, this)
    val containerView: View? get() = container
    private val title: ZTextView? = findViewById(R.id.title)
    private val subtitle: ZTextView? = findViewById(R.id.subtitle)
    private val bottomTitle: ZTextView? = findViewById(R.id.bottom_title)
    private val topLeftImage: ZRoundedImageView? = findViewById(R.id.top_left_image)

    fun setData(bundledItem: MenuCustomisationBundledItemData?) {
        val radius = cornerRadius

        // Stored before sizing, because bundleItemHeight reads this field and not the parameter.
        this.bundledItem = bundledItem

        container?.apply {
            layoutParams = LayoutParams(bundleItemWidth, bundleItemHeight)
        }

        bottomTitle?.apply {
            AtomicViewUtils.setRoundedCorners(this, radius)
        }

        container?.apply {
            // The border colour follows selection. It is the theme's 500 colour when isSelected is
            // true, and grey 300 when isSelected is false or the item is null.
            AtomicViewUtils.setBackgroundWithRadii(
                this,
                ResourceUtils.getColor(R.color.sushi_white),
                floatArrayOf(
                    radius, radius, radius, radius, radius, radius, radius, radius
                ),
                if (bundledItem?.isSelected == true) {
                    AtomicViewUtils.getColorFromAttr(R.attr.themeColor500, context)
                } else {
                    ResourceUtils.getColor(R.color.sushi_grey_300)
                },
                ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_pico),
                null,
                null
            )
        }

        title?.apply {
            // The start padding shrinks to micro when the title has a non-empty prefix image URL.
            // Otherwise all four sides use base spacing.
            AtomicViewUtils.setPaddingRes(
                this,
                if (bundledItem?.title?.prefixImage?.url.isNullOrEmpty()) {
                    R.dimen.sushi_spacing_base
                } else {
                    R.dimen.sushi_spacing_micro
                },
                R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_base
            )
        }

        // The handler reads the field at tap time, so after a later setData on the same view it
        // reports the newest item.
        container?.setOnClickListener { listener?.onBundledItemClicked(this.bundledItem) }

        AtomicViewUtils.bindTextData(
            title,
            ZTextData.create(33, bundledItem?.title, textColorId = R.color.sushi_grey_900)
        )

        title?.apply { compoundDrawablePadding = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_between) }

        // The title is kept to one line and the subtitle to two, each cut with an ellipsis at the
        // end.
        title?.let { AtomicViewUtils.setMaxLinesWithEllipsize(it, 1, TextUtils.TruncateAt.END) }

        AtomicViewUtils.bindTextData(
            subtitle,
            ZTextData.create(11, bundledItem?.subtitle, textColorId = R.color.sushi_grey_700)
        )

        subtitle?.let { AtomicViewUtils.setMaxLinesWithEllipsize(it, 2, TextUtils.TruncateAt.END) }

        topLeftImage?.apply {
            AtomicViewUtils.bindImage(this, bundledItem?.title?.prefixImage, null)
        }

        // The bottom strip is shown only when bottomContainerData exists. Otherwise it is set to
        // GONE, so a reused view does not keep a strip from an earlier item.
        if (bundledItem?.bottomContainerData != null) {
            bottomTitle?.visibility = View.VISIBLE

            bottomTitle?.let {
                AtomicViewUtils.bindTextData(
                    it,
                    ZTextData.create(10, bundledItem?.bottomContainerData?.title, textColorId = R.color.sushi_grey_500)
                )
            }

            bottomTitle?.apply { compoundDrawablePadding = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_between) }

            bottomTitle?.apply {
                // When resolveColor gives null, grey 050 is used instead.
                setBackgroundColor(AtomicViewUtils.resolveColor(context, bundledItem?.bottomContainerData?.bgColor)
                    ?: ResourceUtils.getColor(R.color.sushi_grey_050))
            }
        } else {
            bottomTitle?.visibility = View.GONE
        }
    }

    private val bundleItemWidth
        get(): Int {
            // Uses 60% of the screen width, e.g. a 1080 px screen gives 648 px.
            return (ViewUtils.getScreenWidth() * 0.6).toInt()
        }

    // Falls back to wrap_content (-2) when no positive height has been calculated.
    private val bundleItemHeight
        get(): Int {
            return if (bundledItem?.calculatedHeight?: 0 > 0) bundledItem?.calculatedHeight?: -2 else -2
        }

    /**
     * Receives the field at tap time, which is null when the last setData call was given null.
     */
    interface BundledItemClickListener {
        fun onBundledItemClicked(bundledItem: MenuCustomisationBundledItemData?)
    }
}
