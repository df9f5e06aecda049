/*
 * Finds the carousel's views once by id in the inflated root and holds a CarouselViewModel.
 * Setting the model only stores it and requests a rebind. executeBindings is empty, so nothing in
 * this class writes to the views; the public fields give direct access to them.
 */
package com.zomato.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.application.zomato.R;
import com.zomato.ui.android.restaurantCarousel.CarouselViewModel;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.molecules.OverflowPagerIndicator;

/**
 * Binds R.layout.carousel_layout (a photo carousel with its page dots and info badge) to its CarouselViewModel.
 */
public class CarouselLayoutBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout carouselContainer;
    @NonNull
    public final ViewPager viewpagerPhotos;
    @NonNull
    public final OverflowPagerIndicator pageIndicator;
    @NonNull
    public final View infoImageBorder;
    @NonNull
    public final ImageView infoImage;
    @NonNull
    public final ZTextView infoText;
    @NonNull
    public final ZTextView curvedTv;
    @Nullable
    private CarouselViewModel viewModel;

    public CarouselLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells ViewDataBinding that there are no observable fields to track, which is why
        // onFieldChange can return false every time.
        super(bindingComponent, root, 0);
        // Each view is looked up once here; the public final fields then hold the same views for
        // the binding's whole life.
        carouselContainer = root.findViewById(R.id.carousel_container);
        viewpagerPhotos = root.findViewById(R.id.viewpager_photos);
        pageIndicator = root.findViewById(R.id.page_indicator);
        infoImageBorder = root.findViewById(R.id.info_image_border);
        infoImage = root.findViewById(R.id.info_image);
        infoText = root.findViewById(R.id.info_text);
        curvedTv = root.findViewById(R.id.curved_tv);
    }

    @NonNull
    public static CarouselLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent follows LayoutInflater.inflate: when it is true the returned view is the
        // parent itself, so the ids are searched under the parent.
        return new CarouselLayoutBinding(null, inflater.inflate(R.layout.carousel_layout, parent, attachToParent));
    }

    /** The pager the carousel turns (the photos' pager). */
    @NonNull
    public ViewPager getCarouselPager() {
        return viewpagerPhotos;
    }

    public void setViewModel(@Nullable CarouselViewModel viewModel) {
        this.viewModel = viewModel;
        requestRebind();
    }

    @Nullable
    public CarouselViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The variable id is ignored. A CarouselViewModel or null is stored and reported as
        // handled; any other type is refused with false. For example, setVariable(5, null) clears
        // the model and returns true.
        if (variable instanceof CarouselViewModel || variable == null) {
            setViewModel((CarouselViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // False even right after setViewModel requests a rebind, because executeBindings has
        // nothing to apply.
        return false;
    }
}
