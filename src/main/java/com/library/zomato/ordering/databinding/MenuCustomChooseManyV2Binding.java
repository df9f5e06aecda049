/*
 * Binds the menu_custom_choose_many_v2 layout in the same way as MenuCustomChooseManyBinding, but
 * the view under the shared id checkbox_group is cast to ZCheckableStripGroupV2. The inflate
 * overloads inflate the layout and pass its root to bind, which throws a NullPointerException
 * naming checkbox_group when that child is absent. Only the root LinearLayout and the one group
 * are held.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.google.android.play.core.appupdate.ViewBindingUtils;
import com.zomato.ui.atomiclib.molecules.ZCheckableStripGroupV2;

public final class MenuCustomChooseManyV2Binding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ZCheckableStripGroupV2 checkboxGroup;

    private MenuCustomChooseManyV2Binding(@NonNull LinearLayout rootView,
        @NonNull ZCheckableStripGroupV2 checkboxGroup) {
        this.rootView = rootView;
        this.checkboxGroup = checkboxGroup;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MenuCustomChooseManyV2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root unattached and without container layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MenuCustomChooseManyV2Binding inflate(@NonNull LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false even when attaching, so bind receives the layout's own
        // root; parent must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.menu_custom_choose_many_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MenuCustomChooseManyV2Binding bind(@NonNull View rootView) {
        int id = R.id.checkbox_group;
        // A view found under checkbox_group that is not a ZCheckableStripGroupV2 fails this cast
        // with ClassCastException.
        ZCheckableStripGroupV2 checkboxGroup = (ZCheckableStripGroupV2) ViewBindingUtils.findChildViewById(rootView, id);
        if (checkboxGroup == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new MenuCustomChooseManyV2Binding((LinearLayout) rootView, checkboxGroup);
    }
}
