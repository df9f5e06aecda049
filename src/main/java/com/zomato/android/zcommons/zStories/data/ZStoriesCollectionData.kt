package com.zomato.android.zcommons.zStories.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import java.io.Serializable

/** One collection of stories (a row of the stories table), keyed by its id. */
@Entity(tableName = "z_stories")
data class ZStoriesCollectionData(
    @PrimaryKey
    @SerializedName("id")
    @Expose
    val id: String = "",
    @SerializedName("tracking_data")
    @Expose
    val trackingDataList: List<TrackingData>? = null,
    @SerializedName("button")
    @Expose
    val buttonData: ButtonData? = null,
) : Serializable
