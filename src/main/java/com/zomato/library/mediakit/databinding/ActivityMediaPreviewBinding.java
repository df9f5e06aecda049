/*
 * Wraps the inflated media preview layout, whose root is a LinearLayout, and keeps its bottom bar,
 * overlay and horizontal photo strip as fields. inflate builds the view tree and passes it to
 * bind, which looks each child up by id once, so callers reach those views through the fields
 * without further lookups.
 */
package com.zomato.library.mediakit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.zomato.library.mediakit.photos.photos.view.MediaPreviewBottomContainer;
import com.zomato.library.mediakit.photos.photos.view.MediaPreviewOverlay;

/**
 * View binding of activity_media_preview (the preview of picked photos before upload).
 */
public final class ActivityMediaPreviewBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MediaPreviewBottomContainer bottomContainer;

    @NonNull
    public final MediaPreviewOverlay overlay;

    @NonNull
    public final RecyclerView viewPager;

    private ActivityMediaPreviewBinding(@NonNull LinearLayout rootView,
            @NonNull MediaPreviewBottomContainer bottomContainer, @NonNull MediaPreviewOverlay overlay,
            @NonNull RecyclerView viewPager) {
        this.rootView = rootView;
        this.bottomContainer = bottomContainer;
        this.overlay = overlay;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMediaPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach set to false gives the root layout params that suit
        // that parent, while attaching is left to attachToParent; passing true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_media_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMediaPreviewBinding bind(@NonNull View rootView) {
        // The root must be the LinearLayout the layout declares, or the cast throws; each child is
        // found by its id beneath that root.
        return new ActivityMediaPreviewBinding((LinearLayout) rootView, rootView.findViewById(R.id.bottom_container),
                rootView.findViewById(R.id.overlay), rootView.findViewById(R.id.view_pager));
    }
}
