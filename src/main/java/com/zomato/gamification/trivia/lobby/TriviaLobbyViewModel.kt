/*
 * Holds lobby screen state and turns the repository's page, polling, timer and quiz-result
 * streams, plus the curator state stream, into LiveData for the screen. Each mapped stream picks
 * out one resource subtype such as UpdatePage, FetchFailed, ExecutingTask or TaskComplete and
 * emits null for everything else, so each observer reacts only to its own case. Video caching, the
 * countdown timer and fetching start only when the screen calls them, while onCleared stops the
 * poller and clears the main-thread handler. Instances come from the nested factory, which passes
 * in the page config, repository and curator.
 */
package com.zomato.gamification.trivia.lobby

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.CustomEventMetrics
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.gamification.TriviaCurator
import com.zomato.gamification.trivia.generic.TriviaGenericViewModel
import com.zomato.gamification.trivia.models.TriviaGenericPageConfig
import com.zomato.gamification.trivia.models.TriviaPollingData
import com.zomato.gamification.trivia.models.TriviaQuizActionData
import com.zomato.gamification.trivia.models.TriviaQuizResultConfig
import com.zomato.gamification.trivia.models.TriviaToolbarData
import com.zomato.gamification.trivia.models.TriviaVideoConfig
import com.zomato.lifecycle.LiveDataMapper
import com.zomato.lifecycle.LiveDataMediator
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.utils.ExoPlayerVideoCaching

class TriviaLobbyViewModel(
    config: TriviaGenericPageConfig,
    val lobbyRepo: TriviaLobbyRepository,
    val curator: TriviaCurator
) : TriviaGenericViewModel(config, lobbyRepo, curator) {

    /**
     * Main-looper handler whose pending callbacks are all removed in onCleared.
     */
    val mainHandler: Handler = Handler(Looper.getMainLooper())

    var videoCachingStarted = false
    var isPaused = false
    var isCompleted: Boolean? = null
    var countDownTimer: LobbyCountDownTimer? = null
    var lastUpdateTime: Long? = null
    var isLoaded = false
    var isResultShown = false
    var triviaId: String? = null
    var actionDataMap: HashMap<String, TriviaQuizActionData>? = null
    var sessionId: String? = null

    var state: TriviaLobbyState = TriviaLobbyState.WAITING
    var toolbarData: TriviaToolbarData? = null
    var actionItem: ActionItemData? = null
    var pageTitle: String? = null
    var animationData: AnimationData? = null
    var remainingTime: Long? = null
    var elapsedTime: Long? = null
    var videoConfig: TriviaVideoConfig? = null
    var pollingData: TriviaPollingData? = null


    var startTime: Long? = null
    var endTime: Long? = null
    val apiCallLiveData: MutableLiveData<Pair<ApiCallActionData?, ActionCallback>> = MutableLiveData()
    val actionLiveData: SingleLiveEvent<Pair<ActionItemData?, ActionCallback?>> = SingleLiveEvent()
    val messageLiveEvent: SingleLiveEvent<String> = SingleLiveEvent()
    val rvDataLiveData: MutableLiveData<List<UniversalRvData>> = MutableLiveData()
    val timerLiveData: MutableLiveData<Long> = MutableLiveData()
    /**
     * Emits an overlay only while the page fetch is executing; the background dim is on only when
     * the curator currently reports a bottom-sheet type other than None.
     */
    val overlayLiveData = LiveDataMapper.map(lobbyRepo.pageDataLD) { resource ->
        (resource as? ExecutingTask)?.let {
            val isSheetShowing =
                ((curator.handle() as? TriviaCuratorType) as? TriviaCuratorType.LobbyCuratorType.BottomSheetCuratorType)?.let { bottomSheetCuratorType ->
                    return@let bottomSheetCuratorType !is TriviaCuratorType.LobbyCuratorType.BottomSheetCuratorType.None
                } ?: run {
                    return@run false
                }
            NitroOverlayData.Builder().shouldShowBackgroundOverlay(isSheetShowing).shouldShowClose(false).shouldShowContent(false).shouldShowTopImage(false).build()
        }
    }
    /**
     * Wraps an UpdatePage's snippets in ObjectWrapper; other resources, or a page without
     * snippets, map to null.
     */
    override val pageLiveData: MediatorLiveData<Any?> =
        LiveDataMapper.map(lobbyRepo.pageDataLD) { resource ->
            (resource as? UpdatePage)?.snippets?.let {
                ObjectWrapper(it)
            }
        }
    /**
     * A failed fetch maps to a new OmeticOverlayData; every other resource maps to null.
     */
    val errorLiveData: MediatorLiveData<Any?> =
        LiveDataMapper.map((lobbyRepo.pageDataLD)) {
            (it as? FetchFailed)?.let { OmeticOverlayData() }
        }

    override val quizLiveData: MediatorLiveData<Any?> =
        LiveDataMapper.map(lobbyRepo.pageDataLD) {
            (it as? UpdatePage)?.quiz
        }
    /**
     * Emits the header snippet's class rather than the snippet itself.
     */
    override val headerLiveData: MediatorLiveData<Any?> =
        LiveDataMapper.map(lobbyRepo.pageDataLD) { (it as? UpdatePage)?.headerSnippet?.run { this::class.java } }
    /**
     * Only a popup Show state from the curator produces a wrapped value.
     */
    val popupLiveData: MediatorLiveData<Any?> =
        LiveDataMapper.map(curatorState.getLiveData()) {
            (it as? TriviaCuratorType.LobbyCuratorType.PopupCuratorType.Show)?.let {
                ObjectWrapper(it)
            }
        }

    /**
     * Passes the current sessionId and triviaId, which are still null if they have not been
     * assigned yet.
     */
    override fun fetchData() {
        lobbyRepo.fetch(sessionId, triviaId)
    }

    override val overlayLD: LiveData<NitroOverlayData?>
        get() = overlayLiveData

    val pollingLiveData = LiveDataMapper.map(lobbyRepo.pollingLD) { (it as? TriviaPollingData)?.let { ObjectWrapper(it) } }
    val bottomSheetLiveData: MediatorLiveData<Any?> =
        LiveDataMapper.map(curatorState.getLiveData()) {
            (it as? TriviaCuratorType.LobbyCuratorType.BottomSheetCuratorType.Show)
        }

    /**
     * Fed by two sources, video data on an UpdatePage and any NetworkVideoData on the curator
     * state; the latest match from either wins, and non-matching emissions leave the value
     * unchanged.
     */
    val videoCachingLD: MediatorLiveData<NetworkVideoData> = MediatorLiveData<NetworkVideoData>().apply {
        LiveDataMediator.addSource(this, lobbyRepo.pageDataLD) { resource ->
            (resource as? UpdatePage)?.videoData?.let { value = it }
        }
        LiveDataMediator.addSource(this, curatorState.getLiveData()) { event ->
            (event as? NetworkVideoData)?.let { value = it }
        }
    }
    /**
     * Only a TaskComplete resource yields a value, namely its payload.
     */
    val quizResultLiveData: MediatorLiveData<Any?> =
        LiveDataMapper.map(lobbyRepo.quizResultLD) { resource -> (resource as? TaskComplete)?.value }
    val timerDisplayLiveData = LiveDataMapper.map(lobbyRepo.timerLD) { (it as? UpdateTimerDisplay)?.let { ObjectWrapper(it) } }
    val footerLiveData: MediatorLiveData<Any?> =
        LiveDataMapper.map(lobbyRepo.pageDataLD) { (it as? UpdatePage)?.footerSnippet?.run { this::class.java } }
    var quizResultConfig: TriviaQuizResultConfig? = null
    val progressLiveData = MutableLiveData<Float>()
    var resultConfig: TriviaResultConfig? = null

    /**
     * Starts caching at most once per view model. A null URL returns before anything is logged or
     * the flag is set, so a later call with a URL can still start caching. The started event is
     * logged, then a cache writer listener built with the start time and URL is installed before
     * the cache request.
     */
    fun cacheVideo(data: NetworkVideoData) {
        if (videoCachingStarted)
            return
        val request = data.url ?: return
        val startTime = System.currentTimeMillis()
        val cachingEvent = CustomEventMetrics.EventRecord()
        cachingEvent.category = "trivia_video_caching"
        cachingEvent.action = "caching_started"
        cachingEvent.source = "source_lobby"
        cachingEvent.url = request

        Jumbo.logEvent(cachingEvent.build())

        ExoPlayerVideoCaching.setCacheWriterListener(LobbyCacheWriterListener(this, startTime, request))
        ExoPlayerVideoCaching.cache(request)
        videoCachingStarted = true
    }

    /**
     * Stops the repository poller if there is one and drops all pending main-handler work, so none
     * of it runs after the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        lobbyRepo.poller?.explicitStop()
        mainHandler.removeCallbacksAndMessages(null)
    }

    /**
     * True when progress lies in [0, 100); unset progress counts as 0, so it returns true, while
     * 100 returns false.
     */
    fun isInProgress(): Boolean {
        return (progressLiveData.value ?: 0f) >= 0f && (progressLiveData.value ?: 0f) < 100f
    }

    fun startTimer() {

        // The duration is endTime minus startTime, for example 5000 and 65000 give 60000 ms. If
        // either is null, the method returns before touching any existing timer; otherwise the
        // running timer is cancelled before the new one replaces it.
        val millisInFuture = (endTime ?: return) - (startTime ?: return)
        countDownTimer?.cancel()
        countDownTimer = LobbyCountDownTimer(millisInFuture, this)
    }

    companion object {
        /**
         * Requests the Lottie composition for the URL using the app context without keeping the
         * result; empty input or a missing context does nothing.
         */
        @JvmStatic
        fun playLottieAnimation(animation: String?) {
            if (animation.isNullOrEmpty()) return
            val context = ResourceUtils.context ?: return
            com.airbnb.lottie.LottieCompositionFactory.fromUrl(context, animation)
        }

        class ViewModelFactory(
            val config: TriviaGenericPageConfig,
            val repo: TriviaLobbyRepository,
            val curator: TriviaCurator
        ) : ViewModelProvider.NewInstanceFactory() {

            /**
             * Builds a TriviaLobbyViewModel whatever modelClass is, so the unchecked cast relies
             * on callers asking for that type.
             */
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return TriviaLobbyViewModel(config, repo, curator) as T
            }
        }
    }
}
