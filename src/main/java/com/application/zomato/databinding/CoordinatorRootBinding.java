/*
 * View binding that stores its CoordinatorLayout root unchanged and returns it from getRoot; it
 * holds no other views and no binding state.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class CoordinatorRootBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final CoordinatorLayout rootView;

    public CoordinatorRootBinding(@NonNull CoordinatorLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
