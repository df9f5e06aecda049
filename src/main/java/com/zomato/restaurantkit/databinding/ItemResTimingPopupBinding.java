/*
 * Fills the timings sheet from a TimingsViewModel, rebuilding both lists of lines from scratch on
 * each bind. setViewModel stores the model, marks it dirty, requests a rebind and executes pending
 * bindings at once, so the views change before it returns. A null model reads as empty everywhere:
 * no lines, no happy-hours section and no disclaimer. No model field is observed, so later changes
 * to the model show only after another set or invalidation.
 */
package com.zomato.restaurantkit.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.zomato.restaurantkit.newRestaurant.v14respage.vm.TimingItemViewModel;
import com.zomato.restaurantkit.newRestaurant.v14respage.vm.TimingsViewModel;

/**
 * Binds R.layout.item_res_timing_popup (the restaurant timings sheet) to its TimingsViewModel: one
 * line per opening-hours and happy-hours entry, the happy-hours section only when it has lines, and
 * the disclaimer.
 */
public class ItemResTimingPopupBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout openingHoursContainer;

    @NonNull
    public final View happyHoursSection;

    @NonNull
    public final LinearLayout happyHoursContainer;

    @NonNull
    public final TextView disclaimer;

    @Nullable
    private TimingsViewModel viewModel;

    /**
     * Starts with every bit set so the binding counts as pending before any model arrives;
     * setViewModel ORs in bit 1 and executeBindings resets it to 0.
     */
    private long dirtyFlags = -1L;

    public ItemResTimingPopupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        openingHoursContainer = root.findViewById(R.id.opening_hours_container);
        happyHoursSection = root.findViewById(R.id.happy_hours_section);
        happyHoursContainer = root.findViewById(R.id.happy_hours_container);
        disclaimer = root.findViewById(R.id.disclaimer);
        setRootTag(root);
    }

    public void setViewModel(@Nullable TimingsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        requestRebind();
        executePendingBindings();
    }

    @Nullable
    public TimingsViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // Reads the field once into a local so every step below works on the same model.
        TimingsViewModel vm = viewModel;
        fill(openingHoursContainer, vm == null ? null : vm.getOpeningHours());
        fill(happyHoursContainer, vm == null ? null : vm.getHappyHours());
        // Hidden unless a model reports happy hours, though the container above is filled from
        // getHappyHours either way.
        happyHoursSection.setVisibility(vm != null && vm.getHasHappyHours() ? View.VISIBLE : View.GONE);
        CharSequence note = vm == null || vm.getDisclaimer() == null ? null : vm.getDisclaimer().getText();
        disclaimer.setText(note);
        // A null or zero-length note hides the view.
        disclaimer.setVisibility(note == null || note.length() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Old lines are removed first so repeated binds do not pile up; each item then becomes a plain
     * TextView in list order, and a null list leaves the container empty.
     */
    private static void fill(LinearLayout container, @Nullable java.util.List<TimingItemViewModel> items) {
        container.removeAllViews();
        if (items == null) return;
        for (TimingItemViewModel item : items) {
            TextView line = new TextView(container.getContext());
            line.setText(item.getText());
            container.addView(line);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The variable id is not checked: any TimingsViewModel or null is set, and anything else
        // is refused by returning false.
        if (variable instanceof TimingsViewModel || variable == null) {
            setViewModel((TimingsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Unlike setViewModel, this only requests a rebind, so the views update when pending
            // bindings are next executed.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
