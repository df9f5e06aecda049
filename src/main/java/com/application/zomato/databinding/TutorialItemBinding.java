/*
 * Abstract data-binding base for a tutorial list item: an icon with title and subtitle text inside
 * a RelativeLayout, with the ItemTutorialVM kept in viewModel for subclasses to bind.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.red.screens.search.recyclerview.viewmodel.ItemTutorialVM;
import com.zomato.ui.atomiclib.atom.ZCircularImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class TutorialItemBinding extends ViewDataBinding {
    
    @NonNull
    public final RelativeLayout container;
    
    @NonNull
    public final ZCircularImageView icon;
    
    @NonNull
    public final ZTextView subtitleText;
    
    @NonNull
    public final ZTextView titleText;
    
    public ItemTutorialVM viewModel;
    
    /**
     * Parameter order (title, icon, container, subtitle) differs from field order, so callers must
     * pass views in this order; one observer slot is reserved.
     */
    public TutorialItemBinding(Object obj, View view, ZTextView ztextview, ZCircularImageView zcircularimageview, RelativeLayout relativelayout, ZTextView ztextview1) {
        super(obj, view, 1);
        titleText = ztextview;
        icon = zcircularimageview;
        container = relativelayout;
        subtitleText = ztextview1;
    }
}
