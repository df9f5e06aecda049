/*
 * Turns a user-tag search's outcome into one call on the repository's listener, so the listener
 * hears either the users or a failure.
 */
package com.zomato.library.mediakit.reviews.writereview.tag

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Hands a user search's answer to [repository]'s listener; a cancelled search is dropped. */
class TagResponseCallback(private val repository: UserTagRepository) : Callback<UserTagRepository.UserTagResponse> {

    override fun onResponse(call: Call<UserTagRepository.UserTagResponse>, response: Response<UserTagRepository.UserTagResponse>) {
        val users = response.body()?.users
        // A successful response with no body, or with no users list, still counts as a failure.
        if (response.isSuccessful && users != null) repository.listener.onUsersLoaded(users) else repository.listener.onFailure()
    }

    override fun onFailure(call: Call<UserTagRepository.UserTagResponse>, t: Throwable) {
        if (!call.isCanceled) repository.listener.onFailure()
    }
}
