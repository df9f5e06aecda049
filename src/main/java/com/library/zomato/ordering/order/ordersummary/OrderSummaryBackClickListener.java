/*
 * Click listener that turns any click into a back press on the order summary activity it was built
 * with, whatever the type value.
 */
package com.library.zomato.ordering.order.ordersummary;

import android.view.View;

import com.zomato.android.zcommons.baseinterface.BaseCommonsActivity;

public final class OrderSummaryBackClickListener implements View.OnClickListener {
    public final int type;
    public final OrderSummaryActivity activity;

    public OrderSummaryBackClickListener(OrderSummaryActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BaseCommonsActivity currentActivity = this.activity;
        // Both branches call onBackPressed in the same way, so the type does not change the
        // result. For example, type 0 and type 3 behave identically.
        switch (this.type) {
            case 0:
                int i = OrderSummaryActivity.x;
                currentActivity.onBackPressed();
                return;
            default:
                int i2 = OrderSummaryActivity.x;
                currentActivity.onBackPressed();
                return;
        }
    }
}
