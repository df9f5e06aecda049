/*
 * Handles the done key on the photo comment input. When actions are allowed and the input isn't
 * blank, it rewrites tagged spans into {uid:N} placeholders and builds a ZComment. A logged-in
 * user's comment is added to the photo's list at once, the count header is updated and
 * AddCommentAsyncTask is started. A logged-out user is sent to login with request code 200. Either
 * way the input is then cleared, unfocused and the keyboard hidden. When actions are blocked, the
 * input is cleared and CommonLib.handleActionBlocked takes over.
 */
package com.application.zomato.gallery;

import android.content.Intent;
import android.os.AsyncTask;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.application.zomato.R;
import com.application.zomato.app.CommonLib;
import com.application.zomato.login.ZomatoActivity;
import com.library.zomato.jumbo2.Jumbo;
import com.zomato.android.zcommons.legacyViews.NitroTextView;
import com.zomato.commons.helpers.BasePreferencesManager;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.commons.logging.AppLogger;
import com.zomato.restaurantkit.newRestaurant.data.user.User;
import com.zomato.restaurantkit.newRestaurant.uploadManager.manager.UploadManager;
import com.zomato.restaurantkit.newRestaurant.uploadManager.upload.async.AddCommentAsyncTask;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.zdatakit.restaurantModals.ZComment;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;

import java.util.ArrayList;
import java.util.HashMap;

public final class PhotoCommentSubmitListener implements TextView.OnEditorActionListener {
    public final /* synthetic */ ZPhotoCommentsLikes commentsLikes;

    public PhotoCommentSubmitListener(ZPhotoCommentsLikes commentsLikes) {
        this.commentsLikes = commentsLikes;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        boolean loggedIn;
        // Only IME_ACTION_DONE is handled. Any other action returns false untouched.
        if (actionId == android.view.inputmethod.EditorInfo.IME_ACTION_DONE) {
            boolean actionAllowed = CommonLib.isActionAllowed();
            ZPhotoCommentsLikes zPhotoCommentsLikes = this.commentsLikes;
            if (actionAllowed) {
                // A blank or whitespace-only input is consumed without posting, clearing the field
                // or hiding the keyboard.
                if (zPhotoCommentsLikes.commentInput.getText().toString().trim().equals("")) {
                    return true;
                }
                ZComment zComment = new ZComment();
                HashMap hashMap = new HashMap();
                SpannableStringBuilder text = (SpannableStringBuilder) zPhotoCommentsLikes.commentInput.getText();
                // Maps each tag span in the input to the user id it refers to. StyleSpans missing
                // from this map are left as plain text.
                HashMap<StyleSpan, Integer> tagMapping = zPhotoCommentsLikes.commentInput.getTagMapping();
                // Works on a copy, so inserting placeholders does not change the text still shown
                // in the input field.
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
                StyleSpan[] styleSpanArr = (StyleSpan[]) spannableStringBuilder.getSpans(0, spannableStringBuilder.length(), StyleSpan.class);
                for (int i = 0; i < styleSpanArr.length; i++) {
                    StyleSpan styleSpan = styleSpanArr[i];
                    if (tagMapping.containsKey(styleSpan)) {
                        Integer num = tagMapping.get(styleSpan);
                        // Span positions are read from the builder for each span, after any
                        // earlier replacements have shifted the text.
                        String taggedText = spannableStringBuilder.subSequence(spannableStringBuilder.getSpanStart(styleSpan), spannableStringBuilder.getSpanEnd(styleSpan)).toString();
                        // Example: a span mapped to 17 over a tagged name is replaced by
                        // "{uid:17}", and the map records 17 with the name's original text, so the
                        // server text carries ids while the map keeps the display names.
                        spannableStringBuilder.replace(spannableStringBuilder.getSpanStart(styleSpan), spannableStringBuilder.getSpanEnd(styleSpan), "{uid:" + num.intValue() + "}");
                        hashMap.put(num, taggedText);
                    }
                }
                zComment.setText(spannableStringBuilder.toString());
                zComment.setCommentTagMap(hashMap);
                zComment.setTimestamp(System.currentTimeMillis());
                // A stored uid above 0 counts as logged in. The default 0 or a negative value
                // takes the login branch instead.
                if (BasePreferencesManager.getInt("uid", 0) > 0) {
                    loggedIn = true;
                } else {
                    loggedIn = false;
                }
                if (loggedIn) {
                    // A blank text after rewriting skips both the local update and the upload, but
                    // the input is still cleared below.
                    if (!zComment.getText().trim().equals("")) {
                        try {
                            if (zPhotoCommentsLikes.photoDetails != null) {
                                // The comment is flagged as in progress before it enters the list,
                                // and stays flagged while the upload runs.
                                zComment.setEditCommentRunning(true);
                                User user = new User();
                                // The local user gets the post_comment string as its name and the
                                // stored uid as its id.
                                user.setName(ResourceUtils.getString(R.string.post_comment));
                                user.setId(BasePreferencesManager.getInt("uid", 0));
                                zComment.setUser(user);
                                ZPhotoDetails zPhotoDetails = zPhotoCommentsLikes.photoDetails;
                                // The count is raised locally before the upload. Going from 0 to 1
                                // selects the one_comment header, and going from 4 to 5 shows
                                // n_comments formatted with 5.
                                zPhotoDetails.setCommentsCount(zPhotoDetails.getCommentsCount() + 1);
                                if (zPhotoCommentsLikes.photoDetails.getCommentsCount() == 1) {
                                    ((NitroTextView) zPhotoCommentsLikes.findViewById(R.id.comment_popup_header)).setText(ResourceUtils.getString(R.string.one_comment));
                                } else if (zPhotoCommentsLikes.photoDetails.getCommentsCount() > 1) {
                                    ((NitroTextView) zPhotoCommentsLikes.findViewById(R.id.comment_popup_header)).setText(ResourceUtils.getFormattedString(R.string.n_comments, zPhotoCommentsLikes.photoDetails.getCommentsCount()));
                                }
                                ArrayList<ZComment> comments = zPhotoCommentsLikes.photoDetails.getComments();
                                // A null list is replaced by a new list holding only this comment,
                                // which is then stored back with setComments.
                                if (comments != null) {
                                    comments.add(zComment);
                                } else {
                                    comments = new ArrayList<>();
                                    comments.add(zComment);
                                }
                                zPhotoCommentsLikes.photoDetails.setComments(comments);
                                ListView listView = zPhotoCommentsLikes.commentsListView;
                                if (listView != null && listView.getAdapter() != null) {
                                    // When the ListView has header or footer views, its adapter is
                                    // a HeaderViewListAdapter wrapper, so the inner
                                    // CommentsAdapter is unwrapped to be notified.
                                    if (zPhotoCommentsLikes.commentsListView.getAdapter() instanceof HeaderViewListAdapter) {
                                        ((ZPhotoCommentsLikes.CommentsAdapter) ((HeaderViewListAdapter) zPhotoCommentsLikes.commentsListView.getAdapter()).getWrappedAdapter()).notifyDataSetChanged();
                                    } else {
                                        ((ZPhotoCommentsLikes.CommentsAdapter) zPhotoCommentsLikes.commentsListView.getAdapter()).notifyDataSetChanged();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // An exception in the local update is logged, and the upload below
                            // still runs when photo details exist.
                            AppLogger.logException(e);
                        }
                        // Without photo details the comment is neither uploaded nor tracked.
                        if (zPhotoCommentsLikes.photoDetails != null) {
                            UploadManager.getInstance();
                            int targetId = zPhotoCommentsLikes.targetId;
                            String id = zPhotoCommentsLikes.photoDetails.getId();
                            // Arguments are the comment, targetId as a string and the photo id.
                            // Task results go to UploadManager.callbackHandler.
                            new AddCommentAsyncTask(UploadManager.callbackHandler).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, zComment, android.support.v4.media.session.StringConcatUtils.intWithSuffix(targetId, ""), id);
                            Jumbo.logEvent("posted_photo_comment", "photo_page", "", "", "button_tap");
                        }
                    }
                } else {
                    // The value 200 is both put in the intent extras and passed as the request
                    // code to startActivityForResult.
                    Intent intent = ZomatoActivity.createIntent(zPhotoCommentsLikes.activity, "ReviewAddComment");
                    intent.putExtra("REQUEST_CODE", 200);
                    zPhotoCommentsLikes.startActivityForResult(intent, 200);
                }
                // Reached after both the posting path and the login path.
                zPhotoCommentsLikes.commentInput.setText("");
                try {
                    zPhotoCommentsLikes.commentInput.clearFocus();
                } catch (Exception e) {
                    AppLogger.logException(e);
                }
                ViewUtils.hideKeyboard(zPhotoCommentsLikes.activity);
            } else {
                zPhotoCommentsLikes.commentInput.setText("");
                try {
                    zPhotoCommentsLikes.commentInput.clearFocus();
                } catch (Exception e) {
                    AppLogger.logException(e);
                }
                // When actions are blocked, no comment is built and the typed text is discarded
                // before the handler runs.
                CommonLib.handleActionBlocked(false, zPhotoCommentsLikes.activity, "ReviewAddComment", null);
            }
        }
        return false;
    }
}
