/*
 * Binds the information strip layout, a FrameLayout root with one ZTextView. Only bind is offered,
 * so the caller supplies an already inflated view. bind looks the text view up by id and throws a
 * NullPointerException naming the id when it is missing.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZTextView;

/** Binding of information_strip_layout: the strip that tells why the cart can't be checked out. */
public final class InformationStripLayoutBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ZTextView informationText;

    /**
     * Private, so bind is the only way to build one.
     */
    private InformationStripLayoutBinding(@NonNull FrameLayout rootView, @NonNull ZTextView informationText) {
        this.rootView = rootView;
        this.informationText = informationText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InformationStripLayoutBinding bind(@NonNull View rootView) {
        int id = R.id.information_text;
        ZTextView informationText = rootView.findViewById(id);
        if (informationText != null) {
            return new InformationStripLayoutBinding((FrameLayout) rootView, informationText);
        }
        // Reached only when the lookup returned null; the root is cast only on success, so a
        // missing view is reported before any cast.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
