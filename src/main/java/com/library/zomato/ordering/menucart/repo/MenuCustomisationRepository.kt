package com.library.zomato.ordering.menucart.repo

import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.data.CustomisationSnackbar
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.library.zomato.ordering.menucart.rv.data.PreviousOrderItem
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * The item a customisation sheet opens on ([helperData] names it), read from the menu's repository
 * ([customisationRepo]): [loadMenuItem] resolves it and [bindItem] takes it in, giving the sheet its
 * title and its item ([menuLiveData]). [snackbarLiveData] carries the strip shown at the bottom of
 * the sheet and whether the item may be added.
 */
open class MenuCustomisationRepository(
    val resId: Int,
    val customisationRepo: CustomisationRepo,
    val customizationType: CustomizationType,
    val isRepeatOrder: Boolean,
    val helperData: CustomizationHelperData,
) {

    /** The restaurant as the customisation events report it. */
    class ResInfo(val resId: Int, val isProMember: Boolean)

    val resInfo: ResInfo
        get() = ResInfo(resId, customisationRepo.restaurant?.isProMember == true)

    /** The item being customised, once bound. */
    lateinit var menuItem: ZMenuItem
        private set

    /** The menu's settings (an empty set before the menu came). */
    val menuData: ZMenuInfo
        get() = customisationRepo.curatorModel?.menuInfo ?: ZMenuInfo()

    val menuLiveData: MutableLiveData<ZMenuItem> = MutableLiveData()

    val titleData: MutableLiveData<TextData?> = MutableLiveData()

    val snackbarLiveData: MutableLiveData<Pair<CustomisationSnackbar?, Boolean>> = MutableLiveData()

    /** The item's food tags as the header shows them. */
    var tagDataList: List<TagData> = emptyList()

    fun getMenuItemById(resId: Int, itemId: String): ZMenuItem = customisationRepo.getMenuItemById(resId, itemId)

    fun getItemByCategory(itemId: String, categoryId: String?): ZMenuItem = customisationRepo.getItemByCategory(itemId, categoryId)

    /** Resolves the item of [helperData] (in its category when one is given) and binds a selected copy of it. */
    fun loadMenuItem() {
        val item = helperData.categoryId?.let { getItemByCategory(helperData.itemId, it) }
            ?: getMenuItemById(resId, helperData.itemId)
        bindItem(ZMenuItem(item, 1, true), isRepeatOrder, helperData.previousOrderItem, true)
    }

    /**
     * Takes [item] in: its groups are resolved from the containers the server sent, the title is its
     * name, and once the data fetch completed the sheet gets the item.
     */
    open fun bindItem(item: ZMenuItem, isRepeatOrder: Boolean, lastAddedItemData: PreviousOrderItem?, dataFetchCompleted: Boolean) {
        if (item.groups == null) {
            item.groups = ArrayList(item.groupContainers.mapNotNull { it.menuGroup })
        }
        item.groups.forEach { group ->
            if (group.items == null) group.items = ArrayList(group.itemContainers.orEmpty().mapNotNull { it.menuItem })
        }
        menuItem = item
        titleData.value = TextData(item.name)
        if (dataFetchCompleted) menuLiveData.value = item
    }
}
