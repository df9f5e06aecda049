package com.zomato.restaurantkit.newRestaurant.uploadManager.helpers

import com.zomato.stubserver.StubServer
import com.zomato.zdatakit.restaurantModals.Rate
import okhttp3.FormBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Legacy posts: a rate post reaches the backend and its answer is read back as status, message, rate; a refused post gives the server's failure. */
@RunWith(RobolectricTestRunner::class)
class PostWrapperTest {

    private fun rate(resId: String, rating: String) = PostWrapper.postAndParseResponse(
        StubServer.start() + "restaurant/rate.json",
        FormBody.Builder().add("res_id", resId).add("rating", rating).build(),
        "rate"
    )

    @Test
    fun rateIsPostedAndReadBack() {
        val answer = rate("501", "4")
        assertEquals("success", answer?.get(0))
        assertEquals(4f, (answer?.get(2) as Rate).rating)
        assertEquals(4f, StubServer.ratings[501])

        // An out-of-range rating is refused: the server's failure is handed back and nothing is stored.
        val refused = rate("501", "9")
        assertEquals("failed", refused?.get(0))
        assertEquals(null, refused?.get(2))
        assertEquals(4f, StubServer.ratings[501])
    }
}
