/*
 * Click listener bound to one item at construction; each click hands that item to onItemClicked of
 * the stored callback and ignores which View was clicked.
 */
package com.application.zomato.settings.generic.viewHolders;

import android.view.View;

import com.application.zomato.settings.generic.data.NitroListItemData;
import com.application.zomato.settings.generic.interfaces.NitroItemActionCallback;

public final class NitroItemClickListener implements View.OnClickListener {
    public final NitroItemActionCallback listener;
    public final NitroListItemData item;

    public NitroItemClickListener(NitroItemActionCallback nitroItemActionCallback, NitroListItemData nitroListItemData) {
        this.listener = nitroItemActionCallback;
        this.item = nitroListItemData;
    }

    @Override
    public final void onClick(View view) {
        NitroItemActionCallback nitroItemActionCallback = this.listener;
        // A null callback turns every click into a no-op.
        if (nitroItemActionCallback != null) {
            nitroItemActionCallback.onItemClicked(this.item);
        }
    }
}
