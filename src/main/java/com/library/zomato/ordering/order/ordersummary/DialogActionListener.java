/*
 * Closes an action dialog from either button: the negative button cancels it and the positive
 * button dismisses it.
 */
package com.library.zomato.ordering.order.ordersummary;

import com.zomato.ui.atomiclib.snippets.dialog.ActionDialog;

public final class DialogActionListener implements ActionDialog.ActionListener {
    @Override
    public final void onNegativeClick(ActionDialog dialog) {
        dialog.cancel();
    }

    @Override
    public final void onPositiveClick(ActionDialog dialog) {
        dialog.dismiss();
    }
}
