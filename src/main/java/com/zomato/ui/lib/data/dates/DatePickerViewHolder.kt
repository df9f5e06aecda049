/*
 * A RecyclerView view holder that nests the picker's Gson models and keeps the PickerData it was
 * given in a mutable field.
 */
package com.zomato.ui.lib.data.dates

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** A row of dates to pick from; each date has its button. */
class DatePickerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    class DateInfoData(
        @SerializedName("date_button") @Expose val dateButton: ButtonData? = null
    ) : Serializable

    /**
     * Gson reads the JSON "dates" array into this list.
     */
    class PickerData(
        @SerializedName("dates") @Expose val dateInfoData: List<DateInfoData>? = null
    ) : Serializable

    /**
     * Null until a caller assigns it; setting it redraws no view.
     */
    var pickerData: PickerData? = null
}
