/*
 * Collapses the likes section of a ZPhotoCommentsLikes on click, writing the photo's real like
 * count into the labels. It clears the expanded flag and resets the arrow icon. It fills the count
 * label in the supplied header view and the one in ZPhotoCommentsLikes, then refreshes the likes
 * adapter when likes exist and calls toggleLikesView(true).
 */
package com.application.zomato.gallery;

import android.view.View;
import android.widget.ImageView;

import com.application.zomato.R;
import com.zomato.android.zcommons.legacyViews.NitroTextView;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.zdatakit.userModals.Follow;

import java.util.ArrayList;

public final class CollapseLikesCountClickListener implements View.OnClickListener {
    public final /* synthetic */ View headerView;
    public final /* synthetic */ ZPhotoCommentsLikes commentsLikes;

    public CollapseLikesCountClickListener(ZPhotoCommentsLikes zPhotoCommentsLikes, View view) {
        this.commentsLikes = zPhotoCommentsLikes;
        this.headerView = view;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ZPhotoCommentsLikes zPhotoCommentsLikes = this.commentsLikes;
        zPhotoCommentsLikes.isExpanded = false;
        ((ImageView) zPhotoCommentsLikes.findViewById(R.id.arrow_down)).setImageDrawable(ResourceUtils.context.getDrawable(R.drawable.pointer));
        ((NitroTextView) this.headerView.findViewById(R.id.gallery_likes_header_count)).setText(ResourceUtils.getFormattedString(R.string.n_likes_camel_case, zPhotoCommentsLikes.photoDetails.getLikesCount()));
        ((NitroTextView) zPhotoCommentsLikes.findViewById(R.id.gallery_likes_header_counter)).setText(ResourceUtils.getFormattedString(R.string.n_likes_camel_case, zPhotoCommentsLikes.photoDetails.getLikesCount()));
        ArrayList<Follow> arrayList = this.commentsLikes.likesList;
        // A null or empty likes list leaves the adapter alone, and the view is still toggled
        // below.
        if (!(arrayList == null || arrayList.isEmpty())) {
            ZPhotoCommentsLikes.LikesAdapter likesAdapter = this.commentsLikes.likesAdapter;
            if (likesAdapter != null) {
                likesAdapter.likes = zPhotoCommentsLikes.likesList;
                likesAdapter.notifyDataSetChanged();
            }
        }
        // Runs on every click, after the labels and adapter are updated.
        this.commentsLikes.toggleLikesView(true);
    }
}
