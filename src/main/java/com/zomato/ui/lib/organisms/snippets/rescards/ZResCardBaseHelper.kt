package com.zomato.ui.lib.organisms.snippets.rescards

import android.view.View
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.togglebutton.ToggleButtonPayload
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.CircularViewSwitcherDelegate

/**
 * What restaurant-style cards share: a tap on the card ([baseView]) goes to the interaction with the card's data and
 * actions, the card's image ([imageView]) takes the configured size, and [toggleView] shows the toggle's state.
 */
open class ZResCardBaseHelper(private val baseView: View, private val imageView: View?, private val toggleView: View?) {

    private var interaction: ResCardInteraction? = null

    /** The card's rotating bottom views, from the switcher in its layout (if it has one). */
    val viewSwitcherHelper: CircularViewSwitcherDelegate? = CircularViewSwitcherDelegate(baseView)

    fun setInteraction(interaction: ResCardInteraction?) {
        this.interaction = interaction
    }

    /** A tap on the card hands [data], its action and [clickAction] (the card's other action) to the interaction. */
    fun bindData(data: ZResCardBaseData?, clickAction: ActionItemData?, defaultConfigData: ResCardDefaultConfigData?) {
        defaultConfigData?.imageDimension?.let { size ->
            imageView?.layoutParams?.let {
                it.width = size.viewportWidth
                it.height = size.viewportHeight
                imageView.layoutParams = it
            }
        }
        baseView.setOnClickListener { interaction?.onRestaurantClick(data, data?.clickAction, clickAction) }
    }

    fun handleToggleButtonPayload(payload: ToggleButtonPayload) {
        toggleView?.isSelected = payload.isSelected
    }

    /** A card's tap state: the card's data ([mCurrentData]) and who hears a tap on it ([mRestaurantClickInteraction]). */
    class ResCardBaseHelperListener(
        var mCurrentData: ZResCardBaseData? = null,
        var mRestaurantClickInteraction: ResCardInteraction? = null,
    ) {
        /** The same listener, under the name the card's action buttons read. */
        val interaction: ResCardInteraction?
            get() = mRestaurantClickInteraction
    }
}
