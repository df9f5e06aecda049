/*
 * Collapses the likes section of a ZPhotoCommentsLikes on click. It clears the expanded flag,
 * resets the arrow icon and sets two count labels to the single-like string: one found in the
 * supplied header view and one in ZPhotoCommentsLikes itself. It then refreshes the likes adapter
 * when there are likes and finally calls toggleLikesView(true).
 */
package com.application.zomato.gallery;

import android.view.View;
import android.widget.ImageView;

import com.application.zomato.R;
import com.zomato.android.zcommons.legacyViews.NitroTextView;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.zdatakit.userModals.Follow;

import java.util.ArrayList;

public final class CollapseLikesClickListener implements View.OnClickListener {
    public final /* synthetic */ View headerView;
    public final /* synthetic */ ZPhotoCommentsLikes commentsLikes;

    public CollapseLikesClickListener(ZPhotoCommentsLikes zPhotoCommentsLikes, View view) {
        this.commentsLikes = zPhotoCommentsLikes;
        this.headerView = view;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ZPhotoCommentsLikes zPhotoCommentsLikes = this.commentsLikes;
        // Written straight onto the shared ZPhotoCommentsLikes instance, so any other listener
        // holding it sees the collapsed state.
        zPhotoCommentsLikes.isExpanded = false;
        ((ImageView) zPhotoCommentsLikes.findViewById(R.id.arrow_down)).setImageDrawable(ResourceUtils.context.getDrawable(R.drawable.pointer));
        ((NitroTextView) this.headerView.findViewById(R.id.gallery_likes_header_count)).setText(ResourceUtils.getString(R.string.one_like_camel_case));
        ((NitroTextView) zPhotoCommentsLikes.findViewById(R.id.gallery_likes_header_counter)).setText(ResourceUtils.getString(R.string.one_like_camel_case));
        ArrayList<Follow> arrayList = this.commentsLikes.likesList;
        // A null or empty likes list skips the adapter refresh, but toggleLikesView still runs.
        if (!(arrayList == null || arrayList.isEmpty())) {
            ZPhotoCommentsLikes.LikesAdapter likesAdapter = this.commentsLikes.likesAdapter;
            if (likesAdapter != null) {
                // Points the adapter at the current list before notifying, so the refresh shows
                // the latest likes.
                likesAdapter.likes = zPhotoCommentsLikes.likesList;
                likesAdapter.notifyDataSetChanged();
            }
        }
        this.commentsLikes.toggleLikesView(true);
    }
}
