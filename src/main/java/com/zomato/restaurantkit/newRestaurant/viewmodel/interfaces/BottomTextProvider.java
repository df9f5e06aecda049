/*
 * Observable source for a bottom text, plus per-index item text, visibility and selection, and a
 * loading-more state.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces;

import androidx.databinding.Observable;

public interface BottomTextProvider extends Observable {

    public abstract String getBottomText();

    public abstract String getItemText(int index);

    public abstract void setSelectedIndex(int index);

    boolean isItemVisible(int index);

    boolean isLoadingMore();
}
