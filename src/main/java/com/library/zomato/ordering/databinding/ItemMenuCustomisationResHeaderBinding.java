/*
 * Binds the item_menu_customisation_res_header layout, whose root must be a LinearLayout, to four
 * typed child references. bind checks res_rating, res_title, seperator and timerTag in that order
 * and throws NullPointerException naming the first absent id. The inflate overloads inflate the
 * layout and pass its root to bind, and ItemMenuCustomisationHeaderBinding.bind calls this bind on
 * its layout_res_header child.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.google.android.play.core.appupdate.ViewFinder;
import com.zomato.ui.atomiclib.atom.ZSeparator;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem;
import com.zomato.ui.lib.snippets.ZImageTagView;

public final class ItemMenuCustomisationResHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    public final RatingSnippetItem resRating;
    public final ZTextView resTitle;
    public final ZSeparator seperator;
    public final ZImageTagView timerTag;

    private ItemMenuCustomisationResHeaderBinding(@NonNull LinearLayout rootView, @NonNull RatingSnippetItem resRating, @NonNull ZTextView resTitle, @NonNull ZSeparator seperator, @NonNull ZImageTagView timerTag) {
        this.rootView = rootView;
        this.resRating = resRating;
        this.resTitle = resTitle;
        this.seperator = seperator;
        this.timerTag = timerTag;
    }

    @NonNull
    public static ItemMenuCustomisationResHeaderBinding bind(@NonNull View view) {
        // i tracks the id being looked up, so the exception at the end names whichever of the four
        // is missing; for example, if res_title is absent, i was last set to R.id.res_title.
        int i = R.id.res_rating;
        RatingSnippetItem ratingSnippetItem = (RatingSnippetItem) ViewFinder.findChildViewById(view, i);
        if (ratingSnippetItem != null) {
            i = R.id.res_title;
            ZTextView zTextView = (ZTextView) ViewFinder.findChildViewById(view, i);
            if (zTextView != null) {
                i = R.id.seperator;
                ZSeparator zSeparator = (ZSeparator) ViewFinder.findChildViewById(view, i);
                if (zSeparator != null) {
                    i = R.id.timerTag;
                    ZImageTagView zImageTagView = (ZImageTagView) ViewFinder.findChildViewById(view, i);
                    if (zImageTagView != null) {
                        // The root cast comes last, after all four children are found; a root that
                        // is not a LinearLayout fails here with ClassCastException.
                        return new ItemMenuCustomisationResHeaderBinding((LinearLayout) view, ratingSnippetItem, zTextView, zSeparator, zImageTagView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemMenuCustomisationResHeaderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemMenuCustomisationResHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so that inflate returns the layout root; when z is true, viewGroup
        // must be non-null because addView is called on it.
        View inflate = layoutInflater.inflate(R.layout.item_menu_customisation_res_header, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
