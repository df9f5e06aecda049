package com.library.zomato.ordering.menucart

import com.library.zomato.ordering.data.BuildCartResponse
import com.library.zomato.ordering.data.CalculateCart
import com.library.zomato.ordering.data.CartRecommendationsResponse
import com.library.zomato.ordering.data.CartSimilarItemsResponse
import com.library.zomato.ordering.data.GetOrderPaymentStatusResponse
import com.library.zomato.ordering.data.MakeOnlineOrderResponse
import com.zomato.commons.network.CartRequest
import com.zomato.commons.network.OrderRequest
import okhttp3.FormBody
import retrofit2.http.j_2
import retrofit2.http.o
import retrofit2.http.t
import retrofit2.http.u

/**
 * Every method suspends, so it must be called from a coroutine.
 */
interface CartApiService {

    /**
     * A path that starts with a slash resolves against the host root, not any path prefix of the
     * base URL. The "order/..." paths below do use that prefix.
     */
    @o("/gw/cart/recommend/similar-items")
    suspend fun getSimilarItems(@retrofit2.http.a_2 requestData: HashMap<String, Any>):
            CartSimilarItemsResponse

    @OrderRequest
    @CartRequest
    @o("order/new_cart.json")
    suspend fun calculateCart(
            @u map: Map<String, String>,
            @retrofit2.http.a_2 b: FormBody,
            @j_2 parmas: Map<String, String>
    ): CalculateCart.Container

    @OrderRequest
    @CartRequest
    @o("/gw/cart/build")
    suspend fun buildCart(
        @retrofit2.http.a_2 b: HashMap<String, Any>
    ): BuildCartResponse

    @retrofit2.http.e_2
    @o("order/cart/recommend")
    suspend fun getCartRecommendations(
        @retrofit2.http.c_2("res_id") resId: String,
        @retrofit2.http.c_2("delivery_mode") deliveryMode: String,
        @retrofit2.http.c_2("cart_info") cartInfo: String,
        @retrofit2.http.c_2("applied_filter_slugs") appliedFilterSlugs: String,
        @retrofit2.http.c_2("location") location: String?,
        @retrofit2.http.d_2 additionalParams: Map<String, String>
    ): CartRecommendationsResponse

    /**
     * randomUuid is passed apart from the form fields, so a caller must supply it on every call.
     */
    @OrderRequest
    @retrofit2.http.e_2
    @o("order/make.json")
    suspend fun makeOnlineOrder(
        @retrofit2.http.d_2 fields: Map<String, String>,
        @t("random_uuid") randomUuid: String
    ): MakeOnlineOrderResponse.Container

    /**
     * Only orderId is required. The other fields default to null, so callers may leave them out.
     */
    @retrofit2.http.e_2
    @o("order/get_payments_status")
    suspend fun getOrderPaymentStatus(
        @retrofit2.http.c_2("order_id") orderId: String,
        @retrofit2.http.c_2("retry_count") retryCount: String? = null,
        @retrofit2.http.c_2("payment_method_name") methodName: String? = null,
        @retrofit2.http.c_2("service_type") serviceType: String? = null
    ): GetOrderPaymentStatusResponse
}
