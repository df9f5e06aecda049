/*
 * Holds typed references to the generic cart layout's views, so callers need no lookups by ID.
 * inflate builds the layout and passes its root to bind. bind finds each view once and hands them
 * all to the private constructor. Every field is final, so a binding never changes after it is
 * made. Four views are required, and bind throws when one is absent; the info container and
 * checkout button may be null.
 */
package com.zomato.cartkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader;

/** Binds R.layout.generic_cart. */
public final class GenericCartBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout contentView;

    @NonNull
    public final FrameLayout contentContainer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final FrameLayout bottomContainer;

    @Nullable
    public final FrameLayout infoContainer;

    @Nullable
    public final ZButtonWithLoader checkoutButton;

    private GenericCartBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout contentView,
            @NonNull FrameLayout contentContainer, @NonNull RecyclerView recyclerView,
            @NonNull FrameLayout bottomContainer, @Nullable FrameLayout infoContainer,
            @Nullable ZButtonWithLoader checkoutButton) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.contentContainer = contentContainer;
        this.recyclerView = recyclerView;
        this.bottomContainer = bottomContainer;
        this.infoContainer = infoContainer;
        this.checkoutButton = checkoutButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GenericCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed with attach set to false so the root still gets layout params made
        // by that parent, and it is added by hand only when asked. attachToParent true needs a
        // non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.generic_cart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GenericCartBinding bind(@NonNull View rootView) {
        // id always holds the ID being looked up, so breaking out of the labelled block names the
        // missing view. For example, if the recycler view is absent, id is R.id.recyclerView when
        // the message is built.
        int id = R.id.contentView;
        missingId: {
            LinearLayout contentView = rootView.findViewById(id);
            if (contentView == null) break missingId;
            id = R.id.contentContainer;
            FrameLayout contentContainer = rootView.findViewById(id);
            if (contentContainer == null) break missingId;
            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) break missingId;
            id = R.id.bottomContainer;
            FrameLayout bottomContainer = rootView.findViewById(id);
            if (bottomContainer == null) break missingId;
            // The root must itself be a FrameLayout, or the cast throws. The last two views are
            // looked up without a check, so they are null when absent.
            return new GenericCartBinding((FrameLayout) rootView, contentView, contentContainer, recyclerView,
                    bottomContainer, rootView.findViewById(R.id.infoContainer), rootView.findViewById(R.id.checkoutButton));
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
