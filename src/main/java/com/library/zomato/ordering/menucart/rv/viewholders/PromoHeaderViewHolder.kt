/*
 * Binds a promo header row: its background colour, title, a subtitle with optional shimmer, an
 * optional tag, a left icon, and a right-side action shown either as a button or as an icon alone.
 * bind keeps the wrapper in a field and sets click listeners that read that field when tapped, so
 * they send the current row's actions to the optional ActionListener. Every view is looked up with
 * a safe cast and used null-safely, so the layout may lack any of them.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.accessibility.f_2
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.data.PromoHeaderDataWrapper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ShimmerLayout
import com.zomato.ui.atomiclib.utils.bindIconData
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setIconFontData
import com.zomato.ui.lib.utils.setClickableBackground

class PromoHeaderViewHolder(itemView: View, val communicator: ActionListener? = null) : RecyclerView.ViewHolder(itemView) {
    private val title: ZTextView? = itemView.findViewById<View>(R.id.promo_header_title) as? ZTextView

    private val subtitle: ZTextView? = itemView.findViewById<View>(R.id.promo_header_subtitle) as? ZTextView

    private val shimmerLayout: ShimmerLayout? = itemView.findViewById<View>(R.id.shimmer) as? ShimmerLayout

    private val rightTag: ZTag? = itemView.findViewById<View>(R.id.promo_header_tag) as? ZTag

    private val leftIcon: ZIconFontTextView? = itemView.findViewById<View>(R.id.iconFont) as? ZIconFontTextView
    private val rightButton: ZButton? = itemView.findViewById<View>(R.id.rightButton) as? ZButton
    private val rightIcon: ZIconFontTextView? = itemView.findViewById<View>(R.id.right_icon) as? ZIconFontTextView

    private var promoHeaderDataWrapper: PromoHeaderDataWrapper? = null

    fun bind(data: PromoHeaderDataWrapper) {
        promoHeaderDataWrapper = data
        // When promoHeaderData is null, no view is rebound, but the click listeners below are
        // still set.
        data?.promoHeaderData?.let { promoHeaderData ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                f_2.m(itemView)
            } else {
                itemView.background = null
            }
            // Uses the wrapper's bgColor, or sushi_blue_050 when that colour is missing or yields
            // null.
            itemView.setBackgroundColor(
                itemView.context.getColorFromData(promoHeaderDataWrapper?.bgColor)
                    ?: ContextCompat.getColor(itemView.context, R.color.sushi_blue_050)
            )

            title?.bindTextData(ZTextData.create(45, data = promoHeaderData.title, textColor = R.color.sushi_grey_900))
            // Any type other than shimmer, including a missing subtitle, stops the shimmer so a
            // recycled row does not keep animating.
            when {
                promoHeaderData.subtitle?.animationData?.type == "shimmer" -> shimmerLayout?.startShimmer()
                else -> shimmerLayout?.stopShimmer()
            }

            subtitle?.bindTextData(ZTextData.create(22, data = promoHeaderData.subtitle, textColor = R.color.sushi_grey_500))

            // Without tag data the tag is hidden, so a row that had one before does not keep it.
            promoHeaderData.rightTag?.let { tag ->
                rightTag?.run {
                    visibility = View.VISIBLE
                    setTagData(tag)
                    tagSize = 1
                }
            } ?: rightTag?.run { visibility = View.GONE }

            leftIcon?.setIconFontData(data = ZIconData.create(promoHeaderData.leftIcon), defaultSize = 8)

            val buttonData = promoHeaderData.button
            // Icon-only case: empty or null text with a prefix or suffix icon shows that icon,
            // prefix first, and hides the button; for example, text "" with only a suffix icon
            // binds the suffix icon. Otherwise the button gets buttonData, possibly null, and the
            // icon is hidden.
            if (buttonData?.text.isNullOrEmpty() && (buttonData?.prefixIcon != null || buttonData?.suffixIcon != null)) {
                rightIcon?.bindIconData(data = ZIconData.create(buttonData?.prefixIcon ?: buttonData?.suffixIcon))
                rightButton?.visibility = View.GONE
            } else {
                rightButton?.setButtonData(data = buttonData, bottomSpacing = R.dimen.dimen_0)
                rightIcon?.visibility = View.GONE
            }

            if (promoHeaderData.button?.clickAction != null) {
                setClickableBackground(itemView, R.color.sushi_blue_050, null)
            }
        }

        // The button sends the button's clickAction and the row sends the header's own
        // clickAction; a null action or listener sends nothing.
        rightButton?.setOnClickListener {
            promoHeaderDataWrapper?.promoHeaderData?.button?.clickAction?.let { clickAction ->
                communicator?.onActionClick(clickAction)
            }
        }
        itemView.setOnClickListener { promoHeaderDataWrapper?.promoHeaderData?.clickAction?.let { communicator?.onActionClick(it) } }
    }

    interface ActionListener {
        fun onActionClick(clickAction: ActionItemData?)
    }
}
