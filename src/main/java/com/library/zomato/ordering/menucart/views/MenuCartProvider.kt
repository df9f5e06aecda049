/*
 * Declares what the screen hosting the menu and cart hands to its pages: screen-wide events as
 * LiveData of ConsumableEvent, the results of the four instruction pages, three keyboard flags and
 * the views of its layout. Events and views may be null, while the logged-in event, the
 * instruction results and the keyboard flags are always returned.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.menucart.models.SpecialInstructionResult
import com.zomato.android.zcommons.baseClasses.ActivityResultData
import com.zomato.commons.common.ConsumableEvent
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.Resource
import com.zomato.crystal.data.InstructionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.molecules.VSearchBar

/**
 * What the menu and cart screen provides to the pages it hosts: the screen-wide events they observe,
 * the results of the instruction pages, the keyboard's state and the menu page's views.
 */
interface MenuCartProvider {

    /**
     * The nine event getters from here down to the activity result event may return null, so a
     * page observes them only when they are present.
     */
    fun getMenuRefreshEvent(): LiveData<ConsumableEvent<Any>>?

    fun getMenuCartUpdateLive(): LiveData<ConsumableEvent<Any>>?

    fun getProMembershipEvent(): LiveData<ConsumableEvent<Any>>?

    fun getCartItemUpdateEvent(): LiveData<ConsumableEvent<Any>>?

    fun getCartStatusEvent(): LiveData<ConsumableEvent<Resource.Status>>?

    fun getActionItemEvent(): LiveData<ConsumableEvent<ActionItemData>>?

    fun getInstructionsEvent(): LiveData<ConsumableEvent<List<InstructionData>>>?

    fun getInstructionsMapEvent(): LiveData<ConsumableEvent<HashMap<String, InstructionData>>>?

    fun getActivityResultEvent(): MutableLiveData<ConsumableEvent<ActivityResultData>>?

    fun getLoggedInEvent(): SingleLiveEvent<Void>

    /**
     * The four results are MutableLiveData, so a page can post a result into one as well as
     * observe it.
     */
    fun getSpecialInstructionResult(): MutableLiveData<ConsumableEvent<SpecialInstructionResult>>

    fun getCartInstructionResult(): MutableLiveData<ConsumableEvent<SpecialInstructionResult>>

    fun getMenuInstructionResult(): MutableLiveData<ConsumableEvent<SpecialInstructionResult>>

    fun getCustomisationInstructionResult(): MutableLiveData<ConsumableEvent<SpecialInstructionResult>>

    /** True while the soft keyboard is shown. */
    fun getKeyboardStateLiveData(): MutableLiveData<Boolean>

    fun getKeyboardVisibilityLiveData(): MutableLiveData<Boolean>

    fun getLocalLiveDataForKeyboardShownAndHidden(): MutableLiveData<Boolean>

    /**
     * Every view getter below is nullable, so each caller must cope with a host that lacks that
     * view.
     */
    fun getMenuFragment(): MenuFragment?

    fun getSearchBar(): VSearchBar?

    fun getRootLayout(): ConstraintLayout?

    fun getBottomContainer(): View?

    fun getRestaurantContextView(): View?

    fun getPreviousCartCardsContainer(): LinearLayout?

    fun getMenuShadowView(): View?
}
