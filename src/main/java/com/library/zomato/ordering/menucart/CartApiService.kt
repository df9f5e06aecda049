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
import retrofit2.http.Body as a_2
import retrofit2.http.Field as c_2
import retrofit2.http.FieldMap as d_2
import retrofit2.http.FormUrlEncoded as e_2
import retrofit2.http.HeaderMap as j_2
import retrofit2.http.POST as o
import retrofit2.http.Query as t
import retrofit2.http.QueryMap as u

/**
 * Every method suspends, so it must be called from a coroutine.
 */
interface CartApiService {

    /**
     * A path that starts with a slash resolves against the host root, not any path prefix of the
     * base URL. The "order/..." paths below do use that prefix.
     */
    @o("/gw/cart/recommend/similar-items")
    suspend fun getSimilarItems(@a_2 requestData: HashMap<String, Any>):
            CartSimilarItemsResponse

    @OrderRequest
    @CartRequest
    @o("order/new_cart.json")
    suspend fun calculateCart(
            @u map: Map<String, String>,
            @a_2 b: FormBody,
            @j_2 parmas: Map<String, String>
    ): CalculateCart.Container

    @OrderRequest
    @CartRequest
    @o("/gw/cart/build")
    suspend fun buildCart(
        @a_2 b: HashMap<String, Any>
    ): BuildCartResponse

    @e_2
    @o("order/cart/recommend")
    suspend fun getCartRecommendations(
        @c_2("res_id") resId: String,
        @c_2("delivery_mode") deliveryMode: String,
        @c_2("cart_info") cartInfo: String,
        @c_2("applied_filter_slugs") appliedFilterSlugs: String,
        @c_2("location") location: String?,
        @d_2 additionalParams: Map<String, String>
    ): CartRecommendationsResponse

    /**
     * randomUuid is passed apart from the form fields, so a caller must supply it on every call.
     */
    @OrderRequest
    @e_2
    @o("order/make.json")
    suspend fun makeOnlineOrder(
        @d_2 fields: Map<String, String>,
        @t("random_uuid") randomUuid: String
    ): MakeOnlineOrderResponse.Container

    /**
     * Only orderId is required. The other fields default to null, so callers may leave them out.
     */
    @e_2
    @o("order/get_payments_status")
    suspend fun getOrderPaymentStatus(
        @c_2("order_id") orderId: String,
        @c_2("retry_count") retryCount: String? = null,
        @c_2("payment_method_name") methodName: String? = null,
        @c_2("service_type") serviceType: String? = null
    ): GetOrderPaymentStatusResponse
}
