/*
 * Wraps the inflated write-review layout, whose root is a FrameLayout, and keeps fourteen of its
 * children as final fields: buttons, the tag-aware text field, the rating bar, two photo rows, two
 * toast snippets, an empty-state view and the tag popup with its content frame. inflate builds the
 * tree and passes its root to bind. bind looks each child up once by id and hands the results to
 * the private constructor in the order of its parameters, so every field is set before the binding
 * is returned.
 */
package com.zomato.library.mediakit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.zomato.android.zcommons.nocontentview.NoContentView;
import com.zomato.library.mediakit.photos.photos.view.ZGalleryPhotoRow;
import com.zomato.library.mediakit.reviews.writereview.tag.NitroTagEditText;
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.ZV2ImageTextSnippetType10;
import com.zomato.ui.lib.organisms.snippets.ratingBar.ZStarRatingBar;

/**
 * View binding of fragment_write_review (the write-a-review page).
 */
public final class WriteReviewBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ImageButton dismissButton;

    @NonNull
    public final NitroTagEditText editText;

    /**
     * This row and photoRow share a type but come from different ids, gallery_photo_row and
     * photo_row.
     */
    @NonNull
    public final ZGalleryPhotoRow galleryPhotoRow;

    @NonNull
    public final NoContentView noContentView;

    @NonNull
    public final ZGalleryPhotoRow photoRow;

    /**
     * Both toast snippets share a type; this one is found by photo_toast_snippet and
     * reviewToastSnippet by review_toast_snippet.
     */
    @NonNull
    public final ZV2ImageTextSnippetType10 photoToastSnippet;

    @NonNull
    public final Button postButton;

    @NonNull
    public final ZStarRatingBar ratingBar;

    @NonNull
    public final ImageButton ratingPromptButton;

    @NonNull
    public final ZV2ImageTextSnippetType10 reviewToastSnippet;

    @NonNull
    public final LinearLayout tagContainer;

    /**
     * The tag popup's list; tagPopupContent is the FrameLayout looked up by tag_popup_content.
     */
    @NonNull
    public final RecyclerView tagPopup;

    @NonNull
    public final FrameLayout tagPopupContent;

    private WriteReviewBinding(@NonNull FrameLayout rootView, @NonNull ImageButton backButton,
            @NonNull ImageButton dismissButton, @NonNull NitroTagEditText editText,
            @NonNull ZGalleryPhotoRow galleryPhotoRow, @NonNull NoContentView noContentView,
            @NonNull ZGalleryPhotoRow photoRow, @NonNull ZV2ImageTextSnippetType10 photoToastSnippet,
            @NonNull Button postButton, @NonNull ZStarRatingBar ratingBar, @NonNull ImageButton ratingPromptButton,
            @NonNull ZV2ImageTextSnippetType10 reviewToastSnippet, @NonNull LinearLayout tagContainer,
            @NonNull RecyclerView tagPopup, @NonNull FrameLayout tagPopupContent) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.dismissButton = dismissButton;
        this.editText = editText;
        this.galleryPhotoRow = galleryPhotoRow;
        this.noContentView = noContentView;
        this.photoRow = photoRow;
        this.photoToastSnippet = photoToastSnippet;
        this.postButton = postButton;
        this.ratingBar = ratingBar;
        this.ratingPromptButton = ratingPromptButton;
        this.reviewToastSnippet = reviewToastSnippet;
        this.tagContainer = tagContainer;
        this.tagPopup = tagPopup;
        this.tagPopupContent = tagPopupContent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WriteReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated against parent so it gets layout params that suit it, while
        // attaching is left to the flag; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_write_review, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WriteReviewBinding bind(@NonNull View rootView) {
        // Each findViewById result takes its type from the constructor parameter in the same
        // place, so the lookups must keep the parameters' order. If two lookups of different types
        // swap places, the code still compiles but a cast fails when bind runs. If the two
        // ZGalleryPhotoRow lookups or the two snippet lookups swap places, nothing fails and the
        // fields point at each other's views. The root must be a FrameLayout, or the cast throws.
        return new WriteReviewBinding((FrameLayout) rootView, rootView.findViewById(R.id.back_button),
                rootView.findViewById(R.id.dismiss_button), rootView.findViewById(R.id.edit_text),
                rootView.findViewById(R.id.gallery_photo_row), rootView.findViewById(R.id.no_content_view),
                rootView.findViewById(R.id.photo_row), rootView.findViewById(R.id.photo_toast_snippet),
                rootView.findViewById(R.id.post_button), rootView.findViewById(R.id.rating_bar), rootView.findViewById(R.id.rating_prompt_button),
                rootView.findViewById(R.id.review_toast_snippet), rootView.findViewById(R.id.tag_container),
                rootView.findViewById(R.id.tag_popup), rootView.findViewById(R.id.tag_popup_content));
    }
}
