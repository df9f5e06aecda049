package com.calvizo.calvizoCommonsCode.common.models

import java.io.Serializable

/** A coordinate as the server's query parameters take it. */
data class LatLon(
    val lat: String,
    val lon: String
) : Serializable
