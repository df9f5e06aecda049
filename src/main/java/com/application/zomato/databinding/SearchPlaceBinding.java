/*
 * Abstract data-binding base for a place search screen. It exposes a container, an empty-state
 * view, a progress view, a search field and a submit button as final fields set once by the
 * constructor, and generated subclasses implement setViewModel to store and bind a
 * SearchPlaceViewModel.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.activities.searchplace.SearchPlaceViewModel;
import com.zomato.android.zcommons.legacyViews.editText.SecondarySearchEditText;
import com.zomato.android.zcommons.nocontentview.NoContentView;
import com.zomato.ui.atomiclib.atom.ZUKButton;
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView;

public abstract class SearchPlaceBinding extends ViewDataBinding {
    
    @NonNull
    public final FrameLayout container;
    
    @NonNull
    public final NoContentView noContentView;
    
    @NonNull
    public final ZProgressView progressView;
    
    @NonNull
    public final SecondarySearchEditText searchEditText;
    
    @NonNull
    public final ZUKButton submitButton;
    
    /**
     * Holds the model last given to setViewModel, which subclasses write.
     */
    public SearchPlaceViewModel viewModel;
    
    public SearchPlaceBinding(Object obj, View view, FrameLayout framelayout, NoContentView nocontentview, ZProgressView zprogressview, SecondarySearchEditText secondarysearchedittext, ZUKButton zukbutton) {
        // The 2 reserves two observer slots for the subclass's observed fields.
        super(obj, view, 2);
        container = framelayout;
        noContentView = nocontentview;
        progressView = zprogressview;
        searchEditText = secondarysearchedittext;
        submitButton = zukbutton;
    }
    
    public abstract void setViewModel(SearchPlaceViewModel viewModel);
}
