package com.application.zomato.settings.generic.interfaces;

import com.application.zomato.settings.generic.data.NitroListItemData;

/**
 * Told when a list row (or its button) is tapped.
 */
public interface NitroItemActionCallback extends ListItemCallback {
    void onItemClicked(NitroListItemData nitroListItemData);
}
