package com.library.zomato.ordering.menucart.views

/** Where and with what cart the user left the menu, saved when the app goes to the background. */
class MenuDropOffData {
    var resId: String? = null
    var dropOffPage: String? = null
    var dropOffMethod: String? = null
    var itemCount: String? = null
    var subtotalPreDiscount: String? = null
    var subtotalPostDiscount: String? = null
}
