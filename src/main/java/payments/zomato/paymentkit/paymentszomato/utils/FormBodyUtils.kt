package payments.zomato.paymentkit.paymentszomato.utils

import okhttp3.FormBody

/** Form bodies of the payment calls. */
object FormBodyUtils {
    /** Adds the field [key] = [value] to [builder]; a null value is left out. */
    @JvmStatic
    fun addParam(builder: FormBody.Builder, key: String, value: String?) {
        value ?: return
        builder.add(key, value)
    }
}
