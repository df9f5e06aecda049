package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.dine.CustomisationBottomSnackBarData
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.repo.MenuCustomisationRepository
import com.library.zomato.ordering.menucart.rv.data.curator.CustomizationDataCurator
import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnUpdateData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData
import com.zomato.lifecycle.LiveDataTransformations
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Base of the customisation sheets' view models: it loads the item of [customisationRepo] and, each
 * time the item comes, rebuilds the sheet's rows ([items]): a header, then one row per customisation
 * group as [curator] makes them. Sheets add their own header rows and separators through the open
 * steps. Add-ons added or removed ([addOnUpdateLiveData]) reach the mini cart as its update items.
 */
abstract class MenuCustomisationViewModel(
    val customisationRepo: MenuCustomisationRepository,
    open val curator: CustomizationDataCurator,
) : ViewModel() {

    val items: ArrayList<UniversalRvData> = ArrayList()

    private var menuItem: ZMenuItem? = null

    val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData(true)

    /** True while the sheet shows a customisation whose sheet is sized to the screen (SetupObservers1Lambda6). */
    val customisationLiveData: MutableLiveData<Boolean> = MutableLiveData()

    val addOnUpdateLiveData: MutableLiveData<AddOnUpdateData> = MutableLiveData()

    /** What the mini cart shows for each add-on update. */
    val miniCartUpdateLiveData: LiveData<Any> =
        LiveDataTransformations.map(addOnUpdateLiveData) { AddOnUpdateMapper(this).apply(it) }

    /** The sheet's rows, rebuilt for each item the repository binds (the same steps as the mapper of exoplayer2.w, case 16). */
    open val itemsData: LiveData<List<UniversalRvData>> =
        LiveDataTransformations.map(customisationRepo.menuLiveData) { item ->
            setMenuItem(item)
            updateItemData(item)
            setLoading(false)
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
}
