/*
 * Wraps an inflated table-booking aerobar whose root is a LinearLayout. bind resolves its two
 * children once and hands them to the private constructor, which only stores them.
 */
package com.zomato.dining.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;

/** Binds R.layout.tr_booking_aerobar: the table-booking aerobar's accordion icon and the footer it opens. */
public final class TrBookingAerobarBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final ZIconFontTextView accordionIcon;
    @NonNull public final LinearLayout collapsibleContainer;

    private TrBookingAerobarBinding(@NonNull LinearLayout rootView, @NonNull ZIconFontTextView accordionIcon,
            @NonNull LinearLayout collapsibleContainer) {
        this.rootView = rootView;
        this.accordionIcon = accordionIcon;
        this.collapsibleContainer = collapsibleContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TrBookingAerobarBinding bind(@NonNull View rootView) {
        // Java evaluates the arguments left to right, so the root cast runs before either lookup,
        // and a failed cast throws before anything is searched; both findViewById results go
        // straight to the constructor.
        return new TrBookingAerobarBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.accordion_icon), rootView.findViewById(R.id.collapsible_container));
    }
}
