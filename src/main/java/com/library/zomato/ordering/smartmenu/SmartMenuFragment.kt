package com.library.zomato.ordering.smartmenu

import androidx.fragment.app.Fragment
import com.library.zomato.ordering.nitro.menu.MenuButton

/** The smart menu over the menu page; its close closes the host's menu button, else the cart helper's view. */
class SmartMenuFragment : Fragment() {

    interface Communicator {
        fun getMenuButton(): MenuButton?
    }

    interface CartHelper {
        fun onCloseClicked()
    }

    var communicator: Communicator? = null
    lateinit var cartHelper: CartHelper
}
