/*
 * Declares the Retrofit suspend endpoints the cart uses: similar-item and cart recommendations,
 * cart calculation and building, placing an order, and checking its payment status. Three requests
 * send a map or a FormBody as the whole body, and the others are form-encoded from @Field or
 * @FieldMap values. Each call suspends until the response is parsed into its return type.
 */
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
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface CartApiService {

    /**
     * Paths that start with a slash resolve against the host root and drop any path in the base
     * URL. Paths without one, such as order/new_cart.json, are appended to the base URL path.
     */
    @POST("/gw/cart/recommend/similar-items")
    suspend fun getSimilarItems(@Body requestData: HashMap<String, Any>):
            CartSimilarItemsResponse

    @OrderRequest
    @CartRequest
    @POST("order/new_cart.json")
    suspend fun calculateCart(
            @QueryMap map: Map<String, String>,
            @Body b: FormBody,
            @HeaderMap parmas: Map<String, String>
    ): CalculateCart.Container

    @OrderRequest
    @CartRequest
    @POST("/gw/cart/build")
    suspend fun buildCart(
        @Body b: HashMap<String, Any>
    ): BuildCartResponse

    /**
     * The nullable location field is left out of the form whenever it is null, and
     * additionalParams adds its entries next to the named fields.
     */
    @FormUrlEncoded
    @POST("order/cart/recommend")
    suspend fun getCartRecommendations(
        @Field("res_id") resId: String,
        @Field("delivery_mode") deliveryMode: String,
        @Field("cart_info") cartInfo: String,
        @Field("applied_filter_slugs") appliedFilterSlugs: String,
        @Field("location") location: String?,
        @FieldMap additionalParams: Map<String, String>
    ): CartRecommendationsResponse

    @OrderRequest
    @FormUrlEncoded
    @POST("order/make.json")
    suspend fun makeOnlineOrder(
        @FieldMap fields: Map<String, String>,
        @Query("random_uuid") randomUuid: String
    ): MakeOnlineOrderResponse.Container

    /**
     * Retrofit leaves out form fields whose value is null, so the three optional fields are sent
     * only when a caller passes them.
     */
    @FormUrlEncoded
    @POST("order/get_payments_status")
    suspend fun getOrderPaymentStatus(
        @Field("order_id") orderId: String,
        @Field("retry_count") retryCount: String? = null,
        @Field("payment_method_name") methodName: String? = null,
        @Field("service_type") serviceType: String? = null
    ): GetOrderPaymentStatusResponse
}
