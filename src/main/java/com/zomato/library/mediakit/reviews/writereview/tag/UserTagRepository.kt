package com.zomato.library.mediakit.reviews.writereview.tag

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import java.io.Serializable

/** Looks up the users an "@" tag in a review can name: the search in flight ([call]) and who hears its result. */
class UserTagRepository(val service: UserTagService, val listener: Listener) {
    var call: Call<UserTagResponse>? = null

    interface Listener {
        fun onStart()
        fun onUsersLoaded(users: List<TagUser>)
        fun onFailure()
    }

    interface UserTagService {
        @GET("v2/user/tag_search")
        fun searchUsers(@Query("q") query: String?): Call<UserTagResponse>
    }

    class TagUser(
        @SerializedName("id") @Expose val id: Int = 0,
        @SerializedName("name") @Expose val name: String? = null,
    ) : Serializable

    class UserTagResponse(@SerializedName("users") @Expose val users: List<TagUser>? = null) : Serializable
}
