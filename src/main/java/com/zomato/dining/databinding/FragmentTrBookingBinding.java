package com.zomato.dining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;

/** Binds R.layout.fragment_tr_booking: the table-booking page and its aerobar. */
public final class FragmentTrBookingBinding implements ViewBinding {
    @NonNull private final FrameLayout rootView;
    @NonNull public final TrBookingAerobarBinding aerobarLayout;

    private FragmentTrBookingBinding(@NonNull FrameLayout rootView, @NonNull TrBookingAerobarBinding aerobarLayout) {
        this.rootView = rootView;
        this.aerobarLayout = aerobarLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTrBookingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_tr_booking, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentTrBookingBinding((FrameLayout) root,
                TrBookingAerobarBinding.bind(root.findViewById(R.id.aerobar_layout)));
    }
}
