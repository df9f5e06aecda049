package com.library.zomato.ordering.gifting

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.library.zomato.ordering.utils.CrystalActionHandler
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The gifting page: a billboard image over the page, and a bottom button that runs its action or,
 * without one, asks the page again with the page's postback params ([pageLoader]).
 */
class GiftingFragment : BaseFragment() {

    /** Loads the gifting page; postback params carry what the user picked so far. */
    interface PageLoader {
        fun loadPage(postbackParams: String?)
    }

    var pageLoader: PageLoader? = null

    lateinit var billBoardContainer: ViewGroup
    lateinit var billBoardLayout: View
    lateinit var billboardImage: ImageView
    lateinit var bottomButton: ZButton

    fun handleClickAction(clickAction: ActionItemData) {
        CrystalActionHandler.performAction(clickAction, activity)
    }

    fun handlePostbackParams(postbackParams: String?) {
        pageLoader?.loadPage(postbackParams)
    }
}
