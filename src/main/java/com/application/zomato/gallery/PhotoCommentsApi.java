package com.application.zomato.gallery;

import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Server calls of a photo's comments.
 */
public interface PhotoCommentsApi {
    /**
     * A page of the photo's comments, oldest first: count comments before the newest start ones.
     */
    @GET("photos/{photo_id}/comments")
    Call<ZPhotoDetails> getComments(@Path("photo_id") String photoId, @Query("start") int start, @Query("count") int count, @QueryMap Map<String, String> params);
}
