package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A server-driven click action: [actionType] names what to do ("deeplink", "dismiss_page", "api_call_on_tap", ...)
 * and [actionData] carries its payload, parsed into the class that the type stands for.
 */
open class ActionItemData(
    @SerializedName("type")
    @Expose
    @JvmField
    var actionType: String? = null,

    @SerializedName("data")
    @Expose
    var actionData: Any? = null,

    @SerializedName("identifier")
    @Expose
    var actionIdentifier: Int? = null,
) : Serializable {

    /** The id of the button or row whose tap carries this action, for tracking the interaction. */
    @Transient
    var interactionId: String? = null

    /** The snippet the action was tapped in. */
    @Transient
    var snippetIdentifier: String? = null

    fun getActionType(): String? = actionType

    override fun equals(other: Any?): Boolean = other is ActionItemData && actionType == other.actionType &&
        actionData == other.actionData && actionIdentifier == other.actionIdentifier

    override fun hashCode(): Int = listOf(actionType, actionData, actionIdentifier).hashCode()

    override fun toString(): String = "ActionItemData(actionType=$actionType, actionData=$actionData)"
}
