/*
 * Gson model for a set of nullable text values, each read from its own snake_case JSON key; it is
 * Serializable, so Java object streams can hold it along with the models that contain it.
 */
package com.zomato.restaurantkit.newRestaurant.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable, so a key that is missing from the JSON leaves its property null.
 */
data class SectionIcon(
        @Expose
        @SerializedName("establishment_type")
        val establishmentType: String?,
        @Expose
        @SerializedName("cuisine")
        val cuisine: String?,
        @Expose
        @SerializedName("bank_offers")
        val bankOffer: String?,
        @Expose
        @SerializedName("timing_info")
        val timingInfo: String?,
        @Expose
        @SerializedName("website")
        val website: String?,

        @Expose
        @SerializedName("happy_hours")
        val happyHours: String?,

        @Expose
        @SerializedName("known_for")
        val knownFor: String?,
        @Expose
        @SerializedName("parking")
        val parking: String?

    ) : Serializable
