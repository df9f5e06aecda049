/*
 * Holds the unlock page header's views as final fields, filled in by a subclass constructor, plus
 * a view model reference that starts null and can be reassigned. It declares no binding logic, so
 * executeBindings and the other abstract ViewDataBinding hooks are left to the subclass.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.red.nitro.unlockflow.viewModel.UnlockFlowViewModel;
import com.zomato.ui.atomiclib.atom.ZTextView;

/** Binding of the gold unlock page's header (UnlockFlowBinding binds it): its image in a container, title and subtitle. */
public abstract class BaseUnlockFlowBinding extends ViewDataBinding {

    @NonNull
    public final ImageView image;
    @NonNull
    public final FrameLayout imageContainer;
    @NonNull
    public final ZTextView subtitle;
    @NonNull
    public final ZTextView title;
    /**
     * Public and non-final: a subclass or caller assigns it after construction, and null stands
     * for no model attached.
     */
    @Nullable
    public UnlockFlowViewModel viewModel;

    protected BaseUnlockFlowBinding(Object bindingComponent, View root, ImageView image, FrameLayout imageContainer,
            ZTextView subtitle, ZTextView title) {
        // The 1 reserves one observed local field slot in ViewDataBinding for the subclass to
        // register.
        super(bindingComponent, root, 1);
        this.image = image;
        this.imageContainer = imageContainer;
        this.subtitle = subtitle;
        this.title = title;
    }
}
