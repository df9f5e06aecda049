package com.application.zomato.user.drawer

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.zomato.commons.common.ConsumableEvent
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.lang.ref.WeakReference

/**
 * Handles taps on the side drawer's rows in [activityRef]'s drawer: a tapped row's action comes on
 * [actionEvent] for the drawer to run; [clickActionListener] is the drawer's host.
 */
class DrawerClickHandlerImpl(
    val activityRef: WeakReference<FragmentActivity?>,
    val clickActionListener: DrawerFragment.DrawerListener?,
) {
    val actionEvent: MutableLiveData<ConsumableEvent<ActionItemData>>? = MutableLiveData()
}
