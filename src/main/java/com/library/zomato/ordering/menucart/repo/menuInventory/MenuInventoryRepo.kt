package com.library.zomato.ordering.menucart.repo.menuInventory

import androidx.lifecycle.MutableLiveData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.commons.network.retrofit.RetrofitHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import java.io.Serializable

/** The stock of a restaurant's dishes: asks the server and posts its answer to [inventoryLiveData]. */
class MenuInventoryRepo {

    /** The server's call for the stock of the dishes of a [MenuInventoryRequest]. */
    interface Service {
        @POST("order/menu/inventory")
        fun fetchInventory(@Body request: MenuInventoryRequest): Call<Response>
    }

    class Response(@SerializedName("items") @Expose val items: List<InventoryItemDTO>? = null) : Serializable

    private val service by lazy { RetrofitHelper.createService(Service::class.java, "Zomato") }

    val inventoryLiveData = MutableLiveData<List<InventoryItemDTO>>()

    /** Checks the stock of [request]'s dishes ([itemId] is the one asked more of); a failed call changes nothing. */
    fun fetchInventory(scope: CoroutineScope, itemId: String?, request: MenuInventoryRequest) {
        scope.launch(Dispatchers.IO) {
            val items = runCatching { service.fetchInventory(request).execute().body()?.items }.getOrNull() ?: return@launch
            inventoryLiveData.postValue(items)
        }
    }
}
