/*
 * Gives typed access to the views of the inflated qd_layout_crystal_snippet_type_2 layout. inflate
 * builds the view tree, adds it to the parent only when asked, and hands the root to the private
 * constructor. The constructor looks up each child by id once and keeps it in a public final
 * field. The two button rows get no typed fields; each is exposed as a small ViewBinding whose
 * getRoot returns the row view found by id.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem;

/** Binding of qd_layout_crystal_snippet_type_2 (CrystalSnippetType2View); the button rows are their own bindings. */
public final class CrystalSnippetType2Binding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ZRoundedImageView bgImage;

    /**
     * Its getRoot returns the view with id button_layout_1; the row's own children are reached
     * through that view.
     */
    @NonNull
    public final ViewBinding buttonLayout1;

    @NonNull
    public final ViewBinding buttonLayout2;

    @NonNull
    public final View buttonSeparator;

    @NonNull
    public final ZRoundedImageView image;

    @NonNull
    public final View imageGradient;

    @NonNull
    public final FrameLayout leftImageContainer;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final ZIconFontTextView overlayIcon;

    @NonNull
    public final RatingSnippetItem ratingView;

    @NonNull
    public final ZRoundedImageView rightImage;

    @NonNull
    public final ZTextView subtitle;

    @NonNull
    public final ZTextView subtitle2;

    @NonNull
    public final LinearLayout subtitleRatingContainer;

    @NonNull
    public final LinearLayout textLayout;

    @NonNull
    public final ZTextView title;

    /**
     * Only inflate calls this; rootView must be the inflated layout's root, so each id lookup
     * searches that tree.
     */
    private CrystalSnippetType2Binding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.bgImage = rootView.findViewById(R.id.bg_image);
        final View buttonRow1 = rootView.findViewById(R.id.button_layout_1);
        // ViewBinding has the single method getRoot, so a lambda returning the captured row view
        // serves as its binding.
        this.buttonLayout1 = () -> buttonRow1;
        final View buttonRow2 = rootView.findViewById(R.id.button_layout_2);
        this.buttonLayout2 = () -> buttonRow2;
        this.buttonSeparator = rootView.findViewById(R.id.button_separator);
        this.image = rootView.findViewById(R.id.image);
        this.imageGradient = rootView.findViewById(R.id.image_gradient);
        this.leftImageContainer = rootView.findViewById(R.id.left_image_container);
        this.llContainer = rootView.findViewById(R.id.ll_container);
        this.overlayIcon = rootView.findViewById(R.id.overlay_icon);
        this.ratingView = rootView.findViewById(R.id.rating_view);
        this.rightImage = rootView.findViewById(R.id.right_image);
        this.subtitle = rootView.findViewById(R.id.subtitle);
        this.subtitle2 = rootView.findViewById(R.id.subtitle2);
        this.subtitleRatingContainer = rootView.findViewById(R.id.subtitle_rating_container);
        this.textLayout = rootView.findViewById(R.id.text_layout);
        this.title = rootView.findViewById(R.id.title);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The layout is always inflated with attachToParent false, so the view gets the parent's
     * layout params but is not added; it is added afterwards only when asked. So a true
     * attachToParent needs a non-null parent, and the layout's root must be a LinearLayout for the
     * cast.
     */
    @NonNull
    public static CrystalSnippetType2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.qd_layout_crystal_snippet_type_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new CrystalSnippetType2Binding((LinearLayout) root);
    }
}
