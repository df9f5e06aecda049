package com.application.zomato.settings.account.accountDeletion.network;

import java.util.Map;

import okhttp3.FormBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Asks the server to delete the signed-in account; the form carries the reason and the comment.
 */
public interface DeleteAccountApi {
    @POST("v2/user/delete_account")
    Call<DeleteAccountApiResponse> deleteAccount(@Body FormBody form, @QueryMap Map<String, String> params);
}
