package com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A row of horizontal list actions, handed back to the interaction when tapped or seen; a tap shows a ripple when it asks for one. */
open class ZHorizontalListActionData : UniversalRvData, Serializable {
    /** Whether a tap shows a ripple (else the plain click feedback). */
    @SerializedName("should_add_ripple_effect")
    @Expose
    val shouldAddRippleEffect: Boolean? = null
}
