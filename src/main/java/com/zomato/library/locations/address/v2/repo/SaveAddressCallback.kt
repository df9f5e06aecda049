/*
 * Retrofit callback for an audio-instruction save request. On success it stores the response's
 * upload URL on SaveAddressRepo. A missing body or response is routed to the failure path with a
 * generic error string. Failures post the throwable's message to the repo's error LiveData.
 */
package com.zomato.library.locations.address.v2.repo

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.retrofit.APICallback
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.SaveAudioInstructionResponse
import retrofit2.Call
import retrofit2.Response

class SaveAddressCallback(val repo: SaveAddressRepo) : APICallback<SaveAudioInstructionResponse.Container>() {
    override fun onResponseImpl(
        call: Call<SaveAudioInstructionResponse.Container>,
        res: Response<SaveAudioInstructionResponse.Container>?
    ) {
        // A null response, a null body and a null inner response are all treated as failure.
        res?.body()?.response?.also {
            repo.uploadUrl = it.uploadUrl
            it.displayUrl
        } ?: run {
            // Calls this callback's own failure handler, so a missing body shows the same kind of
            // error as a network failure.
            onFailureImpl(call, Throwable(ResourceUtils.getString(R.string.something_went_wrong_generic)))
        }
    }

    override fun onFailureImpl(
        call: Call<SaveAudioInstructionResponse.Container>,
        t: Throwable?
    ) {
        // A null throwable, or one with no message, leaves the error LiveData unchanged.
        t?.let {
            it.message?.let { it1 ->
                repo.errorMessageLD.setValue(it1)
            }
        }
    }
}
