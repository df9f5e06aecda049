package com.library.zomato.ordering.menucart.repo

import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.rv.data.MenuItemFavPayload

/**
 * State the menu and cart screens share: the menu's items by id, and what the favourite (bookmark)
 * requests tell the screens.
 */
class MenuCartSharedModelImpl {
    /** Every menu item by id. */
    val menuItemMap: HashMap<String, ZMenuItem> = HashMap()

    /** A message to show the user, such as a failed request. */
    val errorMessageLiveData: MutableLiveData<String> = MutableLiveData()

    /** The favourite state an item's row now shows. */
    val favPayloadLiveData: MutableLiveData<MenuItemFavPayload> = MutableLiveData()

    /** An item id and whether it is now bookmarked. */
    val bookmarkStateLiveData: MutableLiveData<Pair<String, Boolean>> = MutableLiveData()
}
