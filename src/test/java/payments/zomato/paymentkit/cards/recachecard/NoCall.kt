package payments.zomato.paymentkit.cards.recachecard

import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** A call that was answered already: the callbacks only read the answer they are handed. */
class NoCall<T> : Call<T> {
    override fun clone(): Call<T> = this
    override fun execute(): Response<T> = throw UnsupportedOperationException()
    override fun enqueue(callback: Callback<T>) = throw UnsupportedOperationException()
    override fun isExecuted() = true
    override fun cancel() {}
    override fun isCanceled() = false
    override fun request(): Request = Request.Builder().url("http://localhost/").build()
    override fun timeout(): Timeout = Timeout.NONE
}
