package com.library.zomato.ordering.menucart.viewmodels

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.library.zomato.commonskit.NetworkKit
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.CustomEventMetrics
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.library.zomato.ordering.menucart.repo.CartRecommendationRepository
import com.library.zomato.ordering.menucart.repo.MenuCartRepository
import com.library.zomato.ordering.data.OrderItem
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.zcommons.baseClasses.ActivityResultData
import com.zomato.commons.common.ConsumableEvent
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.network.Resource
import com.zomato.crystal.data.InstructionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import kotlinx.coroutines.CoroutineScope

/**
 * The menu and cart screen's view model: it holds the restaurant's [MenuCartRepository] (menu and cart) for the
 * pages of the screen, and the screen-wide events they observe (cart opened or refreshed, instructions, results
 * of pages the screen opened).
 */
class MenuCartViewModel(val initModel: MenuCartInitModel) : ViewModel() {

    private val menuCartRepository = MenuCartRepository(initModel.resId).also {
        it.orderId = initModel.orderId
        it.countryId = initModel.countryId
    }
    private val cartRecommendationRepository = CartRecommendationRepository(menuCartRepository)

    private val menuRefreshEvent = MutableLiveData<ConsumableEvent<Any>>()
    private val menuCartUpdateLive = MutableLiveData<ConsumableEvent<Any>>()
    private val proMembershipEvent = MutableLiveData<ConsumableEvent<Any>>()
    private val cartItemUpdateEvent = MutableLiveData<ConsumableEvent<Any>>()
    private val cartStatusEvent = MutableLiveData<ConsumableEvent<Resource.Status>>()
    private val actionItemEvent = MutableLiveData<ConsumableEvent<ActionItemData>>()
    private val instructionsEvent = MutableLiveData<ConsumableEvent<List<InstructionData>>>()
    private val instructionsMapEvent = MutableLiveData<ConsumableEvent<HashMap<String, InstructionData>>>()
    private val activityResultEvent = MutableLiveData<ConsumableEvent<ActivityResultData>>()
    private val openCartEvent = MutableLiveData<ConsumableEvent<Boolean>>()
    private val closeMenuEvent = MutableLiveData<ConsumableEvent<Any>>()
    private val showMessageEvent = MutableLiveData<ConsumableEvent<String>>()
    private val refreshEvent = MutableLiveData<ConsumableEvent<Any>>()
    private val promoEvent = MutableLiveData<ConsumableEvent<Any>>()
    private val cartStateLiveData = MutableLiveData<Resource.Status>()

    /** The gold plan the user added in the cart, if any. */
    var goldPlanResult: GoldPlanResult? = null
        private set

    /** What the user saved through the gold membership on this cart. */
    private val proSaveAmount: Double? = null

    private val instructions = HashMap<String, InstructionData>()

    fun getMenuCartRepository(): MenuCartRepository = menuCartRepository

    /** The restaurant's menu and cart. */
    val repository: MenuCartRepository
        get() = menuCartRepository

    /** The menu's repository as the restaurant page reads its state (res id, selected items, menu and its config). */
    val repoState: MenuCartRepository
        get() = menuCartRepository

    /** The repositories of each restaurant of a multi-restaurant cart, by restaurant id. */
    fun getMenuCartRepositories(): Map<Int, MenuCartRepository> = mapOf(menuCartRepository.resId to menuCartRepository)

    fun getCartRecommendationRepository(): CartRecommendationRepository = cartRecommendationRepository

    fun getCartRecommendationRepositories(): Map<Int, CartRecommendationRepository> =
        mapOf(menuCartRepository.resId to cartRecommendationRepository)

    fun getScope(): CoroutineScope = viewModelScope

    fun getMenuRefreshEvent(): LiveData<ConsumableEvent<Any>> = menuRefreshEvent
    fun getMenuCartUpdateLive(): LiveData<ConsumableEvent<Any>> = menuCartUpdateLive
    fun getProMembershipEvent(): LiveData<ConsumableEvent<Any>> = proMembershipEvent
    fun getCartItemUpdateEvent(): LiveData<ConsumableEvent<Any>> = cartItemUpdateEvent
    fun getCartStatusEvent(): LiveData<ConsumableEvent<Resource.Status>> = cartStatusEvent
    fun getActionItemEvent(): LiveData<ConsumableEvent<ActionItemData>> = actionItemEvent
    fun getInstructionsEvent(): LiveData<ConsumableEvent<List<InstructionData>>> = instructionsEvent
    fun getInstructionsMapEvent(): LiveData<ConsumableEvent<HashMap<String, InstructionData>>> = instructionsMapEvent
    fun getActivityResultEvent(): MutableLiveData<ConsumableEvent<ActivityResultData>> = activityResultEvent
    fun getOpenCartEvent(): LiveData<ConsumableEvent<Boolean>> = openCartEvent
    fun getCloseMenuEvent(): LiveData<ConsumableEvent<Any>> = closeMenuEvent
    fun getShowMessageEvent(): LiveData<ConsumableEvent<String>> = showMessageEvent
    fun getRefreshEvent(): LiveData<ConsumableEvent<Any>> = refreshEvent
    fun getPromoEvent(): LiveData<ConsumableEvent<Any>> = promoEvent
    fun getCartStateLiveData(): LiveData<Resource.Status> = cartStateLiveData

    /** Asks the screen to show the cart (expanded or as the peeking sheet). */
    fun openCart(expanded: Boolean) {
        openCartEvent.value = ConsumableEvent(expanded)
    }

    fun onCartStatusChanged(status: Resource.Status) {
        cartStateLiveData.value = status
        cartStatusEvent.value = ConsumableEvent(status)
    }

    fun refreshCart() {
        menuCartRepository.refreshCart()
        cartItemUpdateEvent.value = ConsumableEvent(menuCartRepository.selectedItems)
    }

    fun retryCart() {
        refreshCart()
        refreshEvent.value = ConsumableEvent(true)
    }

    /** Empties the cart and tells the menu, so its steppers go back to zero. */
    fun resetCart() {
        menuCartRepository.selectedItems.clear()
        menuCartUpdateLive.value = ConsumableEvent(menuCartRepository.selectedItems)
        refreshCart()
    }

    /** Replaces the cart with the dishes picked in a sheet ([list] of order items). */
    fun updateSelectedItems(list: ArrayList<*>?) {
        list ?: return
        menuCartRepository.selectedItems.clear()
        list.filterIsInstance<OrderItem>().forEach { item ->
            val id = item.item_id ?: return@forEach
            menuCartRepository.selectedItems.getOrPut(id) { ArrayList() }.add(item)
        }
        menuCartUpdateLive.value = ConsumableEvent(menuCartRepository.selectedItems)
        refreshCart()
    }

    fun updateInstructions(instructionsMap: HashMap<String, InstructionData>) {
        instructions.clear()
        instructions.putAll(instructionsMap)
        instructionsMapEvent.value = ConsumableEvent(HashMap(instructions))
        instructionsEvent.value = ConsumableEvent(instructions.values.toList())
    }

    fun onSmartMenuClosed(showSwipeError: Boolean) {
        if (showSwipeError) {
            showMessageEvent.value = ConsumableEvent("swipe_error")
        }
        menuRefreshEvent.value = ConsumableEvent(showSwipeError)
    }

    /** The screen closes itself when it was opened only for the cart and the cart is now empty. */
    fun shouldFinish(): Boolean = initModel.goToCart && menuCartRepository.selectedItems.isEmpty()

    fun onGoldPlanResult(result: GoldPlanResult) {
        goldPlanResult = result
        proMembershipEvent.value = ConsumableEvent(result)
        refreshCart()
    }

    fun getProSaveAmount(): Double? = proSaveAmount

    fun isProMembershipAdded(): Boolean = goldPlanResult?.isAdded == true

    fun resolveAction(data: ActionItemData) {
        actionItemEvent.value = ConsumableEvent(data)
    }

    fun onActivityResult(result: ActivityResultData) {
        activityResultEvent.value = ConsumableEvent(result)
    }

    /** The bundle the no-CVV payment page opens with: the restaurant and the cart's order. */
    fun getNoCvvBundle(): Bundle = Bundle().apply {
        putInt("res_id", menuCartRepository.resId)
        putString("order_id", menuCartRepository.orderId)
    }

    fun getLocationSearchConfig(): LocationSearchActivityStarterConfig = LocationSearchActivityStarterConfig()

    /** Logs which page of the screen the user left it from. */
    fun trackMenuDropOff(pageName: String) {
        val record = CustomEventMetrics.newEventRecord()
        record.eventName = "menu_drop_off"
        record.primaryValue = menuCartRepository.resId.toString()
        record.secondaryValue = pageName
        Jumbo.logEvent(record.build())
    }

    /** Keeps the cart of this restaurant across launches as its saved cart. */
    fun saveCart() = menuCartRepository.saveCart()

    class Factory(private val initModel: MenuCartInitModel) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = MenuCartViewModel(initModel) as T
    }
}
