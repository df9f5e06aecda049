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

/**
 * A fragment whose view starts as a stub: the subclass's layout (getLayoutResourceId()) is inflated
 * into it once the fragment's view exists, bound with getLayoutBinding(), and handed to
 * onViewInflated() together with the saved state.
 */
public abstract class LazyStubFragment extends Fragment {

    @Nullable
    private ViewBinding viewBinding;

    public abstract int getLayoutResourceId();

    /** Binds the views of the inflated layout; throws when one of them is missing. */
    @NonNull
    public abstract ViewBinding getLayoutBinding(@NonNull View inflatedView);

    /** Runs once the layout is inflated and bound; getViewBinding() holds the binding. */
    public void onViewInflated(@NonNull View view, @Nullable Bundle bundle) {
    }

    /** Whether the app's aerobar (the bar of ongoing orders) may show over this screen. */
    public boolean shouldShowAerobarInFragment() {
        return true;
    }

    /** The binding of the inflated layout; null before it is inflated and after the view is destroyed. */
    @Nullable
    public ViewBinding getViewBinding() {
        return viewBinding;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        ViewStub stub = new ViewStub(inflater.getContext());
        stub.setLayoutResource(getLayoutResourceId());
        root.addView(stub, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View inflated = ((ViewStub) ((ViewGroup) view).getChildAt(0)).inflate();
        viewBinding = getLayoutBinding(inflated);
        onViewInflated(inflated, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        viewBinding = null;
        super.onDestroyView();
    }
}
