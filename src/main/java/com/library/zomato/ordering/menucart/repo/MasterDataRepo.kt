/*
 * A MasterDataSource that only exposes masterDataLiveData as read-only LiveData. processMap
 * reports false, hasPosition reports true for any position, the setters do nothing, and both
 * launch methods return null without running the block.
 */
package com.library.zomato.ordering.menucart.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.data.MasterApiResponseData
import com.zomato.commons.network.Resource
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

class MasterDataRepo : MasterDataSource {

    /**
     * It is public and mutable so other code can post into it. getMasterData returns this same
     * instance.
     */
    val masterDataLiveData = MutableLiveData<Resource<MasterApiResponseData>>()

    override fun getMasterData(): LiveData<Resource<MasterApiResponseData>> = masterDataLiveData

    override fun processMap(masterData: HashMap<String, Any>, callback: CartCallback?): Boolean {
        return false
    }

    override fun hasPosition(position: Int): Boolean {
        return true
    }

    override fun setRetryCount(int: Int) {
    }

    override fun setLoading(boolean: Boolean) {
    }

    override fun launchWithContext(
        context: CoroutineContext.Element,
        block: suspend () -> Unit
    ): Job? {
        return null
    }

    override fun launchCoroutine(block: suspend () -> Unit): Job? {
        return null
    }
}
