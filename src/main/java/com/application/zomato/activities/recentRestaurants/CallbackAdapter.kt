/*
 * Adapts one target object to many callback interfaces. Each override casts `target` to the type
 * that callback needs and forwards to it, so a target of any other type throws ClassCastException.
 * `kind` is read only by `onClick`, and several overrides do nothing or return null.
 */
package com.application.zomato.activities.recentRestaurants

import android.view.View
import androidx.fragment.app.FragmentManager
import com.application.zomato.user.notifications.NotificationActivityCallback
import com.google.android.gms.dynamic.DeferredLifecycleAccess
import com.google.android.gms.dynamic.DeferredLifecycleHelper
import com.google.android.gms.dynamic.LifecycleDelegate
import com.google.android.gms.dynamic.OnDelegateCreatedListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.CrystalTopFragmentV2
import com.library.zomato.ordering.instructions.view.InstructionsFragment
import com.library.zomato.ordering.menucart.tracking.CartTracker
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.genericlisting.view.GenericListingFragment
import com.zomato.android.zcommons.init.CommonsInit
import com.zomato.crystal.communicator.CrystalCommunicator
import com.zomato.crystal.data.CrystalData
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl
import com.zomato.library.mediakit.photos.photos.listeners.PhotosClickListener
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.ClickHandler
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.interfaces.TabData
import com.zomato.ui.lib.molecules.toolbar.ToggleInteractionListener
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalType6ActionHandler

// kind selects which target onClick dispatches to
class CallbackAdapter(val target: Any, val kind: Int) : 
    ClickHandler, 
    OnDelegateCreatedListener<LifecycleDelegate>, 
    OnSuccessListener<Void>, 
    ObjectConstructor<Any>, 
    CrystalType6ActionHandler, 
    CartTracker, 
    ToggleInteractionListener, 
    CrystalCommunicator, 
    PhotosClickListener {
    /**
     * Does nothing; `handleClickAction` is the method that forwards an action to the
     * CrystalTopFragmentV2 view model.
     */
    override fun handleAction(data: ActionItemData?) {
    }
    
    /**
     * The target must be a GenericListingFragment, and it is cast before anything else, so a wrong
     * target fails before any toggle handling. Toggle types "dish_bookmark" and "bookmark" go to
     * the shared communicator. Any other type, including null data, only triggers haptic feedback.
     */
    override fun onToggleButtonClicked(data: ToggleButtonData?, identifier: String?, view: View?) {
        val genericListingFragment = target as GenericListingFragment
        if (data?.toggleType == "dish_bookmark") {
            CommonsInit.communicator.handleToggleButton(data, identifier, null, null)
        } else if (data?.toggleType == "bookmark") {
            CommonsInit.communicator.handleToggleButton(data, identifier, null, null)
        } else {
            view?.performHapticFeedback(android.view.HapticFeedbackConstants.VIRTUAL_KEY, android.view.HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
        }

        // Runs after either branch, so a bookmark toggle that carries a click action is both sent
        // to the communicator and resolved here.
        data?.clickAction?.let {
            genericListingFragment.resolveClickAction(it, FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER, null)
        }
        
    }

    override fun onIconClicked(data: IconData?, view: View?) {
        val genericListingFragment = target as GenericListingFragment
        view?.performHapticFeedback(android.view.HapticFeedbackConstants.VIRTUAL_KEY, android.view.HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
        // Data must not be null: a null value throws here, after the haptic feedback has already
        // played.
        data!!.clickAction?.let {
            genericListingFragment.resolveClickAction(it, FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER, null)
        }

    }

    /**
     * The source argument is ignored; the refresh flag is set first, then cart data is fetched
     * with the "cart" key.
     */
    override fun onTrackEvent(source: String?) {
        val viewModel = target as CartFragmentViewModel
        viewModel.setRefreshCart(true)
        viewModel.fetchCartData("cart", null)

    }
    


    /**
     * No tab data is supplied.
     */
    override fun getTabData(): TabData? {
        return null
    }

    /**
     * Does nothing when the fragment has no view model.
     */
    fun handleClickAction(data: ActionItemData?) {
        val viewModel = (target as CrystalTopFragmentV2).getViewModel()
        viewModel?.handleClickActionUsingInteractionHandler(data)        
    }
    
    override fun refreshTabs() {
    }

    /**
     * The target must be a DeferredLifecycleHelper. After `zac` receives the delegate, each
     * element of the collection from `zab` is passed to `a` together with `zaa(helper)`. That
     * collection is then cleared, so a later call does not run those elements again. Finally `zad`
     * is set to null.
     */
    override fun onDelegateCreated(delegate: LifecycleDelegate) {
        val helper = target as DeferredLifecycleHelper<*>
        DeferredLifecycleAccess.zac(helper, delegate)
        var iterator = DeferredLifecycleAccess.zab(helper).iterator()
        while (iterator.hasNext()) {
            val element = iterator.next()
            DeferredLifecycleAccess.a(element, DeferredLifecycleAccess.zaa(helper))
        }
        DeferredLifecycleAccess.zab(helper).clear()
        DeferredLifecycleAccess.zad(helper, null)
    }

    override fun onClick(view: View?) {
        // For kind 0, the target is a RestaurantListViewModel, and its repository's provider loads
        // restaurants into a DataProviderHost wrapping that repository. Without a provider nothing
        // happens. Any other kind treats the target as a NotificationActivityCallback and
        // refreshes its activity.
        when (kind) {
            0 -> {
                val viewModel = target as RestaurantListViewModel
                val repository = viewModel.repository
                val dataProvider = repository.dataProvider
                if (dataProvider != null) {
                    val host = DataProviderHost(repository)
                    dataProvider.loadRestaurants(host)
                }
            }
            else -> {
                val callback = target as NotificationActivityCallback
                callback.activity.refresh()
            }
        }
    }

    /**
     * The target is another CallbackAdapter whose own target is a TaskCompletionSource. That task
     * is completed with a null result, and the success value is ignored.
     */
    override fun onSuccess(res: Void?) {
        val inner = (target as CallbackAdapter).target
        val tcs = inner as TaskCompletionSource<Void>
        tcs.setResult(null)
    }
    
    /**
     * A null snippet forwards a null click action; nothing happens when the fragment has no view
     * model.
     */
    override fun onSnippetClicked(type: CrystalSnippetDataType6?) {
        val viewModel = (target as InstructionsFragment).viewModel
        viewModel?.handleClickAction(type?.clickAction)

    }

    /**
     * No crystal data or fragment manager is supplied.
     */
    override fun getCrystalData(): CrystalData? {
        return null
    }

    override fun getFragmentManager(): FragmentManager? {
        return null
    }

    /**
     * The target must be a CrystalFragmentV2VMImpl; the tab id comes from it.
     */
    override fun getTabId(): String? {
        val viewModel = target as CrystalFragmentV2VMImpl
        return viewModel.tabId

    }

    /**
     * The primary, secondary, snippet and tertiary action callbacks below do nothing.
     */
    override fun onPrimaryActionClicked(data: ActionItemData?) {
    }

    override fun onSecondaryActionClicked(data: ActionItemData?) {
    }

    override fun onSnippetActionClicked(data: ActionItemData?, type: CrystalSnippetDataType6?) {
    }

    override fun onTertiaryActionClicked(data: ActionItemData?) {
    }

    /**
     * Never returns an object: it always throws JsonIOException, using the target as the message,
     * so the target must be a String.
     */
    override fun construct(): Any {
        throw JsonIOException(target as String)
    }
}
