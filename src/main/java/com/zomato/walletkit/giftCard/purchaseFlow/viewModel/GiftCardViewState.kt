/*
 * Describes the state behind the gift-card purchase screen. Setters push in loading, pricing and
 * cart details, and getters expose the LiveData the screen renders, such as the header, button,
 * list items, selection, progress, background colour and billboard. It also returns the current
 * cart request and selected amount, and builds horizontal tab data for a tab snippet at a given
 * position.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.viewModel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.filters.data.SearchData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.utils.rv.data.HorizontalSnapRvData
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCartRequestData
import java.util.ArrayList

interface GiftCardViewState {
    fun clearErrors()
    fun setLoading(isLoading: Boolean?)
    fun setPromoCode(code: String?)
    fun setCurrencyCode(code: String?)
    fun setSubtitle(text: String?)
    fun setCartId(cartId: String?)
    fun getTitleLiveData(): MutableLiveData<*>
    fun setPageAlpha(alpha: Float?)
    /**
     * MediatorLiveData lets an implementation derive these values from other LiveData sources
     * rather than only setting them directly.
     */
    fun getButtonLiveData(): MediatorLiveData<ButtonData?>
    fun getHeaderLiveData(): MediatorLiveData<HeaderData?>
    /**
     * The list and each of its items are nullable, so consumers must handle both a missing list
     * and null entries.
     */
    fun getRvItemsLiveData(): MediatorLiveData<ArrayList<UniversalRvData?>?>
    fun getSelectionLiveData(): MutableLiveData<*>
    fun getProgressLiveData(): MutableLiveData<*>
    fun getCartRequest(): GiftCartRequestData?
    fun getCurrency(): String?
    fun getPageBgColorLD(): MediatorLiveData<ColorData?>
    fun getBillboardLiveData(): MediatorLiveData<SearchData.BillBoardInfo?>
    fun getSelectedAmount(): String?
    fun createTabData(
        position: Int,
        baseTabSnippetItem: BaseTabSnippetItem
    ): HorizontalSnapRvData?
}
