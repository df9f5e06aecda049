/*
 * Abstract data binding that keeps the five views of one action button and the view model bound to
 * them; a concrete subclass supplies the views through the constructor and implements
 * setViewModel.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.newRestaurant.viewmodel.RestaurantActionViewModel;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * The generated base of R.layout.res_info_bar_button_layout's binding (UserActionButtonBinding): one action button
 * of the restaurant page, bound to its RestaurantActionViewModel.
 */
public abstract class ActionButtonBindingBase extends ViewDataBinding {
    @NonNull
    public final ZIconFontTextView iconView;
    @NonNull
    public final LinearLayout iconContainer;
    @NonNull
    public final ZTextView titleView;
    @NonNull
    public final ZTextView subtitleView;
    @NonNull
    public final ZTextView footerView;
    /**
     * Starts null, as the constructor never sets it; protected so the subclass can read it when
     * binding.
     */
    @Nullable
    protected RestaurantActionViewModel mViewModel;

    protected ActionButtonBindingBase(Object bindingComponent, View root, ZIconFontTextView iconView,
            LinearLayout iconContainer, ZTextView titleView, ZTextView subtitleView, ZTextView footerView) {
        // The last argument is ViewDataBinding's count of locally observed fields, here one.
        super(bindingComponent, root, 1);
        this.iconView = iconView;
        this.iconContainer = iconContainer;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
    }

    /**
     * Left to the concrete binding; the annotation allows null.
     */
    public abstract void setViewModel(@Nullable RestaurantActionViewModel viewModel);
}
