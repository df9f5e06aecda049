package com.zomato.walletkit.money.intro

import androidx.lifecycle.ViewModel
import com.zomato.commons.common.SingleLiveEvent

/** The Zomato Money intro page's state: a (re)load of the page is asked of its fetcher through [loadEvent]. */
class ZomatoMoneyIntroVMImpl : ViewModel() {

    /** Whether the load is a refresh (what shows stays meanwhile), and the postback params it carries. */
    val loadEvent = SingleLiveEvent<Pair<Boolean, String?>>()

    /** The page's bottom button; a tap runs its action. */
    val buttonLiveData = androidx.lifecycle.MutableLiveData<com.zomato.ui.atomiclib.data.button.ButtonData?>()

    fun getButtonLiveData(): androidx.lifecycle.LiveData<com.zomato.ui.atomiclib.data.button.ButtonData?> = buttonLiveData

    fun loadData(isRefresh: Boolean, postbackParams: String?) {
        loadEvent.value = Pair(isRefresh, postbackParams)
    }
}
