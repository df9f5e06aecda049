package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.IdentificationDataProvider
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/** Base of server-driven snippet data: its tracking entries and its identification. */
open class BaseSnippetData : BaseTrackingData(), IdentificationDataProvider {
    @SerializedName("identification_data")
    @Expose
    override var identificationData: IdentificationData? = null

    /** Set from the snippet's config: the list drops its usual offset around this snippet. */
    var shouldRemoveOffset: Boolean? = null
}
