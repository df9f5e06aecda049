package com.zomato.ui.lib.snippets

import androidx.camera.core.impl.utils.CommonsKitConfig
import com.application.zomato.bookmarks.data.CreateCollectionActionData
import com.application.zomato.bookmarks.data.SaveToCollectionActionData
import com.library.zomato.ordering.crystalrevolution.data.interactions.MaskCallAction
import com.library.zomato.ordering.home.data.DishSearchCartDataModel
import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantHeaderTimingsData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.DeeplinkActionData

/**
 * Parses a click action's "data" into the data class of its "type" ([ACTION_TYPES], then the types
 * that the quick-delivery SDK's host registered in [CommonsKitConfig.actionDataClasses]); the data of a type neither knows stays as parsed (a map).
 */
object ActionItemDataTypeAdapterFactory : TypedDataAdapterFactory<ActionItemData>(ActionItemData::class.java) {

    /** The click-action types whose data the app reads, with their data classes. */
    val ACTION_TYPES: Map<String, Class<*>> = mapOf(
        "save_to_collection" to SaveToCollectionActionData::class.java,
        "create_collection" to CreateCollectionActionData::class.java,
        "deeplink" to DeeplinkActionData::class.java,
        "mask_call" to MaskCallAction::class.java,
        "show_timings_popup" to RestaurantHeaderTimingsData::class.java,
        "open_menu" to DishSearchCartDataModel::class.java,
    )

    override fun dataClassOf(parsed: ActionItemData): Class<*>? = ACTION_TYPES[parsed.actionType] ?: CommonsKitConfig.actionDataClasses[parsed.actionType]

    override fun setData(parsed: ActionItemData, data: Any?) {
        parsed.actionData = data
    }
}
