/*
 * Observable source that supplies both the data and the action listener used to render a
 * FeedHeaderSnippet header.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces;

import androidx.databinding.Observable;

import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;

public interface FeedHeaderProvider extends Observable {

    public abstract FeedHeaderSnippet.ActionListener getHeaderAction();

    public abstract FeedHeaderSnippet.Data getHeaderData();

}
