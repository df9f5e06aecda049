/*
 * Fetches the trivia lobby page and fetches it again on a timer for as long as each page asks.
 * fetch marks pageDataLD as executing and POSTs the session and trivia ids. A good response goes
 * to onPage, which spreads the page over the four LiveData fields. onPage then schedules a Poller
 * whose run calls fetch again.
 */
package com.zomato.gamification.trivia.lobby

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.zomato.commons.network.retrofit.APICallback
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Loads the trivia lobby page (on the "gamification" client) and, while the page asks for it, loads
 * it again every polling interval. pageDataLD gets ExecutingTask, then UpdatePage or FetchFailed.
 */
class TriviaLobbyRepository(
    private val service: TriviaLobbyService = RetrofitHelper.createService(TriviaLobbyService::class.java, "gamification")
) {

    interface TriviaLobbyService {
        @POST("gw/gamification/trivia/lobby")
        fun fetchLobby(@Body body: Map<String, String?>): Call<TriviaLobbyResponse>
    }

    /** Runs [poll] once after [intervalMillis], unless stopped first. */
    class Poller(private val intervalMillis: Long, private val poll: () -> Unit) {
        /**
         * Uses a main-looper handler, so each poll runs fetch on the main thread, where setting
         * LiveData.value is allowed.
         */
        private val handler = Handler(Looper.getMainLooper())
        /**
         * Keeps one Runnable instance so that removeCallbacks in explicitStop can find the posted
         * run.
         */
        private val task = Runnable { poll() }

        fun start() {
            handler.postDelayed(task, intervalMillis)
        }

        fun explicitStop() {
            handler.removeCallbacks(task)
        }
    }

    val pageDataLD = MutableLiveData<Any?>()
    val pollingLD = MutableLiveData<Any?>()
    val quizResultLD = MutableLiveData<Any?>()
    val timerLD = MutableLiveData<Any?>()
    var poller: Poller? = null

    fun fetch(sessionId: String?, triviaId: String?) {
        // Drops a poll that is still waiting from the last page; a poll that has already run is
        // not affected.
        poller?.explicitStop()
        pageDataLD.value = ExecutingTask
        service.fetchLobby(mapOf("session_id" to sessionId, "trivia_id" to triviaId)).enqueue(object : APICallback<TriviaLobbyResponse>() {
            override fun onResponseImpl(call: Call<TriviaLobbyResponse>?, response: Response<TriviaLobbyResponse>?) {
                val body = response?.body()
                // Counts as a failure when the HTTP call failed, the body is missing, or its
                // status is anything but "success". The body's message is used ahead of the HTTP
                // reason.
                if (response?.isSuccessful != true || body == null || body.status != "success") {
                    pageDataLD.value = FetchFailed(body?.message ?: response?.message())
                    return
                }
                onPage(body, triviaId)
            }

            override fun onFailureImpl(call: Call<TriviaLobbyResponse>?, t: Throwable?) {
                pageDataLD.value = FetchFailed(t?.message)
            }
        })
    }

    private fun onPage(page: TriviaLobbyResponse, triviaId: String?) {
        pageDataLD.value = UpdatePage(
            snippets = page.results?.mapNotNull { it.snippetData as? UniversalRvData },
            headerSnippet = page.headerSnippet?.snippetData,
            footerSnippet = page.footerSnippet?.snippetData,
            quiz = page.quiz?.snippetData,
            videoData = page.videoData
        )
        page.quizResult?.let { quizResultLD.value = TaskComplete(it.snippetData) }
        page.timeLeft?.let { timerLD.value = UpdateTimerDisplay(it) }
        // With no polling data or no interval, this returns without scheduling, so polling stops
        // after this page.
        val interval = page.pollingData?.interval ?: return
        pollingLD.value = page.pollingData
        // The interval is in seconds, so 5 gives a 5000 ms delay. The next fetch uses the session
        // id from this response.
        poller = Poller(interval * 1000) { fetch(page.sessionId, triviaId) }.also { it.start() }
    }
}
