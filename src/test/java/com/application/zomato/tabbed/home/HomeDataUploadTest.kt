package com.application.zomato.tabbed.home

import com.application.zomato.nu.InstructionResponseCallback
import com.zomato.crystal.data.InstructionCommonResponse
import com.zomato.stubserver.StubServer
import com.zomato.stubserver.awaitUntil
import okhttp3.MultipartBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The play-game upload (HomeDataFetcher.uploadHomeData, which no first-commit line calls) against the
 * backend stand-in, which serves no such game: an answer without a body reaches the caller as a failure.
 */
@RunWith(RobolectricTestRunner::class)
class HomeDataUploadTest {

    @Test
    fun anUploadTheServerDoesNotAnswerIsAFailure() {
        StubServer.start()
        val heard = ArrayList<String>()
        val parts = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("game_id", "1").build()
        HomeDataFetcherImpl().uploadHomeData(parts, object : InstructionResponseCallback {
            override fun onSuccess(response: InstructionCommonResponse) { heard += "success" }
            override fun onFailure(error: Throwable?) { heard += "failure $error" }
        })
        awaitUntil { heard.isNotEmpty() }
        assertEquals(listOf("failure null"), heard)
    }
}
