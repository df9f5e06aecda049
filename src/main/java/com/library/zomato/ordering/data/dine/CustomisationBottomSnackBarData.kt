package com.library.zomato.ordering.data.dine

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The button row at the bottom of the customisation sheet: its title and its button. The item's own
 * click action is put on the button when the sheet opens.
 */
class CustomisationBottomSnackBarData(
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("button") @Expose val buttonData: ButtonData? = null,
) : Serializable
