package com.zomato.ui.atomiclib.utils.rv;

import androidx.databinding.BaseObservable;

/**
 * View model of one list row: the row's item is handed in through {@link #setItem}, and bound views
 * follow its changes. Written in Java so that subclasses may take the item as nullable or not.
 */
public abstract class ItemViewModel extends BaseObservable {
    public abstract void setItem(Object item);
}
