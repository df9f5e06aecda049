/*
 * Renders a selected-location row in a RecyclerView: bind copies the title, prefix, icon,
 * subtitle, disclaimer, action labels and colors from SelectedLocationData into views looked up
 * once at construction, and routes taps to the LocationActionListener passed in. Colors are
 * applied in two passes. First the plain fields are applied, with fallbacks when a color is zero.
 * Then the optional addressSnippetColorConfig runs last, so any color it resolves replaces the
 * earlier one. Because holders are recycled, bind resets click listeners, visibility and the
 * container background on every call instead of relying on earlier state.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.SelectedLocationData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.utils.theme.SushiThemeUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AccessibilityUtils
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.CustomTypefaceSpan

class AddressSnippetViewHolder(itemView: View, val listener: LocationActionListener) :
    RecyclerView.ViewHolder(itemView) {

    /**
     * Neither callback takes arguments; the change callback fires from both the change icon and
     * the location container, the action callback from the secondary button.
     */
    interface LocationActionListener {
        fun onLocationChangeClicked()
        fun onLocationActionClicked()
    }

    val title: ZTextView = itemView.findViewById(R.id.title)
    val subtitle: ZTextView = itemView.findViewById(R.id.subtitle)
    val disclaimer: ZTextView = itemView.findViewById(R.id.disclaimer)
    val titleIconFont: ZIconFontTextView = itemView.findViewById(R.id.title_icon_font)
    val changeButton: ZIconFontTextView = itemView.findViewById(R.id.change_button)
    val actionButton: SushiButton = itemView.findViewById(R.id.action_button)
    val locationContainer: View = itemView.findViewById(R.id.location_container)
    val container: View = itemView.findViewById(R.id.container)
    /**
     * Captured once from the inflated layout so each bind can restore it, since a previous bind
     * may have replaced the container background with actionButtonBgColor.
     */
    private val containerDefaultBackground = container.background?.constantState
    val regularTypeface: Typeface? = SushiThemeUtils.getFontFromAttr(R.attr.fontFamilyRegular, itemView.context)

    fun bind(selectedLocationData: SelectedLocationData) {
        var titleColor = selectedLocationData.titleColor

        val context = itemView.context
        val defaultColor = AtomicViewUtils.getDefaultTextColor(context)

        // A color of zero is treated as unset and replaced by the theme's default text color; the
        // icon color below follows the same rule.
        if (titleColor == 0) {
            titleColor = defaultColor
        }

        title.text = selectedLocationData.title
        // A truncated title wraps to at most two lines; otherwise no line limit applies.
        title.maxLines = if (selectedLocationData.truncateTitle) 2 else Int.MAX_VALUE
        title.setTextColor(titleColor)
        // Builds prefix, a space, then title; with prefix "Deliver to" (10 chars) the spans below
        // cover indices 0 to 9, leaving the space and the title in the TextView's own color.
        val titleText = SpannableStringBuilder(selectedLocationData.titlePrefix)
            .append(" ")
            .append(selectedLocationData.title)

        val textSize = ResourceUtils.getDimension(R.dimen.sushi_textsize_300)
        titleText.setSpan(
            CustomTypefaceSpan(regularTypeface, titleColor, textSize),
            0,
            selectedLocationData.titlePrefix.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // When the color config resolves a title color, a second span recolors just the prefix
        // range on top of the typeface span.
        AtomicViewUtils.getColorFromData(context, selectedLocationData.addressSnippetColorConfig?.titleColor)
            ?.let { textColor ->
                titleText.setSpan(
                    ForegroundColorSpan(textColor),
                    0,
                    selectedLocationData.titlePrefix.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

        // Replaces the plain title assigned above with the styled prefix-plus-title text.
        title.text = titleText
        titleIconFont.text = selectedLocationData.titleIconfont
        titleIconFont.setTextColor(
            if (selectedLocationData.titleIconfontColor == 0)
                AtomicViewUtils.getDefaultTextColor(context)
            else
                selectedLocationData.titleIconfontColor
        )

        // With no primary action the row stops reacting to taps: listeners left by an earlier bind
        // of this recycled holder are cleared.
        if (TextUtils.isEmpty(selectedLocationData.primaryAction)) {
            changeButton.visibility = View.GONE
            itemView.setOnClickListener(null)
            locationContainer.setOnClickListener(null)
        } else {
            changeButton.visibility = View.VISIBLE
            changeButton.setTextColor(selectedLocationData.primaryActionColor)
            changeButton.setOnClickListener {
                listener.onLocationChangeClicked()
            }
            locationContainer.setOnClickListener {
                listener.onLocationChangeClicked()
            }
        }
        // When hidden, the secondary button keeps any old listener, but it can only fire after
        // being shown again, which sets a new one.
        if (TextUtils.isEmpty(selectedLocationData.secondaryAction)) {
            actionButton.visibility = View.GONE
        } else {
            actionButton.visibility = View.VISIBLE
            actionButton.text = selectedLocationData.secondaryAction
            actionButton.setOnClickListener { listener.onLocationActionClicked() }
        }

        AtomicViewUtils.setTextData(
            subtitle,
            selectedLocationData.subtitle
        )

        AtomicViewUtils.setTextData(
            disclaimer,
            selectedLocationData.disclaimer
        )

        // Painted before the config pass, so a resolved config bgColor below replaces this
        // background.
        ViewUtils.setBackgroundWithBorder(
            locationContainer,
            selectedLocationData.backgroundColor,
            0f,
            ResourceUtils.getColor(R.color.grey_nitro_feedback)
        )

        // The spoken description uses only the title, not the prefix.
        val accessibilityText =
            ResourceUtils.getString(R.string.accessibility_menu_location_snippet, selectedLocationData.title)
        title.contentDescription = accessibilityText
        AccessibilityUtils.setContentDescription(itemView, accessibilityText)

        // newDrawable gives this holder a fresh drawable from the saved state; if the layout had
        // no background, this clears it.
        container.background = containerDefaultBackground?.newDrawable()

        // Each config color is applied only when it resolves to non-null and then overrides the
        // matching color set earlier, e.g. rightIconColor replaces primaryActionColor on the
        // change icon.
        selectedLocationData.addressSnippetColorConfig?.let { addressSnippetColor ->
            AtomicViewUtils.getColorFromData(context, addressSnippetColor.bgColor)
                ?.let { bgColor ->
                    locationContainer.setBackgroundColor(bgColor)
                }

            AtomicViewUtils.getColorFromData(context, addressSnippetColor.titleColor)
                ?.let { titleColor ->
                    title.setTextColor(titleColor)
                }

            AtomicViewUtils.getColorFromData(context, addressSnippetColor.subTitleColor)
                ?.let { subtitleColor ->
                    subtitle.setTextColor(subtitleColor)
                }

            AtomicViewUtils.getColorFromData(context, addressSnippetColor.disclaimerColor)
                ?.let { disclaimerColor ->
                    disclaimer.setTextColor(disclaimerColor)
                }

            AtomicViewUtils.getColorFromData(context, addressSnippetColor.leftIconColor)
                ?.let { leftIconColor ->
                    titleIconFont.setTextColor(leftIconColor)
                }

            AtomicViewUtils.getColorFromData(context, addressSnippetColor.rightIconColor)
                ?.let { rightIconColor ->
                    changeButton.setTextColor(rightIconColor)
                }

            AtomicViewUtils.getColorFromData(context, addressSnippetColor.actionButtonColor)
                ?.let { actionButtonColor ->
                    actionButton.setButtonColor(actionButtonColor)
                }

            // actionButtonBgColor paints the outer container, not the action button; restoring the
            // saved background above undoes it on the next bind.
            AtomicViewUtils.getColorFromData(context, addressSnippetColor.actionButtonBgColor)
                ?.let { actionButtonColor ->
                    container.setBackgroundColor(actionButtonColor)
                }
        }
    }
}
