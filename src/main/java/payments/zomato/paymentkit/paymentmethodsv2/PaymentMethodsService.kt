package payments.zomato.paymentkit.paymentmethodsv2

import com.google.gson.JsonObject
import okhttp3.FormBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/** The payment methods' Retrofit service, which the host hands the kit (PaymentKitProvider.paymentMethodsService). */
interface PaymentMethodsService {
    /** Removes the saved UPI id named in [body]. */
    @POST("payments/remove_vpa")
    fun removeVpa(@Body body: FormBody): Call<JsonObject>
}
