/*
 * Handles the confirm dialog for deleting a photo comment. The negative button cancels the dialog.
 * The positive button marks the comment as being edited, starts a DeleteCommentAsyncTask on the
 * shared thread pool and dismisses the dialog. The photo id, comment id and list position captured
 * at construction are passed to the task as strings.
 */
package com.application.zomato.gallery;

import android.os.AsyncTask;

import com.zomato.restaurantkit.newRestaurant.uploadManager.manager.UploadManager;
import com.zomato.restaurantkit.newRestaurant.uploadManager.upload.async.DeleteCommentAsyncTask;
import com.zomato.ui.atomiclib.snippets.dialog.ActionDialog;
import com.zomato.zdatakit.restaurantModals.ZComment;

public final class DeleteCommentDialogListener implements ActionDialog.ActionListener {
    public final /* synthetic */ ZComment comment;
    public final /* synthetic */ String photoId;
    public final /* synthetic */ int commentId;
    public final /* synthetic */ int commentPosition;

    public DeleteCommentDialogListener(ZComment comment, String photoId, int commentId, int commentPosition) {
        this.comment = comment;
        this.photoId = photoId;
        this.commentId = commentId;
        this.commentPosition = commentPosition;
    }

    @Override // com.zomato.ui.atomiclib.snippets.dialog.ActionDialog.ActionListener
    public final void onNegativeClick(ActionDialog dialog) {
        dialog.cancel();
    }

    @Override // com.zomato.ui.atomiclib.snippets.dialog.ActionDialog.ActionListener
    public final void onPositiveClick(ActionDialog dialog) {
        // Set before the task is started, so the flag is already true when the delete begins on
        // the background thread.
        this.comment.setEditCommentRunning(true);
        UploadManager.getInstance();
        // Arguments in order are the photo id, the comment id, the literal "photo_comment" and the
        // position, each turned into a String. For commentId 42 and position 3 these become "42"
        // and "3".
        new DeleteCommentAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, android.support.v4.media.session.StringConcatUtils.concat(new StringBuilder(), this.photoId, ""), android.support.v4.media.session.StringConcatUtils.concatInt(new StringBuilder(), this.commentId, ""), "photo_comment", "" + this.commentPosition);
        dialog.dismiss();
    }
}
