package com.application.zomato.gallery;

import android.widget.Toast;

import com.application.zomato.R;
import com.application.zomato.settings.account.accountDeletion.activities.DeleteAccountActivity;
import com.application.zomato.settings.account.accountDeletion.network.DeleteAccountApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The server's answer to a deletion request (kind 1): on success the screen deletes the drafts
 * and logs out; otherwise the loading dialog closes and the server's message (or a generic one)
 * is shown. A request the screen cancelled is ignored.
 */
public final class DeleteAccountResponseHandler implements Callback<DeleteAccountApiResponse> {
    public final DeleteAccountActivity activity;
    public final int kind;

    public DeleteAccountResponseHandler(DeleteAccountActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onResponse(Call<DeleteAccountApiResponse> call, Response<DeleteAccountApiResponse> response) {
        DeleteAccountApiResponse body = response.body();
        activity.dismissLoading();
        if (body != null && body.isSuccess()) {
            activity.deleteDraftAndLogout();
        } else {
            showError(body != null ? body.message : null);
        }
    }

    @Override
    public void onFailure(Call<DeleteAccountApiResponse> call, Throwable t) {
        if (call.isCanceled()) {
            return;
        }
        activity.dismissLoading();
        showError(null);
    }

    private void showError(String message) {
        if (activity.isFinishing()) {
            return;
        }
        Toast.makeText(activity, message != null && !message.isEmpty() ? message : activity.getString(R.string.error_try_again), Toast.LENGTH_SHORT).show();
    }
}
