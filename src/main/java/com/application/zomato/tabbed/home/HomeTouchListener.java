/*
 * Handles touches according to an id fixed at construction. Most branches only read a static
 * member of another class and consume the event by returning true. Id 1 stops parents from
 * intercepting while the finger is down or moving, and lets them intercept again on release. Id 5
 * turns a release into a click on the view.
 */
package com.application.zomato.tabbed.home;

import android.view.MotionEvent;
import android.view.View;

import com.library.zomato.ordering.searchv14.filterv14.FilterV14Fragment;
import com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartFragment;
import com.zomato.library.locations.address.v2.views.LocationMapFragment;
import com.zomato.library.locations.address.v2.views.SaveAddressFragment;
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type76.ZV2ImageTextSnippetType76;

import payments.zomato.paymentkit.paymentspagev5.ui.PaymentOptionsFragment;
import payments.zomato.paymentkit.promoforward.views.NoneEligibleFragment;

public final class HomeTouchListener implements View.OnTouchListener {
    /**
     * Ids 0 to 6 each select their own branch, and any other value goes to the default branch.
     */
    public final int id;

    public HomeTouchListener(int id) {
        this.id = id;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.id) {
            case 0:
                int i = HomePipLifecycleObserver.CLASS_INIT_VALUE;
                return true;
            case 1:
                FilterV14Fragment.Companion companion = FilterV14Fragment.Companion;
                int action = motionEvent.getAction();
                // Down and move keep ancestors from intercepting, so a scrolling parent cannot
                // take over the gesture. Returning false leaves these events unconsumed, so the
                // view still handles them.
                if (action == MotionEvent.ACTION_DOWN) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                } else if (action != MotionEvent.ACTION_UP) {
                    // Other actions, such as ACTION_CANCEL, are consumed and leave the parent's
                    // intercept setting as it was.
                    if (action != MotionEvent.ACTION_MOVE) {
                        return true;
                    }
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    return false;
                } else {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                    return true;
                }
                return false;
            case 2:
                ZomatoPayV3CartFragment.Companion companion2 = ZomatoPayV3CartFragment.Companion;
                return true;
            case 3:
                LocationMapFragment.LocationMapFragmentCompanion locationMapFragmentCompanion = LocationMapFragment.LocationMapFragmentCompanion;
                return true;
            case 4:
                SaveAddressFragment.SaveAddressCompanion saveAddressCompanion = SaveAddressFragment.SaveAddressCompanion;
                return true;
            case 5:
                int i2 = ZV2ImageTextSnippetType76.CLASS_INIT_VALUE;
                // Returning true skips View.onTouchEvent, so performClick is what runs the click
                // listener. A null view is skipped.
                if (view != null && motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    view.performClick();
                }
                return true;
            case 6:
                PaymentOptionsFragment.Companion companion3 = PaymentOptionsFragment.Companion;
                return true;
            default:
                NoneEligibleFragment.Companion companion4 = NoneEligibleFragment.Companion;
                return true;
        }
    }
}
