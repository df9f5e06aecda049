/*
 * List callback that is told when a selection is cleared or confirmed.
 */
package com.application.zomato.settings.generic.interfaces;

public interface ListSelectionCallback extends ListItemCallback {
    void onSelectionCleared();

    void onSelectionConfirmed();
}
