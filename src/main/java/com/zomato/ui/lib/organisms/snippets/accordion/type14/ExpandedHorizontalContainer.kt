/*
 * Gson model holding the two optional text lines of an expanded horizontal container, read from
 * the JSON keys subtitle1 and subtitle2.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

data class ExpandedHorizontalContainer(@Expose @SerializedName("subtitle1") val title1: TextData? = null,
                                       @Expose @SerializedName("subtitle2") val title2: TextData? = null) : Serializable
