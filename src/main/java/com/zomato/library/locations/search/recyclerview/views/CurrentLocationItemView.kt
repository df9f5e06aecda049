/*
 * Renders the current-location row of a location search list, styled for a dark or light theme,
 * with its title, subtitle and trailing control chosen from the live location permission and
 * device location state. Construction runs in declaration order: the first init inflates the
 * layout, the property initializers then look up its child views, and the second init wires the
 * click listener onto the inner container. Each setData call restyles and rebinds every view, so a
 * recycled row keeps nothing from its previous binding.
 */
package com.zomato.library.locations.search.recyclerview.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.search.recyclerview.data.CurrentLocationItemDataV2
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBinder
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator

class CurrentLocationItemView(
        context: Context,
        attrs: AttributeSet? = null,
        private val isDarkTheme: Boolean = false,
        val clickListener: View.OnClickListener
) : FrameLayout(context, attrs), DataBinder<CurrentLocationItemDataV2?> {

    // The layout has to be inflated before the views below are looked up
    init {
        // Inflating with this as the parent attaches the layout's views as children of this
        // FrameLayout.
        View.inflate(context, R.layout.location_item_current_location_v2, this)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private val container: ConstraintLayout = findViewById(R.id.current_location_parent_container)
    /**
     * At construction the view has no parent yet, so rootView is this view itself and the lookup
     * searches the layout just inflated.
     */
    private val titleView: ZTextView = rootView.findViewById(R.id.location_item)
    private val subtitleView: ZTextView = rootView.findViewById(R.id.location_subtitle)
    private val nextIcon: ZIconFontTextView = rootView.findViewById(R.id.next_icon)
    private val ctaButton: ZTextView = rootView.findViewById(R.id.next_cta_button)
    private val separator: NitroZSeparator = rootView.findViewById(R.id.seperator)

    init {
        // Clicks go to the inner container, not to this FrameLayout, so the background set in
        // setData is what shows the touch feedback.
        container.isClickable = true
        container.setOnClickListener(clickListener)
    }

    override fun setData(data: CurrentLocationItemDataV2?) {
        if (isDarkTheme) {
            val backgroundColor = ResourceUtils.getColor(R.color.sushi_black)
            ViewUtils.applyRoundedBackground(ResourceUtils.getDimension(R.dimen.sushi_spacing_base), backgroundColor, container)
            titleView.setTextColor(ResourceUtils.getColor(R.color.sushi_white))
            subtitleView.setTextColor(ResourceUtils.getColor(R.color.sushi_grey_400))
            // The separator gets the same black as the row background, so it blends into the row
            // in dark mode.
            separator.setSeparatorColor(ResourceUtils.getColor(R.color.sushi_black))
            nextIcon.setTextColor(ResourceUtils.getColor(R.color.sushi_grey_400))
        } else {
            val outValue = TypedValue()
            // Resolves the platform's selectable background from the current theme; passing true
            // follows references so resourceId names the final drawable.
            context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
            container.setBackgroundResource(outValue.resourceId)
            titleView.setTextColor(ResourceUtils.getColorFromAttr(R.attr.themeColor500))
            subtitleView.setTextColor(ResourceUtils.getColorFromAttr(android.R.attr.textColorSecondary))
            nextIcon.setTextColor(ResourceUtils.getColor(R.color.sushi_grey_600))
            separator.setSeparatorColor(ResourceUtils.getColor(R.color.sushi_grey_200))
        }

        // Checks run in priority order: detecting wins over everything, then a missing permission,
        // then a missing precise permission, then GPS and network both off. For example, with
        // permission granted but only approximate and GPS on, the title is the precise-location
        // message.
        titleView.text = if (data?.isDetectingLocation == true) {
            ResourceUtils.getString(R.string.detecting_location)
        } else {
            when {
                !LocationKitUtils.LocationKitState.hasLocationPermission() -> ResourceUtils.getString(R.string.location_permission_not_enabled)
                !LocationKitUtils.LocationKitState.hasPreciseLocationPermission() -> ResourceUtils.getString(R.string.precise_location_not_enabled)
                !LocationKitUtils.LocationKitState.isGpsEnabled() && !LocationKitUtils.LocationKitState.isNetworkLocationEnabled() -> ResourceUtils.getString(R.string.device_location_not_enabled)
                else -> ResourceUtils.getString(R.string.uikit_use_current_location)
            }
        }
        // Uses the same priority as the title; while detecting it passes null, and when nothing is
        // wrong it falls back to data.subtitle.
        ViewUtils.setTextAndVisibility(subtitleView, if (data?.isDetectingLocation == true) {
            null
        } else {
            when {
                !LocationKitUtils.LocationKitState.hasLocationPermission() -> ResourceUtils.getString(R.string.tap_here_to_enable_permission_for_a_better_experience)
                !LocationKitUtils.LocationKitState.hasPreciseLocationPermission() -> ResourceUtils.getString(R.string.tap_here_to_enable_precise_location_for_a_better_delivery_experience)
                !LocationKitUtils.LocationKitState.isGpsEnabled() && !LocationKitUtils.LocationKitState.isNetworkLocationEnabled() -> ResourceUtils.getString(R.string.tap_here_to_enable_your_device_location_for_a_better_experience)
                else -> data?.subtitle
            }
        })

        // Null data counts as enabled because both comparisons are false, so the negation is true.
        // Only detecting, or showNextAction explicitly false, disables the trailing control.
        val isLocationEnabled = !(data?.isDetectingLocation == true || data?.showNextAction == false)
        val showButtonCTA = isLocationEnabled && (
                !LocationKitUtils.LocationKitState.hasLocationPermission()
                        || !LocationKitUtils.LocationKitState.hasPreciseLocationPermission()
                        || (!LocationKitUtils.LocationKitState.isGpsEnabled() && !LocationKitUtils.LocationKitState.isNetworkLocationEnabled())
                )
        // The CTA and the icon never show together; a location problem picks the CTA, and when not
        // enabled both are hidden.
        val showNextIcon = isLocationEnabled && !showButtonCTA
        ctaButton.visibility = if (showButtonCTA) VISIBLE else GONE
        nextIcon.visibility = if (showNextIcon) VISIBLE else GONE
        // INVISIBLE rather than GONE keeps the separator's space, so the row height does not
        // change with showSeparator.
        separator.visibility = if (data?.showSeparator == true) VISIBLE else INVISIBLE
    }
}
