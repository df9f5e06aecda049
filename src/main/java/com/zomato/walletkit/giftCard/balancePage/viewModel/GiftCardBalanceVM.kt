/*
 * Declares the contract between the gift card balance and claim screens and their view model. The
 * screen starts work through loadBalance, onPullToRefresh and refreshWithData, then observes the
 * returned LiveData streams for snippets, header, transaction tabs, blocker, claim result and
 * overlay state.
 */
package com.zomato.walletkit.giftCard.balancePage.viewModel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.BlockerData
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionTabsData
import com.zomato.walletkit.giftCard.balancePage.data.HeaderData
import com.zomato.walletkit.giftCard.giftCardClaimFragmentData.GiftCardClaimResponseData

interface GiftCardBalanceVM {
    fun loadBalance()
    fun getSnippetsLiveData(): MediatorLiveData<ArrayList<UniversalRvData>>
    fun getClaimResponseLiveData(): MediatorLiveData<GiftCardClaimResponseData>
    fun getHeaderLiveData(): MediatorLiveData<HeaderData>
    fun getOverlayLiveData(): MutableLiveData<NitroOverlayData>
    fun getBlockerLiveData(): MediatorLiveData<BlockerData>
    fun onPullToRefresh()
    /**
     * The data is nullable, so a claim can be started again with no refresh payload.
     */
    fun refreshWithData(data: GenericRefreshData?)
    fun getTransactionTabsLiveData(): MediatorLiveData<TransactionTabsData>
}
