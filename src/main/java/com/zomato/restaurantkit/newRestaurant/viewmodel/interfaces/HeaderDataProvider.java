/*
 * Observable source for a header's title, subtitle, action text, colour, maximum count and title
 * visibility.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces;

import androidx.databinding.Observable;

public interface HeaderDataProvider extends Observable {

    public abstract String getActionText();

    public abstract int getColor();

    public abstract int getMaxCount();

    public abstract String getSubtitle();

    public abstract String getTitle();

    public abstract boolean isTitleVisible();

}
