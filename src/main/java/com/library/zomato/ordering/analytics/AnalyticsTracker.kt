package com.library.zomato.ordering.analytics

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogTrackingData
import org.json.JSONObject

/** The ordering screens' analytics events, sent through Jumbo. */
object AnalyticsTracker {

    /** A button tapped in a cart dialog, with where the dialog was opened. */
    @JvmStatic
    fun trackCartDialog(data: CartDialogTrackingData) {
        val payload = JSONObject()
            .put("res_id", data.resId)
            .put("tab_id", data.tabId)
            .put("page_type", data.pageType)
            .put("page_id", data.pageId)
            .put("section_type", data.sectionType)
            .put("section_id", data.sectionId)
            .put("button_text", data.buttonText)
            .put("source", data.source)
            .put("dialog_name", data.dialogName)
        Jumbo.sendEvent("jevent", "CartDialogButtonClicked", payload)
    }

    /** An event with positional values sent as var1, var2 ...; empty ones are left out, the others keep their slots. */
    @JvmStatic
    fun trackEvent(eventName: String, vararg values: Any?) {
        val payload = JSONObject()
        values.forEachIndexed { index, value ->
            value?.toString()?.takeIf { it.isNotEmpty() }?.let { payload.put("var${index + 1}", it) }
        }
        Jumbo.sendEvent("jevent", eventName, payload)
    }

    /** An ordering event with the values it names; values not given are left out. */
    @JvmStatic
    fun track(
        eventName: String,
        actionId: String? = null,
        items: String? = null,
        cookingInstruction: String? = null,
        cookingInstructionData: String? = null,
        source: String? = null,
        itemId: String? = null,
        isPickup: Boolean? = null,
    ) {
        val payload = JSONObject()
            .putOpt("action_id", actionId)
            .putOpt("items", items)
            .putOpt("cooking_instruction", cookingInstruction)
            .putOpt("cooking_instruction_data", cookingInstructionData)
            .putOpt("source", source)
            .putOpt("item_id", itemId)
            .putOpt("is_pickup", isPickup)
        Jumbo.sendEvent("jevent", eventName, payload)
    }
}
