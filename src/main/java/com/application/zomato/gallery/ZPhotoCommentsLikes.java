/*
 * Shows a photo's comments and its likers in one screen, switching between the two lists. onCreate
 * reads the photo, target id and likers from the intent, then builds the comment list with a
 * load-more header row and the likers list behind a tappable header. The shared ZPhotoDetails is
 * what both the comments adapter and the delete result read and change. Deletion runs through
 * UploadManager: a long press asks for confirmation, and onUploadFinished later removes the
 * comment and lowers the count only if the server reports success. onCommentsLoaded resets the
 * load-more row after a page of earlier comments arrives or fails.
 */
package com.application.zomato.gallery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;

import com.application.zomato.R;
import com.zomato.android.zcommons.legacyViews.NitroTextView;
import com.zomato.android.zcommons.uploadManager.UploadManagerListener;
import com.zomato.commons.helpers.BasePreferencesManager;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.restaurantkit.newRestaurant.uploadManager.manager.UploadManager;
import com.zomato.ui.atomiclib.snippets.dialog.ActionDialog;
import com.zomato.zdatakit.restaurantModals.ZComment;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;
import com.zomato.zdatakit.userModals.Follow;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A photo's comments and likes: earlier comments load page by page, a typed comment is posted,
 * one's own comment is deleted on a long press (it leaves the list once the server has deleted it), and the likes
 * header opens the list of likers.
 */
public class ZPhotoCommentsLikes extends AppCompatActivity implements UploadManagerListener {
    public static final String EXTRA_PHOTO = "photo";
    public static final String EXTRA_TARGET_ID = "target_id";
    public static final String EXTRA_LIKES = "likes";

    public Activity activity;
    public int screenWidth;
    public int targetId;
    public ZPhotoDetails photoDetails;
    public ArrayList<Follow> likesList;
    public LikesAdapter likesAdapter;
    public boolean isExpanded;
    public TagEditText commentInput;
    public ListView commentsListView;
    private ListView likesListView;
    private LinearLayout loadMoreRow;
    private View loadImage;

    public static Intent newIntent(Context context, ZPhotoDetails photo, int targetId, ArrayList<Follow> likes) {
        return new Intent(context, ZPhotoCommentsLikes.class).putExtra(EXTRA_PHOTO, photo).putExtra(EXTRA_TARGET_ID, targetId).putExtra(EXTRA_LIKES, likes);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_comments_likes);
        activity = this;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        photoDetails = (ZPhotoDetails) getIntent().getSerializableExtra(EXTRA_PHOTO);
        targetId = getIntent().getIntExtra(EXTRA_TARGET_ID, 0);
        // The likers arrive as a serialized extra; a missing extra leaves this null, which
        // LikesAdapter treats as zero likers.
        likesList = (ArrayList<Follow>) getIntent().getSerializableExtra(EXTRA_LIKES);
        commentInput = findViewById(R.id.comment_input);
        commentInput.setOnEditorActionListener(new PhotoCommentSubmitListener(this));

        showCommentsCount();
        // The activity hears the outcome of delete requests from here on, until onDestroy
        // unregisters it.
        UploadManager.getInstance().addCallback(this);

        commentsListView = findViewById(R.id.comments_list);
        // Inflated with the list as parent but not attached, so it takes the list's layout params
        // and is then added as a header.
        loadMoreRow = (LinearLayout) getLayoutInflater().inflate(R.layout.photo_comments_load_more, commentsListView, false);
        // Kept in a field because onCommentsLoaded clears the row's children and must put this
        // same image back.
        loadImage = loadMoreRow.findViewWithTag("load_image");
        loadMoreRow.setOnClickListener(new LoadCommentsClickListener(this));
        commentsListView.addHeaderView(loadMoreRow);
        commentsListView.setAdapter(new CommentsAdapter());
        // List positions count the header row, so 1 is subtracted here. For example, the first
        // comment sits at position 1 and becomes index 0, while the load-more row gives -1, which
        // confirmDelete rejects.
        commentsListView.setOnItemLongClickListener((parent, view, position, id) -> confirmDelete(position - commentsListView.getHeaderViewsCount()));
        updateLoadMoreRow();

        likesListView = findViewById(R.id.likes_list);
        View likesListHeader = getLayoutInflater().inflate(R.layout.photo_likes_header, likesListView, false);
        likesListView.addHeaderView(likesListHeader);
        likesAdapter = new LikesAdapter();
        likesAdapter.likes = likesList;
        likesListView.setAdapter(likesAdapter);
        // With exactly one like a different click listener is chosen than for two or more.
        likesListHeader.setOnClickListener(photoDetails.getLikesCount() == 1 ? new CollapseLikesClickListener(this, likesListHeader) : new CollapseLikesCountClickListener(this, likesListHeader));
        ((NitroTextView) findViewById(R.id.gallery_likes_header_counter)).setText(photoDetails.getLikesCount() == 1 ? ResourceUtils.getString(R.string.one_like_camel_case) : ResourceUtils.getFormattedString(R.string.n_likes_camel_case, photoDetails.getLikesCount()));
        // The first tap marks the header expanded, turns the arrow up and swaps in the likers
        // list; any later tap is passed to the likers list header's own click listener.
        findViewById(R.id.likes_header).setOnClickListener(v -> {
            if (!isExpanded) {
                isExpanded = true;
                ((ImageView) findViewById(R.id.arrow_down)).setImageDrawable(ResourceUtils.context.getDrawable(R.drawable.pointer_up));
                toggleLikesView(false);
            } else {
                likesListHeader.performClick();
            }
        });
        // The screen opens on the comments, with the likers list hidden.
        toggleLikesView(true);
    }

    private void showCommentsCount() {
        int count = photoDetails.getCommentsCount();
        ((NitroTextView) findViewById(R.id.comment_popup_header)).setText(count == 1 ? ResourceUtils.getString(R.string.one_comment) : ResourceUtils.getFormattedString(R.string.n_comments, count));
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate.
        UploadManager.getInstance().removeListener(this);
        super.onDestroy();
    }

    @Override
    public void onUploadStarted(int requestType, int uploadId, Object data) {
    }

    /**
     * A comment deleted on the server (its id is the upload id) leaves the list and the count; one the server kept
     * stays, no longer marked as being changed.
     */
    @Override
    public void onUploadFinished(int requestType, int uploadId, int status, Object data, int responseCode, boolean isSuccess, String message, String response, Object extra) {
        ArrayList<ZComment> comments = photoDetails.getComments();
        for (ZComment comment : comments) {
            // Only delete results count, matched by comparing the upload id as text with the
            // comment id; for example, upload id 57 matches the comment whose id is "57".
            if (requestType == UploadManager.REQUEST_TYPE_DELETE_COMMENT && String.valueOf(uploadId).equals(comment.getId())) {
                comment.setEditCommentRunning(false);
                if (isSuccess) {
                    // Removing inside the for-each loop does not break iteration, because the
                    // method returns right after without taking another step.
                    comments.remove(comment);
                    photoDetails.setComments(comments);
                    photoDetails.setCommentsCount(photoDetails.getCommentsCount() - 1);
                    showCommentsCount();
                    ((BaseAdapter) ((android.widget.HeaderViewListAdapter) commentsListView.getAdapter()).getWrappedAdapter()).notifyDataSetChanged();
                } else {
                    Toast.makeText(this, ResourceUtils.getString(R.string.error_try_again), Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }

    /**
     * Shows the comments, or the likers in their place.
     */
    public void toggleLikesView(boolean showComments) {
        commentsListView.setVisibility(showComments ? View.VISIBLE : View.GONE);
        commentInput.setVisibility(showComments ? View.VISIBLE : View.GONE);
        likesListView.setVisibility(showComments ? View.GONE : View.VISIBLE);
    }

    /**
     * A page of earlier comments came (or failed): the load-more row is reset and the list shown again.
     */
    public void onCommentsLoaded(Boolean loaded) {
        // A row holding a "progress" view is still showing a load in progress. Its children are
        // replaced by the saved image and the text view, and the text goes back to the
        // load-earlier label.
        View progress = loadMoreRow.findViewWithTag("progress");
        if (progress != null) {
            NitroTextView text = loadMoreRow.findViewWithTag("text_view");
            loadMoreRow.removeAllViews();
            loadMoreRow.addView(loadImage);
            loadMoreRow.addView(text);
            text.setText(ResourceUtils.getString(R.string.load_earlier_comments));
        }
        // On failure the row is reset but the list and the count stay as they were.
        if (!loaded) {
            Toast.makeText(this, ResourceUtils.getString(R.string.error_try_again), Toast.LENGTH_SHORT).show();
            return;
        }
        updateLoadMoreRow();
        ((BaseAdapter) ((android.widget.HeaderViewListAdapter) commentsListView.getAdapter()).getWrappedAdapter()).notifyDataSetChanged();
    }

    private void updateLoadMoreRow() {
        // The row shows while fewer comments are loaded than the photo has. For example, 10 loaded
        // of 25 shows it, and 25 of 25 hides it.
        loadMoreRow.setVisibility(photoDetails.getComments().size() < photoDetails.getCommentsCount() ? View.VISIBLE : View.GONE);
    }

    private boolean confirmDelete(int position) {
        ArrayList<ZComment> comments = photoDetails.getComments();
        // The index is checked before use, since the long-press index can be -1 for the header
        // row.
        if (position < 0 || position >= comments.size()) {
            return false;
        }
        ZComment comment = comments.get(position);
        // Only the user's own comments can be deleted: the author's id must equal the stored "uid"
        // preference (default 0), and the comment must have an id. Returning false leaves the long
        // press unconsumed.
        if (comment.getUser() == null || comment.getUser().getId() != BasePreferencesManager.getInt("uid", 0) || comment.getId() == null) {
            return false;
        }
        // The comment, the photo id, the numeric comment id and the list index go to the dialog's
        // listener.
        new ActionDialog(this, getString(R.string.delete_comment_confirm), getString(R.string.delete), getString(android.R.string.cancel),
                new DeleteCommentDialogListener(comment, photoDetails.getId(), Integer.parseInt(comment.getId()), position)).show();
        return true;
    }

    /**
     * The comments loaded so far, oldest first.
     */
    public class CommentsAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // The count is read from photoDetails on every call, so removals and newly loaded
            // pages appear after notifyDataSetChanged.
            return photoDetails.getComments().size();
        }

        @Override
        public ZComment getItem(int position) {
            return photoDetails.getComments().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView != null ? convertView : getLayoutInflater().inflate(R.layout.photo_comment_item, parent, false);
            ZComment comment = getItem(position);
            ((NitroTextView) view.findViewById(R.id.comment_user)).setText(comment.getUser() != null ? comment.getUser().getName() : null);
            ((NitroTextView) view.findViewById(R.id.comment_text)).setText(comment.getText());
            return view;
        }
    }

    /**
     * The people who liked the photo.
     */
    public static class LikesAdapter extends BaseAdapter {
        /**
         * Set directly by onCreate; it may be null.
         */
        public ArrayList<Follow> likes;

        @Override
        public int getCount() {
            return likes == null ? 0 : likes.size();
        }

        @Override
        public Follow getItem(int position) {
            return likes.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled views are cast to NitroTextView, which holds because this adapter only ever
            // creates NitroTextView rows.
            NitroTextView view = convertView != null ? (NitroTextView) convertView : new NitroTextView(parent.getContext());
            view.setText(getItem(position).getName());
            return view;
        }
    }

    /**
     * The comment field; users tagged in it are bold spans, each mapped to the user's id.
     */
    public static class TagEditText extends AppCompatEditText {
        /**
         * The getter returns this same map rather than a copy, so callers add and remove tag spans
         * in it directly.
         */
        private final HashMap<StyleSpan, Integer> tagMapping = new HashMap<>();

        public TagEditText(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public HashMap<StyleSpan, Integer> getTagMapping() {
            return tagMapping;
        }
    }
}
