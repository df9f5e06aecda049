/*
 * Handles a click on the "load more comments" row. It swaps the row's icon for a small progress
 * spinner and changes its label to the loading text. It then requests the next page of comments
 * for the photo, starting at the number of comments already held and asking for 10. The reply goes
 * to PhotoCommentsCallback with type 0, which inserts the fetched comments at the front of the
 * photo's list.
 */
package com.application.zomato.gallery;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.application.zomato.R;
import com.library.zomato.commonskit.NetworkKit;
import com.zomato.android.zcommons.legacyViews.NitroTextView;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.commons.network.utils.NetworkUtils;

import java.util.HashMap;

public final class LoadCommentsClickListener implements View.OnClickListener {
    public final /* synthetic */ ZPhotoCommentsLikes commentsLikes;

    public LoadCommentsClickListener(ZPhotoCommentsLikes commentsLikes) {
        this.commentsLikes = commentsLikes;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // A child tagged "progress" means a load is already shown, so taps while the spinner is
        // present send no second request.
        if (view.findViewWithTag("progress") == null) {
            ZPhotoCommentsLikes zPhotoCommentsLikes = this.commentsLikes;
            ProgressBar progressBar = new ProgressBar(zPhotoCommentsLikes.activity, null, android.R.attr.progressBarStyleSmallInverse);
            // Width is a tenth of the screen width.
            progressBar.setLayoutParams(new LinearLayout.LayoutParams(zPhotoCommentsLikes.screenWidth / 10, LinearLayout.LayoutParams.WRAP_CONTENT));
            progressBar.setTag("progress");
            NitroTextView nitroTextView = (NitroTextView) view.findViewWithTag("text_view");
            View imageView = view.findViewWithTag("load_image");
            LinearLayout linearLayout = (LinearLayout) view;
            // The text view is removed and re-added after the spinner so that the spinner comes
            // first in the LinearLayout. The image is removed and not put back.
            linearLayout.removeView(nitroTextView);
            linearLayout.removeView(imageView);
            nitroTextView.setText(ResourceUtils.getString(R.string.loading_comments));
            linearLayout.addView(progressBar);
            linearLayout.addView(nitroTextView);
            // The start offset is the current comment count: with 20 comments held, this asks for
            // 10 comments starting at 20. The values are built as strings and parsed back into
            // ints below.
            String[] args = {zPhotoCommentsLikes.photoDetails.getId(), android.support.v4.media.session.StringConcatUtils.intWithSuffix(zPhotoCommentsLikes.photoDetails.getComments().size(), ""), "10"};
            String photoId = args[0];
            int start = Integer.parseInt(args[1]);
            int count = Integer.parseInt(args[2]);
            HashMap params = NetworkUtils.getDefaultParams();
            // Type 0 makes the callback cast its target to ZPhotoCommentsLikes and report through
            // onCommentsLoaded.
            NetworkKit.createService(PhotoCommentsApi.class).getComments(photoId, start, count, params).enqueue(new PhotoCommentsCallback(zPhotoCommentsLikes, 0));
        }
    }
}
