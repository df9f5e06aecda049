package com.library.zomato.ordering.leaderboard.repo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import java.io.Serializable

/**
 * The leaderboard's bottom header, the user's own standing: a container with the user's tag, and a
 * container with a checkbox (e.g. show me on the board) whose action runs on tap.
 */
class LBBottomHeaderData(
    @SerializedName("container2") @Expose val container2: Container2? = null,
    @SerializedName("container3") @Expose val container3: Container3? = null
) : Serializable {

    class Container2(
        @SerializedName("top_left_tag") @Expose val topLeftTag: TagData? = null
    ) : Serializable

    class Container3(
        @SerializedName("checkbox") @Expose val checkBoxdata: CheckBoxData? = null
    ) : Serializable
}
