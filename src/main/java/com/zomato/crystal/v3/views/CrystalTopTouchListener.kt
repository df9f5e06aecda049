package com.zomato.crystal.v3.views

import android.view.MotionEvent
import com.zomato.crystal.view.ActionListener
import com.zomato.crystal.view.CrystalTouchHandler
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Forwards item actions to the view model and handles touches on the map for the bottom sheet.
 */
class CrystalTopTouchListener(fragment: CrystalTopFragmentV3, val mode: Int) : ActionListener,
    CrystalTouchHandler.TouchEventListener {
    val fragment: CrystalTopFragmentV3 = fragment

    /**
     * With no view model the action is dropped.
     */
    override fun onItemAction(actionItemData: ActionItemData?) {
        fragment.viewModel?.handleActionItem(actionItemData)
    }

    /**
     * Both modes run the same steps. On ACTION_DOWN and ACTION_UP, the disallow-intercept request
     * on mBottomSheetView is cleared; per ViewGroup behavior this passes up to its ancestors, so
     * they may intercept touches again. Other actions, such as move or cancel, and a null event
     * change nothing.
     */
    override fun onTouchEvent(event: MotionEvent?) {
        when(mode){
            1-> {
                val action = event?.action
                if (action == MotionEvent.ACTION_DOWN) {
                    fragment.mBottomSheetView?.requestDisallowInterceptTouchEvent(false)
                } else if (action == MotionEvent.ACTION_UP) {
                    fragment.mBottomSheetView?.requestDisallowInterceptTouchEvent(false)
                }
            }
            else->{
                val action = event?.action
                if (action == MotionEvent.ACTION_DOWN) {
                    fragment.mBottomSheetView?.requestDisallowInterceptTouchEvent(false)
                } else if (action == MotionEvent.ACTION_UP) {
                    fragment.mBottomSheetView?.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
    }
}
