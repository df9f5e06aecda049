/*
 * Backs the gift card balance and claim screens: it asks the repository to fetch a balance or
 * claim a card, and spreads the repository's LiveData results across streams the screen observes.
 * The balance result feeds five mediators: the filtered and restyled snippets, the header, the
 * transaction tabs, the blocker and a local error-data mediator. The claim result feeds its own
 * mediator. Both flows write to the shared overlayLiveData: a shimmer while loading, an empty
 * overlay on success and a retry overlay on error, so whichever resource arrives last decides the
 * overlay. A fetch is started by loadBalance, onPullToRefresh or refreshWithData.
 */
package com.zomato.walletkit.giftCard.balancePage.viewModel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import com.application.zomato.R
import com.google.gson.JsonObject
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.lifecycle.LiveDataMediator
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.BlockerData
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.ui.lib.data.interfaces.CardUIData
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionTabsData
import com.zomato.ui.lib.organisms.snippets.viewpager.type3.ViewPagerSnippetType3ItemData
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator as SnippetUtils
import com.zomato.walletkit.giftCard.balancePage.data.GiftCardBalanceApiData
import com.zomato.walletkit.giftCard.balancePage.data.HeaderData
import com.zomato.walletkit.giftCard.balancePage.repo.GiftCardBalanceRepo
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardBalanceFragment
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardClaimFragment
import com.zomato.walletkit.giftCard.giftCardClaimFragmentData.GiftCardClaimResponseData
import com.zomato.walletkit.giftCard.giftCardClaimFragmentData.GiftCardClaimResponseWrapper

/**
 * Either init model may be null. Without balanceInitModel, loadBalance does nothing. Without
 * claimInitModel, a claim sends only the parameters taken from the refresh data.
 */
class GiftCardBalanceVMImpl(
    val repo: GiftCardBalanceRepo,
    val balanceInitModel: GiftCardBalanceFragment.InitModel? = null,
    val claimInitModel: GiftCardClaimFragment.InitModel? = null
) : ViewModel(),
    GiftCardBalanceVM {

    /**
     * Declared before the mediators because their observers write the loading, success and error
     * overlays into it.
     */
    private val overlayLiveData: MutableLiveData<NitroOverlayData> = MutableLiveData()

    private val snippetsLiveData: MediatorLiveData<ArrayList<UniversalRvData>> = MediatorLiveData<ArrayList<UniversalRvData>>().apply {
        // Reacts to every balance resource: on success it publishes the snippet list, while
        // loading and error change only the overlay and leave the last list in place.
        LiveDataMediator.addSource(this, repo.getBalanceData(), Observer<Resource<GiftCardBalanceApiData>> { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    val visibleSnippets = ArrayList<SnippetResponseData>()
                    val apiData = resource.data
                    apiData?.response?.results?.forEach { snippet ->
                        if (BasePreferencesManager.getBoolean(snippet.layoutData?.id, true)) {
                            visibleSnippets.add(snippet)
                        }
                    }
                    val rvList = ArrayList<UniversalRvData>()
                    rvList.addAll(SnippetUtils.toUniversalRvDataList(visibleSnippets))
                    // Styling is applied to the converted items before they are posted, so
                    // observers never see the unstyled versions.
                    rvList.forEach {
                        if (it is MultilineTextSnippetDataType2) {
                            it.cardUIData = CardUIData(
                                ResourceUtils.getDimension(R.dimen.sushi_spacing_extra),
                                ResourceUtils.getDimension(R.dimen.dimen_0)
                            )
                            it.topContainer?.button?.size = "large"
                        }
                        if (it is ImageTextSnippetDataType43) {
                            // Width and height use the same dimension, so the type 43 image is
                            // square, in pixels.
                            it.setImageHeight(ResourceUtils.getDimensionPixelSize(R.dimen.size_252))
                            it.setImageWidth(ResourceUtils.getDimensionPixelSize(R.dimen.size_252))
                        }
                    }
                    // The list is posted before the overlay is cleared, and an impression is
                    // tracked only when a response exists and a tracker provider is set.
                    value = rvList
                    overlayLiveData.value = NitroOverlayData()
                    apiData?.response?.let { response ->
                        AtomicInitHolder.providerHelper?.getTracker()?.track(response, "impression")
                    }
                }
                Resource.Status.LOADING -> {
                    overlayLiveData.value = NitroOverlayData().apply {
                        setOverlayType(3)
                        setSizeType(5)
                        setShimmerLayoutID(R.layout.shimmer_gift_card_balance_page)
                    }
                }
                Resource.Status.ERROR -> {
                    // On error the retry repeats the balance fetch through loadBalance.
                    overlayLiveData.value = buildOverlayData { loadBalance() }
                }
                else -> {}
            }
        })
    }

    private val claimResponseLiveData: MediatorLiveData<GiftCardClaimResponseData> = MediatorLiveData<GiftCardClaimResponseData>().apply {
        // Mirrors the balance flow, but on success it publishes the claim response, which may be
        // null if the resource carries no data.
        LiveDataMediator.addSource(this, repo.getClaimData(), Observer<Resource<GiftCardClaimResponseWrapper>> { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    value = resource.data?.response
                    overlayLiveData.value = NitroOverlayData()
                }
                Resource.Status.LOADING -> {
                    overlayLiveData.value = NitroOverlayData().apply {
                        setOverlayType(3)
                        setSizeType(5)
                        setShimmerLayoutID(R.layout.shimmer_gift_card_balance_page)
                    }
                }
                Resource.Status.ERROR -> {
                    // The retry passes null, so it resends only claimInitModel's deeplink query
                    // params and not the earlier post body or postback params.
                    overlayLiveData.value = buildOverlayData { refreshWithData(null) }
                }
                else -> {}
            }
        })
    }

    init {
        val errorResponseLiveData = MediatorLiveData<ViewPagerSnippetType3ItemData>()
        LiveDataMediator.addSource(errorResponseLiveData, repo.getBalanceData(), Observer<Resource<GiftCardBalanceApiData>> { resource ->
            if (resource.status == Resource.Status.SUCCESS) {
                errorResponseLiveData.value = resource.data?.response?.errorData
            }
        })
    }

    /**
     * Updates only on success and then copies the response header, which may be null. Loading and
     * error keep the previous header.
     */
    private val headerLiveData: MediatorLiveData<HeaderData> = MediatorLiveData<HeaderData>().apply {
        LiveDataMediator.addSource(this, repo.getBalanceData(), Observer<Resource<GiftCardBalanceApiData>> { resource ->
            if (resource.status == Resource.Status.SUCCESS) {
                value = resource.data?.response?.header
            }
        })
    }

    /**
     * Same success-only rule as the header; the tabs come from the same balance resource.
     */
    private val transactionTabsLiveData: MediatorLiveData<TransactionTabsData> = MediatorLiveData<TransactionTabsData>().apply {
        LiveDataMediator.addSource(this, repo.getBalanceData(), Observer<Resource<GiftCardBalanceApiData>> { resource ->
            if (resource.status == Resource.Status.SUCCESS) {
                value = resource.data?.response?.transactionTabs
            }
        })
    }

    /**
     * Same success-only rule; a success whose response has no blocker sets the value to null.
     */
    private val blockerLiveData: MediatorLiveData<BlockerData> = MediatorLiveData<BlockerData>().apply {
        LiveDataMediator.addSource(this, repo.getBalanceData(), Observer<Resource<GiftCardBalanceApiData>> { resource ->
            if (resource.status == Resource.Status.SUCCESS) {
                value = resource.data?.response?.blockerData
            }
        })
    }

    /**
     * The fetch uses the url, post body and deeplink params from balanceInitModel; results arrive
     * through repo.getBalanceData() and the mediators above.
     */
    override fun loadBalance() {
        balanceInitModel?.let {
            repo.fetchBalance(it.url, it.postBody, it.deeplinkQueryParams)
        }
    }

    override fun getSnippetsLiveData(): MediatorLiveData<ArrayList<UniversalRvData>> = snippetsLiveData

    override fun getClaimResponseLiveData(): MediatorLiveData<GiftCardClaimResponseData> = claimResponseLiveData

    override fun getHeaderLiveData(): MediatorLiveData<HeaderData> = headerLiveData

    override fun getOverlayLiveData(): MutableLiveData<NitroOverlayData> = overlayLiveData

    override fun getBlockerLiveData(): MediatorLiveData<BlockerData> = blockerLiveData

    /**
     * Pull-to-refresh reuses the initial balance request unchanged.
     */
    override fun onPullToRefresh() = loadBalance()

    /**
     * Builds flat string params and asks the repo to claim; the result comes back through
     * claimResponseLiveData.
     */
    override fun refreshWithData(data: GenericRefreshData?) {
        val queryParams = HashMap<String, String>()
        data?.postBody?.let {
            val parsedMap: JsonObject? = BaseGsonParser.parseJson(JsonObject::class.java, it, "walletkit")
            // Each non-null JSON entry becomes one param. Primitives use their string form and
            // objects or arrays use their JSON text: {"code":"X1","n":2,"meta":{"a":1},"z":null}
            // gives code=X1, n=2, meta={"a":1}, and z is skipped.
            parsedMap?.entrySet()?.forEach { (k, v) ->
                if (!v.isJsonNull) queryParams[k] = if (v.isJsonPrimitive) v.asString else v.toString()
            }
        }
        // Written after the parsed body, so this replaces any postback_params key that came from
        // the body.
        data?.postbackParams?.let { queryParams["postback_params"] = it }
        claimInitModel?.deeplinkQueryParams?.let {
            // Added last, so deeplink params override same-named keys from the body and postback
            // params.
            queryParams.putAll(it)
        }
        repo.claimGiftCard(queryParams)
    }

    override fun getTransactionTabsLiveData(): MediatorLiveData<TransactionTabsData> = transactionTabsLiveData

    companion object {
        /**
         * Builds the error overlay used by both flows; every retry tap runs the given callback.
         */
        fun buildOverlayData(
            retryCallback: () -> Unit
        ): NitroOverlayData {
            val overlayData = NitroOverlayData()
            // The type is chosen from network availability at build time, 1 when connected and 0
            // when offline. Both branches use the same listener, so retry works the same either
            // way.
            if (NetworkUtils.isNetworkAvailable()) {
                overlayData.setNcvType(1)
                overlayData.setNcvRefreshClickListener { retryCallback() }
            } else {
                overlayData.setNcvType(0)
                overlayData.setNcvRefreshClickListener { retryCallback() }
            }
            overlayData.setSizeType(5)
            overlayData.setOverlayType(1)
            return overlayData
        }
    }
}
