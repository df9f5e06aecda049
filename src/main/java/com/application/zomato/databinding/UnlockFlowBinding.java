/*
 * Binds an UnlockFlowViewModel to a card made of an image, its container, a title and a subtitle
 * inside a ConstraintLayout root. setVariable with id 566 stores the model, observes it on slot 0
 * and marks bit 1, and onFieldChange turns later property changes into one dirty bit each.
 * executeBindings reads and clears the bits and fetches from the model only the values whose bits
 * are set. It then applies alpha, image, title and subtitle; bit 32, written by invalidateAll,
 * refreshes all of them and also sets up outline clipping on the image views.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.red.nitro.unlockflow.viewModel.UnlockFlowViewModel;
import com.zomato.crystal.v3.views.TypedOutlineProvider;
import com.zomato.ui.android.mvvm.util.BindingUtils;
import com.zomato.ui.atomiclib.atom.ZTextView;

import payments.zomato.paymentkit.ui.TextBindingUtils;

public final class UnlockFlowBinding extends BaseUnlockFlowBinding {
    
    /**
     * Bits: 1 model replaced, 2 property 338, 4 property 332, 8 property 337, 16 property 336, 32
     * full rebind; the masks in executeBindings pair 2 with alpha, 4 with image, 8 with title and
     * 16 with subtitle.
     */
    public long dirtyFlags;
    
    @NonNull
    public final ConstraintLayout rootLayout;
    
    public UnlockFlowBinding(DataBindingComponent bindingcomponent, @NonNull View view) {
        // Five slots with no include table or id map, so every view is found from layout tags.
        this(bindingcomponent, view, ViewDataBinding.mapBindings(bindingcomponent, view, 5, null, null));
    }
    
    private UnlockFlowBinding(DataBindingComponent bindingcomponent, View view, Object[] bindings) {
        super(bindingcomponent, view, (ImageView) bindings[2], (FrameLayout) bindings[1], (ZTextView) bindings[4], (ZTextView) bindings[3]);
        // Every bit is set until invalidateAll narrows the flags to 32.
        dirtyFlags = -1L;
        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the binding tags left on the mapped views.
        rootLayout.setTag(null);
        image.setTag(null);
        imageContainer.setTag(null);
        subtitle.setTag(null);
        title.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        long l;
        synchronized (this) {
            l = dirtyFlags;
            dirtyFlags = 0L;
        }
        // These defaults stay in place when the model is null: alpha 0.0 and null strings.
        float f = 0.0F;
        String s = null;
        UnlockFlowViewModel unlockflowviewmodel = viewModel;
        String s1 = null;
        String s2 = null;
        // 0x3f covers all six bits, so no getter runs when nothing is dirty.
        if ((0x3fL & l) != 0L) {
            // Example: after a title change l is 8, so 8 & 0x31 is 0 and the subtitle is skipped,
            // while 8 & 0x29 is 8 and the title is read.
            if ((l & 0x31L) != 0L && unlockflowviewmodel != null)
                s2 = unlockflowviewmodel.getSubtitle();
            if ((l & 0x25L) != 0L && unlockflowviewmodel != null)
                s1 = unlockflowviewmodel.getImageUrl();
            if ((l & 0x29L) != 0L && unlockflowviewmodel != null)
                s = unlockflowviewmodel.getTitle();
            if ((l & 0x23L) != 0L && unlockflowviewmodel != null)
                f = unlockflowviewmodel.getAlpha();
        }
        // Alpha is applied on bits 1, 2 or 32, so with a null model the root gets alpha 0.0.
        if ((l & 0x23L) != 0L)
            if (ViewDataBinding.getBuildSdkInt() >= 11)
                rootLayout.setAlpha(f);
        // Outline clipping is only set up on a full rebind
        if ((l & 0x20L) != 0L) {
            // Only bit 32 reaches this, so a new model or a property change never reinstalls the
            // outline providers.
            View imageView = image;
            imageView.setOutlineProvider(new TypedOutlineProvider(1));
            imageView.setClipToOutline(true);
            View containerView = imageContainer;
            containerView.setOutlineProvider(new TypedOutlineProvider(1));
            containerView.setClipToOutline(true);
        }
        if ((l & 0x25L) != 0L)
            BindingUtils.loadImage(image, s1, true);
        if ((l & 0x31L) != 0L)
            TextBindingUtils.setText(subtitle, s2, null);
        if ((l & 0x29L) != 0L)
            TextBindingUtils.setText(title, s, null);
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L)
                return true;
        }
        // Has no child bindings, so only its own bits count.
        return false;
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 32 drops the other bits, yet every mask includes 32, so every value is
            // refreshed anyway.
            dirtyFlags = 32L;
        }
        requestRebind();
    }
    
    // Maps view model property ids to dirty bits
    @Override
    public final boolean onFieldChange(int i, Object obj, int j) {
        // Only observer slot 0, the model, is handled; an unknown property id returns false and no
        // rebind follows.
        if (i == 0) {
            if (j == 0)
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
            else if (j == 338)
                synchronized (this) {
                    dirtyFlags |= 2L;
                }
            else if (j == 332)
                synchronized (this) {
                    dirtyFlags |= 4L;
                }
            else if (j == 337)
                synchronized (this) {
                    dirtyFlags |= 8L;
                }
            else if (j == 336)
                synchronized (this) {
                    dirtyFlags |= 16L;
                }
            else
                return false;
            return true;
        }
        return false;
    }
    
    @Override
    public final boolean setVariable(int i, Object obj) {
        // Accepts only id 566; the cast throws for an object of another type.
        if (566 == i) {
            UnlockFlowViewModel unlockflowviewmodel = (UnlockFlowViewModel) obj;
            updateRegistration(0, unlockflowviewmodel);
            viewModel = unlockflowviewmodel;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            // Announces the change under the same id 566 before requesting the rebind.
            notifyPropertyChanged(i);
            super.requestRebind();
            return true;
        }
        return false;
    }
}
