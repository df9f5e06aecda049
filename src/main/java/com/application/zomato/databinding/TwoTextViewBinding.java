/*
 * View binding that holds two text views and no bound variables.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZTextView;

public final class TwoTextViewBinding implements ViewBinding {
    
    @NonNull
    public final ZTextView primaryText;
    
    @NonNull
    public final ZTextView secondaryText;
    
    public TwoTextViewBinding(@NonNull ZTextView ztextview, @NonNull ZTextView ztextview1) {
        primaryText = ztextview;
        secondaryText = ztextview1;
    }
    
    /**
     * The primary text view is returned as the root, so callers get that view itself rather than a
     * parent of both.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return primaryText;
    }
}
