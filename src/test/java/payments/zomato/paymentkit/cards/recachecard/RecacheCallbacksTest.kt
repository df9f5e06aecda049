/*
 * Feeds ready answers to RecacheCallback and MakePaymentCallback through NoCall, then reads what
 * they post on one CardCVVLiveDataHolder. A parsed recache answer shows on both cardRecacheState
 * and cardRecacheLiveData. An HTTP error or a null body becomes Resource.error with error code 3.
 * A verify answer posts its inner MakePaymentResponse, or an error with no message when that inner
 * response is null.
 */
package payments.zomato.paymentkit.cards.recachecard

import com.google.gson.Gson
import com.zomato.commons.network.Resource
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import payments.zomato.paymentkit.cards.response.CardRecacheResponse
import payments.zomato.paymentkit.models.Response.MakePayment
import payments.zomato.paymentkit.models.Response.MakePaymentResponse
import retrofit2.Response

/** The recache and verify answers land on the CVV screen's state; bad or empty answers as a bare error. */
@RunWith(RobolectricTestRunner::class)
class RecacheCallbacksTest {

    private val holder = CardCVVLiveDataHolder(null)
    /**
     * Response.error needs a body, and the null media type is accepted.
     */
    private fun errorBody() = "{}".toResponseBody(null)

    @Test
    fun recacheAnswerReachesBothStateNames() {
        val body = Gson().fromJson("{\"status\":\"success\",\"message\":\"ok\"}", CardRecacheResponse::class.java)
        RecacheCallback(holder).onResponse(NoCall(), Response.success(body))
        assertEquals(Resource.Status.SUCCESS, holder.cardRecacheState.value?.status)
        assertEquals("success", holder.cardRecacheLiveData.value?.data?.status)
    }

    @Test
    fun failedOrEmptyRecacheIsABareError() {
        RecacheCallback(holder).onResponse(NoCall(), Response.error(500, errorBody()))
        assertEquals(Resource.error<CardRecacheResponse>(null, null, 3), holder.cardRecacheLiveData.value)
        // The value is cleared so the next check cannot pass on the leftover error.
        holder.cardRecacheLiveData.value = null
        RecacheCallback(holder).onResponse(NoCall(), Response.success(null))
        assertEquals(3, holder.cardRecacheLiveData.value?.errorCode)
    }

    @Test
    fun verifyPostsOnlyTheInnerAnswer() {
        val inner = MakePaymentResponse()
        MakePaymentCallback(holder).onResponse(NoCall(), Response.success(MakePayment(inner)))
        // assertSame proves that the inner object itself is posted, not a copy or a wrapper.
        assertSame(inner, holder.makePaymentState.value?.data)
        MakePaymentCallback(holder).onResponse(NoCall(), Response.success(MakePayment(null)))
        assertEquals(Resource.Status.ERROR, holder.makePaymentLiveData.value?.status)
        assertNull(holder.makePaymentLiveData.value?.message)
    }
}
