/*
 * Each public method turns its arguments into strings in a fixed order and passes them to log,
 * which builds one event record for Jumbo. trackMenuExpand and trackVideoSoundToggle also call
 * remember first. getExtraTrackingInfo reads back what remember stored, so its output depends on
 * which of those two ran last.
 */
package com.library.zomato.ordering.menucart.tracking

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.CustomEventMetrics
import org.json.JSONObject

/**
 * The menu's analytics, sent as app events: the filters sheet, dish-search taps, the header's
 * expansion and the video sound toggle. The menu last seen (its restaurant and tracking session)
 * is kept as the extra information that other screens' events carry.
 */
object MenuTrackingImpl {

    /**
     * Both fields are written only by remember, so they hold the values from the latest header
     * expansion or sound toggle, nulls included.
     */
    private var lastResId: Int? = null
    private var lastSessionId: String? = null

    /**
     * Lists are sent comma-joined, e.g. ["Veg", "Spicy"] gives "Veg,Spicy"; an empty list gives
     * "".
     */
    @JvmStatic
    fun trackBottomSheetFilterApply(locationId: String?, appliedFilterNames: List<String>, appliedFilterIds: ArrayList<String>, source: String) =
        log("MenuFilterSheetApplied", locationId, appliedFilterNames.joinToString(","), appliedFilterIds.joinToString(","), source)

    @JvmStatic
    fun trackBottomSheetFilterClearAll(locationId: String?, source: String, appliedFilterIds: ArrayList<String>) =
        log("MenuFilterSheetClearAll", locationId, appliedFilterIds.joinToString(","), source)

    @JvmStatic
    fun trackBottomSheetFilterClosed(locationId: String?, source: String) =
        log("MenuFilterSheetClosed", locationId, source)

    /**
     * The last value joins group ids and source with "|": ["a", "b"] and "menu" give "a,b|menu",
     * while null groupIds gives "null|menu", by Kotlin's String? concatenation.
     */
    @JvmStatic
    fun trackBottomSheetFilterTap(
        locationId: String?,
        appliedFilterIds: ArrayList<String>,
        previousAppliedIds: ArrayList<String>,
        groupIds: List<String>?,
        filterId: String,
        isApplied: Boolean,
        source: String,
    ) = log(
        "MenuFilterSheetFilterTapped", locationId, filterId, isApplied.toString(), appliedFilterIds.joinToString(","),
        previousAppliedIds.joinToString(","), groupIds?.joinToString(",") + "|" + source
    )

    @JvmStatic
    fun trackBottomSheetFiltersError(error: String, source: String) =
        log("MenuFilterSheetError", error, source)

    @JvmStatic
    fun trackDishSearchItemClick(resId: Int?, itemId: String?, isCustomizable: Boolean, source: String) =
        log("DishSearchItemClicked", resId?.toString(), itemId, isCustomizable.toString(), source)

    @JvmStatic
    fun trackMenuExpand(resId: Int?, sessionId: String?, isAddressShowing: Boolean) {
        // Storing before logging means getExtraTrackingInfo already describes this menu when the
        // event is sent.
        remember(resId, sessionId)
        log("MenuHeaderExpanded", resId?.toString(), sessionId, isAddressShowing.toString())
    }

    @JvmStatic
    fun trackVideoSoundToggle(resId: Int?, sessionId: String?, isSoundOn: Boolean) {
        remember(resId, sessionId)
        log("MenuVideoSoundToggled", resId?.toString(), sessionId, isSoundOn.toString())
    }

    /** The menu last seen, as JSON ("res_id", "menu_session_id"); "{}" before any. */
    @JvmStatic
    fun getExtraTrackingInfo(): String = JSONObject().apply {
        // A null is left out rather than written, so a later null resId drops "res_id" from the
        // output.
        lastResId?.let { put("res_id", it) }
        lastSessionId?.let { put("menu_session_id", it) }
    }.toString()

    private fun remember(resId: Int?, sessionId: String?) {
        lastResId = resId
        lastSessionId = sessionId
    }

    private fun log(eventName: String, vararg values: String?) {
        Jumbo.logEvent(CustomEventMetrics.EventRecord().apply {
            this.eventName = eventName
            // Values fill slots from 1 in argument order: trackMenuExpand(12, "s", true) sets slot
            // 1 "12", slot 2 "s" and slot 3 "true".
            values.forEachIndexed { index, value -> setValue(index + 1, value) }
        }.build())
    }
}
