package com.zomato.library.locations.address.v2.repo

import androidx.lifecycle.MutableLiveData
import com.zomato.commons.network.LoadState

/** State of the save-address form: its load state, the last error, and where recorded directions are uploaded. */
class SaveAddressRepo {

    val loadStateLiveData = MutableLiveData<LoadState>()
    val errorMessageLD = MutableLiveData<String>()

    /** Upload address of the recorded voice directions, once the server handed one out. */
    var uploadUrl: String? = null
}
