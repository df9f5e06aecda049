package com.library.zomato.ordering.menucart.viewmodels

import android.text.SpannableString
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.data.CustomisationSnackbar
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.dine.CustomisationBottomSnackBarData
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.rv.data.ToggleState
import com.library.zomato.ordering.menucart.repo.MenuCustomisationRepository
import com.library.zomato.ordering.menucart.rv.data.curator.CustomizationDataCurator
import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnUpdateData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationSmallHeaderData
import com.zomato.commons.common.CommonEventData
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.lifecycle.LiveDataTransformations
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Base of the customisation sheets' view models: it loads the item of [customisationRepo] and, each
 * time the item comes, rebuilds the sheet's rows ([items]): a header, then one row per customisation
 * group as [curator] makes them. Sheets add their own header rows and separators through the open
 * steps. Add-ons added or removed ([addOnUpdateLiveData]) reach the mini cart as its update items.
 * As the sheet's [MenuCustomisationViewContract] it keeps the options picked in each group (within the group's
 * min and max), prices them and adds the dish with them to the cart.
 */
abstract class MenuCustomisationViewModel(
    val customisationRepo: MenuCustomisationRepository,
    open val curator: CustomizationDataCurator,
) : ViewModel(), MenuCustomisationViewContract {

    val items: ArrayList<UniversalRvData> = ArrayList()

    private var menuItem: ZMenuItem? = null

    @get:JvmName("loadingLiveData") // beside the contract's getLoadingLiveData()
    val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData(true)

    /** True while the sheet shows a customisation whose sheet is sized to the screen (SetupObservers1Lambda6). */
    @get:JvmName("customisationLiveData") // beside the contract's getCustomisationLiveData()
    val customisationLiveData: MutableLiveData<Boolean> = MutableLiveData()

    val addOnUpdateLiveData: MutableLiveData<AddOnUpdateData> = MutableLiveData()

    /** What the mini cart shows for each add-on update. */
    val miniCartUpdateLiveData: LiveData<Any> =
        LiveDataTransformations.map(addOnUpdateLiveData) { AddOnUpdateMapper(this).apply(it) }

    /** The sheet's rows, rebuilt for each item the repository binds (the same steps as the mapper of exoplayer2.MultiCaseCallback, case 16). */
    open val itemsData: LiveData<List<UniversalRvData>> =
        LiveDataTransformations.map(customisationRepo.menuLiveData) { item ->
            setMenuItem(item)
            updateItemData(item)
            setLoading(false)
            updateBottomButton()
            ArrayList(items)
        }

    open val titleLiveData: MutableLiveData<TextData?>?
        get() = customisationRepo.titleData

    init {
        customisationRepo.loadMenuItem()
    }

    /** A tab of the sheet was tapped ([source]): the sheet lists no sections by tab, so nothing scrolls. */
    fun scrollToTab(tabId: String, source: String) {}

    fun setMenuItem(item: ZMenuItem) {
        menuItem = item
    }

    fun setLoading(isLoading: Boolean) {
        loadingLiveData.value = isLoading
    }

    /** The currency of the item's prices: its own, else the menu's. */
    val currency: String
        get() = menuItem?.currency ?: customisationRepo.menuData.currency ?: ""

    fun updateItemData(menuItem: ZMenuItem) {
        items.clear()
        addMenuCustomisationHeaderData(menuItem)
        addSmallHeaderSeparator(true)
        addPackageHeader(customisationRepo.helperData)
        items.addAll(curator.getCustomisationGroups(menuItem, currency))
    }

    /** The header: the item's name, description and price (from its least price), and its first food tag. */
    open fun addMenuCustomisationHeaderData(menuItem: ZMenuItem) {
        val template = menuItem.templateItemConfig
        items.add(MenuCustomisationHeaderData(
            title = menuItem.name,
            subtitle1 = menuItem.subText,
            subtitle2 = template?.subtitle2?.text
                ?: MenuCartUIHelper.getFormattedPrice(menuItem.minPrice, currency, menuItem.isCurrencySuffix, true),
            subtitle3 = template?.subtitle3?.text,
            tagData = customisationRepo.tagDataList.firstOrNull(),
        ))
    }

    /** No separator under the header unless a sheet adds one. */
    open fun addSmallHeaderSeparator(addSeparator: Boolean?) {}

    /** Only package (dining) sheets have a package header. */
    open fun addPackageHeader(helperData: CustomizationHelperData) {}

    /** Only package (dining) sheets have package counters. */
    open fun trackPackagesCounterTapped(count: Int, action: Int) {}

    /** Only sheets whose repository has a bottom button row give one. */
    open fun getSnackBarData(): MutableLiveData<CustomisationBottomSnackBarData?>? = null

    open fun getTitleData(): MutableLiveData<TextData?> = customisationRepo.titleData

    /** The configs of a group's options, for the strips of add-ons. */
    fun groupItemsConfigProvider(): CustomizationDataCurator = curator

    // The contract: the picks, their price and the cart line they make

    override val resId: Int get() = customisationRepo.resId
    override val errorMessage: MutableLiveData<TextData?> = MutableLiveData()
    override val showToast: MutableLiveData<String?> = MutableLiveData()
    override val bottomContainerLD: LiveData<Pair<CustomisationSnackbar?, Boolean>> get() = customisationRepo.snackbarLiveData
    private val refreshLiveData = MutableLiveData<Boolean>()
    private val favoriteLiveData = MutableLiveData<Pair<String, String>>()
    private val priceLiveData = MutableLiveData<Pair<CharSequence, CharSequence>>()
    private val snackbarLiveData = SingleLiveEvent<String>()
    private val errorLiveData = MutableLiveData<Boolean>()
    private val headerLiveData = MutableLiveData<SpannableString?>()
    private val bottomButtonLiveData = MutableLiveData<Pair<CharSequence, ButtonData?>>()

    /** True once the dish went to the cart: the sheet has done its work and closes. */
    private val dialogLiveData = MutableLiveData<CommonEventData<Boolean>>()
    private val scrollLiveData = MutableLiveData<Int>()
    private val eventLiveData = MutableLiveData<Any>()
    private val navigationLiveData = MutableLiveData<Any>()

    override fun isPopupShown(): Boolean = false
    override fun setBottomSheetVisible(visible: Boolean) {}
    override fun getParentItem(): ZMenuItem? = menuItem
    override fun isCustomisable(): Boolean = !menuItem?.groups.isNullOrEmpty()

    /** Rebuilds the rows from the item, so they show its picks. */
    override fun refresh() {
        menuItem?.let { customisationRepo.menuLiveData.value = it }
    }

    private fun picks(group: ZMenuGroup): Int = group.items.orEmpty().sumOf { it.quantity }

    /** Whether every group has at least its min and at most its max (0: no max) options picked, for [count] > 0 dishes. */
    override fun isCustomisationValid(count: Int, parentGroupId: String?, parentItemId: String?): Boolean =
        count > 0 && menuItem?.groups.orEmpty().filterNotNull().all { picks(it) >= it.min && (it.max <= 0 || picks(it) <= it.max) }

    /**
     * Picks ([isSelected]) the option at [position] of group [parentGroupId] once more, or takes it back. A group of
     * one option swaps its pick; a full group takes no more. Returns whether the picks changed.
     */
    override fun updateSelection(position: Int, parentGroupId: String, isSelected: Boolean): Boolean {
        val group = menuItem?.groups?.firstOrNull { it?.id == parentGroupId } ?: return false
        val option = group.items?.getOrNull(position) ?: return false
        if (isSelected && group.max == 1) group.items.forEach { it.quantity = 0; it.isSelected = false }
        if (isSelected && group.max > 0 && picks(group) >= group.max) return false
        if (!isSelected && option.quantity == 0) return false
        option.quantity += if (isSelected) 1 else -1
        option.isSelected = option.quantity > 0
        updateBottomButton()
        refresh()
        return true
    }

    override fun setSelectedCount(count: Int) {
        menuItem?.quantity = count
        updateBottomButton()
    }

    override fun updateCount(count: Int, itemPosition: Int, isFromPlusTap: Boolean) = setSelectedCount(count)

    /** The cart line of the dish as picked, [getSelectedCount] of it. */
    private fun orderItem(item: ZMenuItem): OrderItem =
        MenuCartHelper.createOrderItem(item, false, null).apply { resId = customisationRepo.resId }

    /** The button that adds the dish as picked, under the price of the dish with its picks. */
    protected fun updateBottomButton() {
        val item = menuItem ?: return
        val price = MenuCartUIHelper.getFormattedPrice(orderItem(item).total_cost, currency, item.isCurrencySuffix, true)
        bottomButtonLiveData.value = Pair(price, ButtonData().apply { text = "Add item" })
    }

    /**
     * Puts the dish with its picks in the cart: a line with the same picks takes the quantity, else a new line
     * joins, and the sheet closes. While a group lacks picks nothing is added and the sheet names the group.
     */
    override fun addItemToCart(zMenuItem: ZMenuItem?, isRepeatOrder: Boolean) {
        val item = zMenuItem ?: return
        if (!isCustomisationValid(getSelectedCount())) {
            showToast.value = item.groups.orEmpty().firstOrNull { picks(it) < it.min }?.let { "Pick ${it.min} in ${it.name}" }
            return
        }
        val line = orderItem(item)
        val lines = customisationRepo.customisationRepo.selectedItems.getOrPut(item.id) { ArrayList() }
        val same = lines.firstOrNull { MenuCartHelper.isSameOrderItem(it, line) }
        if (same != null) {
            same.quantity += line.quantity
            same.total_cost += line.total_cost
        } else {
            lines.add(line)
        }
        // The options are the menu's own: the next sheet of the dish opens with none picked.
        item.groups.orEmpty().forEach { group -> group.items.orEmpty().forEach { it.quantity = 0; it.isSelected = false } }
        dialogLiveData.value = CommonEventData(true)
    }

    override fun toggleItemFavoriteState(toggleState: ToggleState, iconID: String, favState: Boolean?) {}

    /** Whether some group takes more picks. */
    override fun canAddMoreCustomisations(): Boolean = menuItem?.groups.orEmpty().any { it.max <= 0 || picks(it) < it.max }

    override fun getRefreshLiveData(): MutableLiveData<Boolean> = refreshLiveData
    override fun getFavoriteLiveData(): MutableLiveData<Pair<String, String>> = favoriteLiveData
    override fun getLoadingLiveData(): MutableLiveData<Boolean> = loadingLiveData
    override fun getPriceLiveData(): MutableLiveData<Pair<CharSequence, CharSequence>> = priceLiveData
    override fun getSnackbarLiveData(): SingleLiveEvent<String> = snackbarLiveData
    override fun getCustomisationLiveData(): MutableLiveData<*> = customisationLiveData
    override fun getErrorLiveData(): MutableLiveData<Boolean> = errorLiveData
    override fun getHeaderLiveData(): MutableLiveData<SpannableString?> = headerLiveData
    override fun getBottomButtonLiveData(): MutableLiveData<Pair<CharSequence, ButtonData?>> = bottomButtonLiveData
    override fun getDialogLiveData(): MutableLiveData<CommonEventData<Boolean>> = dialogLiveData
    override fun isAddOnsEnabled(): Boolean = false
    override fun getScrollLiveData(): MutableLiveData<Int> = scrollLiveData
    override fun getItemId(): String? = customisationRepo.helperData.itemId
    override fun getSelectedCount(): Int = menuItem?.quantity ?: 0
    override fun trackEvent(category: String, action: String) {}
    override fun getEventLiveData(): MutableLiveData<*> = eventLiveData
    override fun getSmallHeaderData(): MenuCustomisationSmallHeaderData? = null
    override fun getRvDataLiveData(): LiveData<List<UniversalRvData>> = itemsData
    override fun handleButtonClick(buttonData: ButtonData?) {}
    override fun getSelectedItem(): ZMenuItem? = menuItem
    override fun getNavigationLiveData(): MutableLiveData<*> = navigationLiveData
    override fun dismissPopup() {}
}
