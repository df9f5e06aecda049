/*
 * Relays a check label's state changes to a selection callback. A confirmation calls
 * onSelectionConfirmed, clearing calls onSelectionCleared, and no toggle is ever refused.
 */
package com.application.zomato.settings.generic.viewHolders;

import com.application.zomato.settings.generic.interfaces.ListSelectionCallback;
import com.zomato.ui.android.buttonsNew.ZCheckLabel;

public final class CheckLabelListener implements ZCheckLabel.OnCheckChangeListener {
    public final ListSelectionCallback listener;

    public CheckLabelListener(ListSelectionCallback listSelectionCallback) {
        this.listener = listSelectionCallback;
    }

    @Override
    public final void onCheckConfirmed(ZCheckLabel zCheckLabel) {
        ListSelectionCallback listSelectionCallback = this.listener;
        // With a null callback the change still goes through, but no one is told about it.
        if (listSelectionCallback != null) {
            listSelectionCallback.onSelectionConfirmed();
        }
    }

    @Override
    public final boolean isToggleAllowed(ZCheckLabel zCheckLabel) {
        // Returns true for every label, so this listener never blocks a change.
        return true;
    }

    @Override
    public final void onCheckCleared(ZCheckLabel zCheckLabel) {
        ListSelectionCallback listSelectionCallback = this.listener;
        if (listSelectionCallback != null) {
            listSelectionCallback.onSelectionCleared();
        }
    }
}
