/*
 * One click listener class serves several unrelated screens. Kind picks the handler, and four
 * untyped slots (owner, payload, extra and target) carry that handler's objects. The secondary
 * constructors fix the kind and the slot order for kinds 1, 2 and 5, where kind 5 falls to the
 * else branch like any kind outside 0 to 4. Kinds 0, 3 and 4 go through the primary constructor,
 * so the caller must put each object in the slot its branch casts it from, or the click fails with
 * a ClassCastException.
 */
package com.zomato.android.zcommons.genericbottomsheet

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.transition.TransitionManager
import com.zomato.android.zcommons.aerobar.AeroBarTrackingHelper
import com.zomato.android.zcommons.search.renderers.AutoSuggestDeeplinkRenderer
import com.zomato.android.zcommons.search.viewholders.AutoSuggestDeeplinkViewHolder
import com.zomato.commons.helpers.CommonsHelper
import com.zomato.crystal.view.snippets.viewholder.RestaurantRatingViewHolder
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusActivity
import com.zomato.dining.zomatoPayV3.statusPage.data.ZPayDiningStatusPageData
import com.zomato.dining.zomatoPayV3.statusPage.domain.ZPayDiningStatusInitModel
import com.zomato.dining.zomatoPayV3.statusPage.offlineItem.OfflineTRBookingItemData
import com.zomato.dining.zomatoPayV3.statusPage.offlineItem.OfflineTRBookingItemVH
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.providers.AtomicProviderHelper
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.organisms.snippets.crystal.data.RestaurantRatingSnippetData
import com.zomato.ui.lib.organisms.snippets.filters.type6.FilterType6VH
import com.zomato.ui.lib.organisms.snippets.filters.type6.PillData
import com.zomato.ui.lib.organisms.snippets.instructions.v1.CartDeliveryInstructionData
import com.zomato.ui.lib.organisms.snippets.instructions.v1.CartDeliveryInstructionVH
import io.perfmark.AppHolder

class ClickActionListener(val owner: Any?, val payload: Any?, val extra: Any?, val target: Any?, val kind: Int) : View.OnClickListener {

    /**
     * Kind 1 puts the title in payload, the action item in extra and the suggestion in target.
     */
    constructor(viewHolder: AutoSuggestDeeplinkViewHolder, title: String, item: AutoSuggestDeeplinkRenderer.Data, actionItemData: ActionItemData?) :
        this(viewHolder, title, actionItemData, item, 1)

    /**
     * Kind 2 puts the button in payload, the rating snippet data in extra and the view in target.
     */
    constructor(viewHolder: RestaurantRatingViewHolder, item: RestaurantRatingSnippetData, view: View, buttonData: ButtonData) :
        this(viewHolder, buttonData, item, view, 2)

    /**
     * Kind 5 puts the button in payload so the else branch can read its tracking flags.
     */
    constructor(buttonData: ButtonData, viewHolder: CartDeliveryInstructionVH, data: CartDeliveryInstructionData, actionItemData: ActionItemData) :
        this(viewHolder, buttonData, actionItemData, data, 5)

    override fun onClick(v: View) {
 when (kind) {
    // Kind 0 tracks the click, then runs the primary action and after it each secondary action in
    // list order, all against the same button view.
    0 -> {
        val sheet = (owner as BaseGenericBottomSheet)
        val buttonData = payload as ButtonData
        val action = extra as ActionItemData
        val button = target as View
        sheet.trackButtonClick(buttonData)
        sheet.handleClickAction(action, button)

        val secondaryClickActions = buttonData.secondaryClickActions
        // A null list and an empty list both skip the loop, and the null check also lets Kotlin
        // smart-cast the list.
        if (!CommonsHelper.isNullOrEmpty(secondaryClickActions) && secondaryClickActions != null) {
            for (secondaryAction in secondaryClickActions) {
                sheet.handleClickAction(secondaryAction, button)
            }
        }
        Unit
    }
    1 -> {
        val viewHolder = owner as AutoSuggestDeeplinkViewHolder
        val actionItemDataOutput = target as AutoSuggestDeeplinkRenderer.Data
        val callback = viewHolder.interaction
        // Nothing happens when the holder has no interaction. Postback params are passed only when
        // the action's data is a DeeplinkActionData, and null is passed otherwise.
        callback?.onDeeplinkSuggestionClicked(payload as String, ((extra as ActionItemData?)?.actionData as? DeeplinkActionData)?.postbackParams, actionItemDataOutput.data.secondaryClickActions)
    }
    2 -> {
        val viewHolder = owner as RestaurantRatingViewHolder
        val data = extra as RestaurantRatingSnippetData
        val button = payload as ButtonData
        val recyclerView = viewHolder.recyclerView
        // The transition starts before the views below change, so hiding the list is animated.
        TransitionManager.beginDelayedTransition(recyclerView, null)
        recyclerView.visibility = View.GONE
        // The rating is reset to 0 and the button and title are hidden, then the data is bound
        // again with false before the callbacks hear of the click and the zero rating.
        viewHolder.ratingBar.setRating(0)
        viewHolder.buttonView.visibility = View.GONE
        viewHolder.titleView.visibility = View.GONE
        viewHolder.setData(data, false)
        val clickAction = button.clickAction
        val interaction = viewHolder.interaction
        interaction.onRatingButtonClicked(clickAction, data)
        interaction.onRatingChanged(0, null, ArrayList())
    }
    3 -> {
        // The owner slot must hold the input map, and the status page data in payload may be null.
        val inputData = owner as HashMap<String,Any>
        val holder = extra as OfflineTRBookingItemVH
        val bookingItemData = target as OfflineTRBookingItemData
        val initModel = ZPayDiningStatusInitModel("offline", inputData, null, payload as ZPayDiningStatusPageData?)
        val context = holder.containerView.context
        val intent = Intent(holder.containerView.context, ZPayDiningStatusActivity::class.java)
        intent.putExtra("init_model", initModel)
        // The status activity is opened with an "offline" init model first, and the booking id is
        // logged afterwards.
        context.startActivity(intent)
        AeroBarTrackingHelper.trackEvent("booking_clicked_from_error_page", bookingItemData.bookingId, "", "")
    }
    4 -> {
        val pillData = owner as PillData
        val filterData = payload as FilterType6VH
        val pillView = extra as LinearLayout
        val data = target as StaticIconView
        val isSelected = pillData.isApplied
        // This toggles the applied flag: true becomes false and false becomes true, while null
        // stays null.
        pillData.isApplied = if (isSelected != null) !isSelected else null
        // The pill is restyled with the toggled value before the interaction callback runs.
        filterData.stylePill(pillView, data, pillData)
        filterData.interaction?.onFilterSnippetItemClicked(pillData)
        // Click tracking runs only when AppHolder.atomicProvider is non-null.
        AppHolder.atomicProvider?.let {
            AtomicProviderHelper.AtomicLibTrackingHelper.trackClick(it.getTracker(), pillData, null, 14)
        }
    }
    else -> {
        val baseTrackingData: BaseTrackingData = payload as ButtonData
        val viewHolder = owner as CartDeliveryInstructionVH
        val instructionData = target as CartDeliveryInstructionData
        val actionItemData = extra as ActionItemData
        // Click tracking is skipped when the button disables it or when no atomic provider is set.
        // The instruction callback still runs in both cases, provided the holder has an
        // interaction.
        if (!baseTrackingData.disableClickTracking()) {
            AppHolder.atomicProvider?.let {
                AtomicProviderHelper.AtomicLibTrackingHelper.trackClick(it.getTracker(), baseTrackingData, null, 14)
            }
        }
        viewHolder.interaction?.onInstructionActionClicked(instructionData, actionItemData)
    }
}}
}
