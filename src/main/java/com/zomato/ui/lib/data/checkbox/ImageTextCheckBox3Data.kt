package com.zomato.ui.lib.data.checkbox

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A check box instruction (image-text check box type 3): its check box and the message shown when it can't be changed. */
class ImageTextCheckBox3Data(
    @SerializedName("checkbox") @Expose val checkBoxData: CheckBoxData? = null,
    @SerializedName("disabled_message") @Expose val disabledMessage: TextData? = null,
) : UniversalRvData, Serializable
