package com.zomato.ui.atomiclib.uitracking

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One tracking entry of a snippet: the analytics table it is logged to, the event names per
 * analytics host and the payload sent with them.
 */
open class TrackingData(
    @SerializedName("table_name") @Expose var tableName: String? = null,
    @SerializedName("event_names") @Expose var eventNames: EventNames? = null,
    @SerializedName("payload") @Expose var payload: String? = null,
) : Serializable {

    /** Event names keyed by host; [calvizo] is the quick-delivery host's map. */
    class EventNames(
        @SerializedName("calvizo") @Expose var calvizo: Map<String?, String?>? = null,
    ) : Serializable {
        constructor(json: String?) : this(mapOf<String?, String?>("calvizo_tracking" to json))
    }
}
