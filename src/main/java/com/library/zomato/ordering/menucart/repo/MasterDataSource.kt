/*
 * A contract for a source of master data. It processes a master-data map, exposes the result as
 * LiveData, answers position checks, takes a retry count and a loading flag, and launches
 * coroutine blocks. Helper and Factory sit alongside it as static entry points.
 */
package com.library.zomato.ordering.menucart.repo

import androidx.lifecycle.LiveData
import com.application.zomato.newRestaurant.repository.MenuResSharedModelImpl
import com.library.zomato.ordering.data.MasterApiResponseData
import com.zomato.commons.network.Resource
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

interface MasterDataSource {

    fun processMap(masterData: HashMap<String, Any>, callback: CartCallback?): Boolean

    fun getMasterData(): LiveData<Resource<MasterApiResponseData>>

    fun hasPosition(position: Int): Boolean

    fun setRetryCount(int: Int)

    fun setLoading(boolean: Boolean)

    fun launchCoroutine(block: suspend () -> Unit): Job?

    fun launchWithContext(context: CoroutineContext.Element, block: suspend () -> Unit): Job?

    object Helper {
        fun applyMapToModel(
            repository: MenuResSharedModelImpl,
            masterData: HashMap<String, Any>
        ) {
            // The map is handed to the repository with no CartCallback to notify.
            repository.processMap(masterData, null)
        }
    }

    object Factory {
        /**
         * Each call builds a new MasterDataRepo.
         */
        fun create(): MasterDataRepo {
            return MasterDataRepo()
        }
    }
}
