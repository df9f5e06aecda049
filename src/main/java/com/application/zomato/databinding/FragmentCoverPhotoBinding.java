/*
 * Looks up the list and the save button once in the constructor and exposes them as fields. Every
 * ViewDataBinding hook is a no-op, so no data flows through binding and callers fill the views
 * directly.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZButton;

/** Binding of fragment_cover_photo: the photos to pick from and the save button. It has no variables. */
public class FragmentCoverPhotoBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView coverPhotos;
    @NonNull
    public final ZButton saveButton;

    public FragmentCoverPhotoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A local field count of 0 means nothing is observed, so onFieldChange below is never
        // given a field to handle.
        super(bindingComponent, root, 0);
        coverPhotos = root.findViewById(R.id.cover_photos);
        saveButton = root.findViewById(R.id.save_button);
        // Clears any tag left on the root by inflation; setRootTag then records this binding on
        // the root.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
        // Schedules a rebind that reaches the empty executeBindings, so it changes no view.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
