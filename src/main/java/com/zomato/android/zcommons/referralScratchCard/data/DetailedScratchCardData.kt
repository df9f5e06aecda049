package com.zomato.android.zcommons.referralScratchCard.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** A scratch card's page: the bar at its bottom. */
class DetailedScratchCardData(
    @SerializedName("bottom_container") @Expose val bottomContainer: BottomContainerData? = null,
) : Serializable {

    /** The page's bottom bar: its button runs its click action. */
    class BottomContainerData(
        @SerializedName("button") @Expose val button: ButtonData? = null,
    ) : Serializable
}
