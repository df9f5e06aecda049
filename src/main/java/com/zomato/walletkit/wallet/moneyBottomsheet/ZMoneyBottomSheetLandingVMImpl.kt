package com.zomato.walletkit.wallet.moneyBottomsheet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zomato.commons.network.Resource
import kotlinx.coroutines.launch

/**
 * The wallet money sheet's landing page: fetches its page with the sheet's postback params (a
 * refresh passes new ones) and hands the bottom container to the sheet.
 */
class ZMoneyBottomSheetLandingVMImpl(
    private val initialPostbackParams: String?,
    private val fetchPage: suspend (postbackParams: String?) -> ZMoneyBottomSheetPageData?
) : ViewModel(), ZMoneyBottomSheetVM {

    val pageLD = MutableLiveData<Resource<ZMoneyBottomSheetPageData?>>()
    val bottomContainerLD = MutableLiveData<ZMoneyBottomSheetPageData.BottomContainer?>()

    override fun fetchPageData(isRefresh: Boolean, postbackParams: String?) {
        val params = postbackParams ?: initialPostbackParams
        if (!isRefresh) pageLD.value = Resource(Resource.Status.LOADING, null)
        viewModelScope.launch {
            try {
                val page = fetchPage(params)
                pageLD.value = Resource.success(page)
                bottomContainerLD.value = page?.bottomContainer
            } catch (e: Exception) {
                pageLD.value = Resource(Resource.Status.ERROR, null, e.message)
            }
        }
    }
}
