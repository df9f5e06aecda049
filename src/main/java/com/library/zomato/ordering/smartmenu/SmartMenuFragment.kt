package com.library.zomato.ordering.smartmenu

import com.library.zomato.ordering.menucart.communicator.MenuCartCommunicator
import android.os.Bundle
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

    /** Ids of the snippets whose impression is still being tracked. */
    val pendingIds: MutableSet<String?> = mutableSetOf()
    lateinit var cartHelper: CartHelper

    /** Whether the smart menu shows its subtitle (hidden while the cart is over it). */
    var isSubtitleVisible: Boolean = true
        private set

    fun setSubtitleVisible(visible: Boolean) {
        isSubtitleVisible = visible
    }

    /** Back to the smart menu's first state: the subtitle shows and the host's menu button is closed. */
    fun resetState() {
        isSubtitleVisible = true
        communicator?.getMenuButton()?.collapse()
    }

    /** Reloads the menu the smart menu shows, through the screen's menu. */
    fun refreshMenu() {
        (activity as? MenuCartCommunicator)?.refreshMenu()
    }

    /** A back press closes the smart menu while it shows; true when it did. */
    fun handleBackPress(): Boolean {
        if (!isAdded) return false
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        return true
    }

    companion object {
        /** The smart menu opened at the menu tab [tabName] (its picture at [imageUrl]) in [openMode] (AR or 3D). */
        fun newInstance(tabName: String?, imageUrl: String?, openMode: String): SmartMenuFragment =
            SmartMenuFragment().apply {
                arguments = Bundle().apply {
                    putString("tab_name", tabName)
                    putString("image_url", imageUrl)
                    putString("open_mode", openMode)
                }
            }
    }
}
