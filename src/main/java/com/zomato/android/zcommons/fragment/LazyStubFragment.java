package com.zomato.android.zcommons.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.zomato.android.zcommons.baseClasses.ComponentProvider;

/**
 * A fragment whose own layout (getLayoutResourceId()) is held in a ViewStub and inflated only when
 * the fragment first resumes, so pages that are created but never shown (e.g. in a pager) cost no
 * inflation. The inflated layout is bound with getLayoutBinding() (kept as getViewBinding()) and
 * handed to onViewInflated() with the saved state. Written in Java so that its subclasses may read
 * the binding both as viewBinding and as getViewBinding().
 */
public abstract class LazyStubFragment extends Fragment {

    @Nullable
    private ViewStub viewStub;
    @Nullable
    private Bundle savedState;
    @Nullable
    private ViewBinding viewBinding;
    private boolean viewInflated;

    public abstract int getLayoutResourceId();

    /** Binds the views of the inflated layout; throws when one of them is missing. */
    @NonNull
    public abstract ViewBinding getLayoutBinding(@NonNull View inflatedView);

    /** Runs once the layout is inflated and bound. */
    public abstract void onViewInflated(@NonNull View view, @Nullable Bundle savedInstanceState);

    /** Whether the app's aerobar (the bar of ongoing orders) may show over this screen. */
    public boolean shouldShowAerobarInFragment() {
        return true;
    }

    /** The binding of the inflated layout; null before it is inflated and after the view is destroyed. */
    @Nullable
    public ViewBinding getViewBinding() {
        return viewBinding;
    }

    /**
     * A component of [clazz] that the host provides: the parent fragment, else the activity, when it
     * is one itself or a ComponentProvider that has one; null when neither does.
     */
    @Nullable
    public <T> T get(@NonNull Class<T> clazz) {
        for (Object parent : new Object[] {getParentFragment(), getActivity()}) {
            if (parent == null) {
                continue;
            }
            if (clazz.isInstance(parent)) {
                return clazz.cast(parent);
            }
            if (parent instanceof ComponentProvider) {
                T component = ((ComponentProvider) parent).get(clazz);
                if (component != null) {
                    return component;
                }
            }
        }
        return null;
    }

    /** True once the layout has been inflated into this fragment's view. */
    public boolean isViewInflated() {
        return viewInflated;
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        viewStub = new ViewStub(inflater.getContext());
        viewStub.setLayoutResource(getLayoutResourceId());
        root.addView(viewStub, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        viewInflated = false;
        savedState = savedInstanceState;
        return root;
    }

    /**
     * A view made again (e.g. a pager's page brought back) while the fragment keeps child fragments
     * gets its layout at once: the children are put back in their containers, which are in it.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!getChildFragmentManager().getFragments().isEmpty()) {
            inflateStub();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        inflateStub();
    }

    /** Inflates the layout now if it has not been yet. */
    public void inflateStub() {
        if (viewInflated || viewStub == null) {
            return;
        }
        View inflated = viewStub.inflate();
        viewInflated = true;
        viewBinding = getLayoutBinding(inflated);
        onViewInflated(inflated, savedState);
    }

    @Override
    public void onDestroyView() {
        viewStub = null;
        viewBinding = null;
        viewInflated = false;
        super.onDestroyView();
    }
}
