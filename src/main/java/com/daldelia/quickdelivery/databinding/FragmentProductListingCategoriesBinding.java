/*
 * Binds the product-listing categories layout, a FrameLayout root holding one RecyclerView.
 * inflate creates the layout and passes it to bind. bind looks up the RecyclerView by id and
 * throws a NullPointerException naming that id if it is absent.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;

public final class FragmentProductListingCategoriesBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView categoriesRv;

    /**
     * Private, so instances come only from inflate or bind.
     */
    private FragmentProductListingCategoriesBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView categoriesRv) {
        this.rootView = rootView;
        this.categoriesRv = categoriesRv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProductListingCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the parent's layout params apply; attaching happens separately and
        // only on request.
        View root = inflater.inflate(R.layout.fragment_product_listing_categories, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProductListingCategoriesBinding bind(@NonNull View rootView) {
        int id = R.id.categories_rv;
        RecyclerView categoriesRv = rootView.findViewById(id);
        if (categoriesRv != null) {
            return new FragmentProductListingCategoriesBinding((FrameLayout) rootView, categoriesRv);
        }
        // getResourceName turns the int id into its full name, of the form
        // package:id/categories_rv, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
