package com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces;

import androidx.databinding.Observable;

/**
 * Observable source for bottom text, per-item text, visibility and loading state.
 */
public interface BottomTextProvider extends Observable {

    public abstract String getBottomText();

    public abstract String getItemText(int i);

    public abstract void setSelectedIndex(int i);

    boolean isItemVisible(int i);

    boolean isLoadingMore();
}
