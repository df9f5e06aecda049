package com.zomato.restaurantkit.newRestaurant.v14respage.respage.views

import androidx.fragment.app.Fragment
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.zomato.restaurantkit.newRestaurant.viewmodel.RestaurantViewModel2
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetView
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetCallbacks

/**
 * A restaurant page inside [RestaurantActivity]: an app bar holding either the tab rail
 * ([tabSnippetView]) or the collapsing header; its [viewModel] holds the page's data.
 */
open class RestaurantFragment : Fragment(), TabSnippetCallbacks {

    var appBarLayout: AppBarLayout? = null
    var collapsingToolbarLayout: CollapsingToolbarLayout? = null
    var tabSnippetView: BaseTabSnippetView? = null
    var viewModel: RestaurantViewModel2? = null

    /** A picked tab's click action is run by the page's activity. */
    override fun onTabSelected(response: BaseTabSnippet, selectedTabItem: BaseTabSnippetItem?, tabPosition: Int?) {
        selectedTabItem?.clickAction?.let { (activity as? RestaurantActivity)?.handleClickAction(it) }
    }
}
