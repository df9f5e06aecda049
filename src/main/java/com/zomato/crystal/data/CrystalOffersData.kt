package com.zomato.crystal.data

import com.google.gson.annotations.SerializedName
import com.google.android.gms.maps.model.LatLng
import java.io.Serializable

/** The offers the tracking page's map header reveals, around the marker they belong to. */
class CrystalOffersData(
    /** Where on the map the offers open from. */
    @SerializedName("marker") val markerData: LatLng? = null,
) : Serializable
