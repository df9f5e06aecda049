/*
 * Holds the views of the crystal toolbar layout, all passed in already found. The constructor only
 * stores them and does no lookups, so each argument must come from the same inflated layout whose
 * root is rootView. The fields are final, so the binding stays tied to that one inflation.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.zomato.ui.atomiclib.atom.ZTextView;

/** Binding of crystal_toolbar_layout; BindingInflater looks the views up and builds it. */
public final class CrystalToolbarLayoutBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout headerPillContainer;

    @NonNull
    public final ZTextView headerSubtitle;

    @NonNull
    public final ZTextView headerSubtitle2;

    @NonNull
    public final ZTextView headerSubtitle3;

    @NonNull
    public final ZTextView headerTitle;

    @NonNull
    public final ImageView toolbarArrowBack;

    @NonNull
    public final LinearLayout toolbarInnerContainer;

    /**
     * Arguments are stored unchanged; views from two different inflations would make getRoot and
     * the fields refer to different trees.
     */
    public CrystalToolbarLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout headerPillContainer,
            @NonNull ZTextView headerSubtitle,
            @NonNull ZTextView headerSubtitle2,
            @NonNull ZTextView headerSubtitle3,
            @NonNull ZTextView headerTitle,
            @NonNull ImageView toolbarArrowBack,
            @NonNull LinearLayout toolbarInnerContainer) {
        this.rootView = rootView;
        this.headerPillContainer = headerPillContainer;
        this.headerSubtitle = headerSubtitle;
        this.headerSubtitle2 = headerSubtitle2;
        this.headerSubtitle3 = headerSubtitle3;
        this.headerTitle = headerTitle;
        this.toolbarArrowBack = toolbarArrowBack;
        this.toolbarInnerContainer = toolbarInnerContainer;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return this.rootView;
    }
}
