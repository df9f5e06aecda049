/*
 * Turns a network result into a crystal page result for a CrystalRepository. For kind 0, the
 * untyped body is serialized to JSON and parsed again as a CrystalResponseWrapperV2, and the inner
 * response goes to handleSuccess or handleFailure. For any other kind, success posts true to
 * actionSuccessLiveData, and failures are dropped.
 */
package com.zomato.crystal.repository

import com.zomato.commons.network.NetworkCallback
import com.zomato.crystal.data.CrystalResponseWrapperV2
import com.zomato.crystal.init.OrderTrackingSDK
import com.zomato.crystal.viewmodel.CrystalViewModel
import com.zomato.ui.atomiclib.init.AtomicInitHolder as AtomicLib

/**
 * Callback shared by two requests: kind 0 parses a crystal page response,
 * any other kind only reports that the request went through.
 */
class CrystalResponseCallback(val repository: CrystalRepository, val kind: Int) : NetworkCallback<Any?> {

    private fun logFailure(throwable: Throwable) {
    }

    override fun onFailure(e: Throwable?) {
        when(kind) {
            0 -> {
                // The throwable can be null when onFailure is reached from onSuccess.
                repository.handleFailure(e)
            }
            else -> { /* do nothing */ }
        }
    }

    override fun onSuccess(t: Any?) {
        // Any non-zero kind requires the repository to be a CrystalViewModel, because that branch
        // casts it before posting.
        when(kind) {
            0 -> {
                try {
                    val handler = OrderTrackingSDK.getClientHandler()
                    // The round trip through a JSON tree lets the body arrive as any object shape
                    // and still be parsed into the wrapper class.
                    val json = OrderTrackingSDK.getJsonSerializer().toJsonTree(t).asJsonObject.toString()
                    // A response whose status is "failed" is handled as an error
                    val response = (handler.jsonParser.fromJson(CrystalResponseWrapperV2::class.java, json) as CrystalResponseWrapperV2?)
                        ?.response
                        ?.takeIf { "failed" != it.status }
                    // The response is null when parsing yields null, the wrapper has no response,
                    // or its status is "failed".
                    if (response != null) {
                        repository.handleSuccess(response)
                    } else {
                        // A missing or failed response reaches the repository as a failure with no
                        // throwable.
                        onFailure(null)
                    }
                } catch (e: Exception) {
                    // Any parsing exception is logged and then reported as a failure without its
                    // cause.
                    AtomicLib.logException(e)
                    onFailure(null)
                }
            }
            else -> {
                (repository as CrystalViewModel).actionSuccessLiveData.postValue(true)
            }
        }
    }

}
