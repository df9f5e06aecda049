/*
 * Holds the views of qd_layout_crystal_snippet_v2_type_1, all found elsewhere and passed in; the
 * constructor only copies each argument into its field. Four ConstraintLayouts are kept apart:
 * rootView, which getRoot returns, plus containerView, rootLayout and subtitle1Container. The
 * fields are public and final, so a view can be read directly but never swapped after
 * construction.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTag;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem;
import com.zomato.ui.lib.organisms.snippets.crystal.ImageTextTag;

/** Binding of qd_layout_crystal_snippet_v2_type_1; CrystalSnippetType1View looks the views up and builds it. */
public final class QdLayoutCrystalSnippetV2Type1Binding implements ViewBinding {

    /**
     * Public as well as returned by getRoot, so code may use either; getRoot widens it to View.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * bottomButton and rightButton are both ZButtons; only the field name tells them apart.
     */
    @NonNull
    public final ZButton bottomButton;

    @NonNull
    public final ConstraintLayout containerView;

    @NonNull
    public final ZTextView footerData;

    @NonNull
    public final ZRoundedImageView image;

    @NonNull
    public final View imageGradient;

    @NonNull
    public final ImageTextTag imageTextTag;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final ZIconFontTextView overlayIcon;

    @NonNull
    public final ZTextView overlayText;

    @NonNull
    public final RatingSnippetItem ratingSnippet;

    @NonNull
    public final ZButton rightButton;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ZTextView subtitle1;

    @NonNull
    public final ConstraintLayout subtitle1Container;

    @NonNull
    public final ZTag subtitle1Tag;

    @NonNull
    public final ZTextView subtitle2;

    @NonNull
    public final ZTextView subtitle3;

    @NonNull
    public final ZTextView title;

    /**
     * Nineteen views are passed in the same order as the fields. Many share a type (six
     * ZTextViews, four ConstraintLayouts, two ZButtons), so swapping two arguments compiles but
     * binds the wrong view.
     */
    public QdLayoutCrystalSnippetV2Type1Binding(@NonNull ConstraintLayout rootView,
            @NonNull ZButton bottomButton,
            @NonNull ConstraintLayout containerView,
            @NonNull ZTextView footerData,
            @NonNull ZRoundedImageView image,
            @NonNull View imageGradient,
            @NonNull ImageTextTag imageTextTag,
            @NonNull LinearLayout llContainer,
            @NonNull ZIconFontTextView overlayIcon,
            @NonNull ZTextView overlayText,
            @NonNull RatingSnippetItem ratingSnippet,
            @NonNull ZButton rightButton,
            @NonNull ConstraintLayout rootLayout,
            @NonNull ZTextView subtitle1,
            @NonNull ConstraintLayout subtitle1Container,
            @NonNull ZTag subtitle1Tag,
            @NonNull ZTextView subtitle2,
            @NonNull ZTextView subtitle3,
            @NonNull ZTextView title) {
        this.rootView = rootView;
        this.bottomButton = bottomButton;
        this.containerView = containerView;
        this.footerData = footerData;
        this.image = image;
        this.imageGradient = imageGradient;
        this.imageTextTag = imageTextTag;
        this.llContainer = llContainer;
        this.overlayIcon = overlayIcon;
        this.overlayText = overlayText;
        this.ratingSnippet = ratingSnippet;
        this.rightButton = rightButton;
        this.rootLayout = rootLayout;
        this.subtitle1 = subtitle1;
        this.subtitle1Container = subtitle1Container;
        this.subtitle1Tag = subtitle1Tag;
        this.subtitle2 = subtitle2;
        this.subtitle3 = subtitle3;
        this.title = title;
    }

    /**
     * The declared type is View, not ConstraintLayout, so code needing layout methods must cast or
     * use rootView.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
