/*
 * Click listener that reports the item it was built with to the callback's onItemClicked. The
 * clicked View itself is never passed on, so every click on the same listener reports the same
 * item.
 */
package com.application.zomato.settings.generic.viewHolders;

import android.view.View;

import com.application.zomato.settings.generic.data.NitroListItemData;
import com.application.zomato.settings.generic.interfaces.NitroItemActionCallback;

public final class ButtonClickListener implements View.OnClickListener {
    public final NitroItemActionCallback listener;
    public final NitroListItemData item;

    public ButtonClickListener(NitroItemActionCallback nitroItemActionCallback, NitroListItemData nitroListItemData) {
        this.listener = nitroItemActionCallback;
        this.item = nitroListItemData;
    }

    @Override
    public final void onClick(View view) {
        NitroItemActionCallback nitroItemActionCallback = this.listener;
        // With a null callback the click does nothing.
        if (nitroItemActionCallback != null) {
            nitroItemActionCallback.onItemClicked(this.item);
        }
    }
}
