package com.zomato.library.locations.share

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData

/** The save sheet's check box; its state is sent under [id] when the address is saved. */
class SharedAddrCheckBoxData(
    @SerializedName("id") @Expose val id: String? = null,
) : CheckBoxData()
