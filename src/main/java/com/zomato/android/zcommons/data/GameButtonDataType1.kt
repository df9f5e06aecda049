package com.zomato.android.zcommons.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import java.io.Serializable

/**
 * A game screen's button (lobby bottom button, game-play buttons); a tap runs [clickAction].
 */
data class GameButtonDataType1(
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null
) : Serializable, ActionDataProvider
