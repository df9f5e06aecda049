/*
 * Data-binding observable that supplies two counts and a checked state to a toggle.
 */
package com.zomato.ui.android.viewInterface;

import androidx.databinding.Observable;

public interface ObservableToggleData extends Observable {
    int getLeftCount();

    int getRightCount();

    boolean isChecked();
}
