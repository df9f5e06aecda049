package com.library.zomato.ordering.menucart.gold.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** Opens the gold plan page: its header, button, the params the page is loaded with, and its type. */
class GoldPlanPageActionData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("image") @Expose val image: ImageData? = null,
    @SerializedName("button") @Expose val button: ButtonData? = null,
    @SerializedName("params") @Expose val params: HashMap<String, String>? = null,
    @SerializedName("page_type") @Expose val pageType: String? = null
) : Serializable
