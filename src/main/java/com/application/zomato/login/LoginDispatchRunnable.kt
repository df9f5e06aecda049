/*
 * Performs one of four deferred tasks, reading its four untyped payloads differently for each
 * mode. Because this is a Runnable, every check happens when run executes, not when it was posted.
 * Mode 0 sends login data for a ZomatoActivity. Modes 1 and 2 forward ExoPlayer media-source
 * events to a listener, using the dispatcher's window index. Any other mode expands an
 * auto-scrolled snippet inside a generic bottom sheet.
 */
package com.application.zomato.login

import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.loginkit.LoginSource
import com.zomato.ui.atomiclib.data.interfaces.ExpandableSnippet
import com.zomato.ui.atomiclib.data.interfaces.UpdateExpandableSnippetUiEvent
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

// Runs one of several deferred actions, chosen by mode.
class LoginDispatchRunnable(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val mode: Int ): Runnable{
    override fun run() {
        when (mode) {
            0 -> {
                val activity = first as ZomatoActivity
                val loginSource = second as LoginSource
                // A null Boolean here is passed through unchanged to sendLoginData.
                val googleTokenResponse = fourth as Boolean?
                if (!activity.isFinishing && !activity.isDestroyed && ZomatoActivity.canProceedWithLogin(loginSource, third)) {
                    // Every flow flag, the referrer, the location and the extras are read from the
                    // activity at run time, not captured when the task was created.
                    activity.getLoginHelper().sendLoginData(
                        activity.isLoginFlow,
                        activity.isSignupFlow,
                        activity.referrer,
                        activity.userLatLng,
                        activity.intent.extras,
                        googleTokenResponse,
                        activity.savePreferencesResponseData
                    )
                }
            }
            1 -> {
                val dispatcher = first as MediaSourceEventListener.EventDispatcher
                val mediaSourceEventListener = second as MediaSourceEventListener
                // third and fourth are the event (the listener takes them non-null). The window index and
                // period id both come from the dispatcher.
                val loadEventInfo: LoadEventInfo? = third as LoadEventInfo?
                val mediaLoadData: MediaLoadData? = fourth as MediaLoadData?
                mediaSourceEventListener.onLoadStarted(dispatcher.windowIndex, dispatcher.mediaPeriodId, loadEventInfo!!, mediaLoadData!!)
            }
            2 -> {
                val dispatcher = first as MediaSourceEventListener.EventDispatcher
                val mediaSourceEventListener = second as MediaSourceEventListener
                // Unlike mode 1, the period id comes from the third payload, not from the
                // dispatcher. Only the window index is taken from the dispatcher.
                val mediaPeriodId1: MediaSource.MediaPeriodId? = third as MediaSource.MediaPeriodId?
                val mediaLoadData: MediaLoadData? = fourth as MediaLoadData?
                mediaSourceEventListener.onUpstreamDiscarded(dispatcher.windowIndex, mediaPeriodId1!!, mediaLoadData!!)
            }
            else -> {
                // The fallback covers any mode other than 0 to 2, and must carry bottom-sheet
                // payloads.
                val data = first as UniversalRvData?
                val autoScrollConfig = second as GenericBottomSheetData.AutoScrollConfig?
                val bottomSheetFragment = third as BaseGenericBottomSheet
                val index = fourth as Int?

                when {
                    // The item is updated only when the data is an ExpandableSnippet and the
                    // config names an expand value. Passing an update event as the payload lets
                    // the adapter rebind that one item. A null adapter skips the update, and a
                    // null index throws.
                    data is ExpandableSnippet && autoScrollConfig?.expandScrolledSnippet != null -> {
                        bottomSheetFragment.adapter?.notifyItemChanged(
                            index!!,
                            UpdateExpandableSnippetUiEvent(autoScrollConfig.expandScrolledSnippet)
                        )
                    }
                }
            }
        }
    }
}
