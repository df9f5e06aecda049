package com.zomato.walletkit.wallet.cart

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zomato.commons.network.Resource
import kotlinx.coroutines.launch

/** A wallet cart page (add money, buy a card ...): loads the page [fetchPage] asks the server for. */
open class ZWalletBaseCartVMImpl(private val fetchPage: suspend () -> Any?) : ViewModel() {

    val pageLD = MutableLiveData<Resource<Any?>>()

    /** The actions of the page's taps, for the page to run. */
    val clickActionLD = MutableLiveData<com.zomato.ui.atomiclib.data.action.ActionItemData>()

    fun handleClickActions(clickAction: com.zomato.ui.atomiclib.data.action.ActionItemData) {
        clickActionLD.value = clickAction
    }

    fun loadPage() {
        pageLD.value = Resource(Resource.Status.LOADING, null)
        viewModelScope.launch {
            pageLD.value = try {
                Resource.success(fetchPage())
            } catch (e: Exception) {
                Resource(Resource.Status.ERROR, null, e.message)
            }
        }
    }
}
