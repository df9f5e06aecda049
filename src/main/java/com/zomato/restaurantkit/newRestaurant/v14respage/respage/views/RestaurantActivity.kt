/*
 * Builds the page from the intent's serialized init model, placing a ResPageV2Fragment for that
 * restaurant id in the activity's content. The page is built on a fresh start and again whenever
 * the fragment asks its host to refresh. Click actions from the page go through handleClickAction.
 */
package com.zomato.restaurantkit.newRestaurant.v14respage.respage.views

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.library.zomato.ordering.utils.CrystalActionHandler
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.dining.resPageV2.ResPageV2Fragment
import com.zomato.dining.resPageV2.ResPageV2InitModel
import com.zomato.restaurantkit.newRestaurant.v14respage.utils.ResInitModel
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The dining restaurant page: opened with the restaurant's [ResInitModel] under
 * "res_menu_init_model", it shows that restaurant's page ([ResPageV2Fragment]).
 */
class RestaurantActivity : AppCompatActivity(), ResPageV2Fragment.ParentCallback {

    /** The page, where it is a [RestaurantFragment]. */
    val restaurantFragment: RestaurantFragment?
        get() = supportFragmentManager.fragments.filterIsInstance<RestaurantFragment>().firstOrNull()

    /**
     * Read from the intent again on each access; null when the extra is missing or is not a
     * ResInitModel.
     */
    val initModel: ResInitModel?
        get() = intent?.getSerializableExtra(KEY_INIT_MODEL) as? ResInitModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the earlier page, so it is not built a
        // second time.
        if (savedInstanceState == null) refreshPage()
    }

    /** Shows the restaurant's page afresh. */
    fun refreshPage() {
        // Without an init model nothing is added, and the content stays empty.
        val resId = initModel?.resId ?: return
        val page = ResPageV2Fragment().apply {
            // Only resId is carried over from the init model.
            arguments = Bundle().apply { putSerializable("init_model", ResPageV2InitModel(resId)) }
        }
        // commitNow runs the replace at once, so the new page is in place when this returns, and
        // any page already in the content view is dropped.
        supportFragmentManager.beginTransaction().replace(android.R.id.content, page).commitNow()
    }

    override fun onHostRefresh() {
        // A refresh rebuilds the whole page from the same intent.
        refreshPage()
    }

    fun handleClickAction(actionItemData: ActionItemData) {
        // Resolved by CrystalActionHandler with this activity as the context, in the action-item
        // resolver flow.
        CrystalActionHandler.performAction(actionItemData, null, null, null, null, this, FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
    }

    companion object {
        /**
         * Launchers must put the ResInitModel under this key, or refreshPage shows nothing.
         */
        const val KEY_INIT_MODEL = "res_menu_init_model"
    }
}
