/*
 * Defines one Runnable whose run() picks a branch by the integer type, casts the two untyped slots
 * to the classes that branch expects, and forwards them to one unrelated callback. The branches
 * cover font retrieval, media renderer events, cancelling a future, completing a Graph request
 * batch, forcing a report upload, logging stream headers, a messaging task and rendering a menu
 * fab. No state is kept between runs, so each instance does its one job on whatever thread or
 * executor it is posted to. The caller must pair type with matching target and argument objects,
 * since any mismatch only fails once run() casts them.
 */
package androidx.asynclayoutinflater.view

import android.content.Intent
import android.database.SQLException
import android.graphics.Typeface
import android.util.Log
import android.util.Pair
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.enqueueOnDispatchQueue
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.video.VideoRendererEventListener
import androidx.work.impl.J
import androidx.work.impl.utils.futures.AbstractFuture
import com.application.zomato.R
import com.appsflyer.internal.AFi1cSDK
import com.facebook.GraphRequest
import com.facebook.GraphRequestBatch
import com.facebook.GraphResponse
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.TransportImpl
import com.google.android.datatransport.runtime.TransportRuntime
import com.google.android.datatransport.runtime.logging.Logging
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.firestore.remote.g_2
import com.google.firebase.firestore.util.Logger
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.k_2
import com.google.firebase.messaging.a
import com.library.zomato.ordering.menucart.gold.data.GoldElementData
import com.library.zomato.ordering.menucart.gold.helpers.GoldSnackBarHelper
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.zomato.commons.helpers.CommonsHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.sushilib.utils.widgets.IconFontDrawableUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.resolveColor
import io.grpc.Metadata
import java.util.Collections
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Future

/**
 * type selects the branch, and any value outside 0 to 12 falls to the final branch, which expects
 * a MenuFragment; target and argument are stored untyped, so a wrong or null value throws at the
 * cast inside run().
 */
class DispatchRunnable2(val type: Int, val target: Any?, val argument: Any?) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                val listener = target as c_2.d_2
                // The argument is passed first and the listener second.
                c_2.a(argument as c_2.c_3, listener)
            }
            // The argument must be a non-null Typeface, because the cast to a non-null type throws
            // on null.
            1 -> (target as ResourcesCompat.FontCallback).onFontRetrieved(argument as Typeface)
            2 -> {
                val runnable = argument as Runnable
                // A full queue rejects the runnable with an exception instead of silently dropping
                // it, and the queue is drained only after a successful enqueue (the served
                // DispatchQueue's own private step).
                enqueueOnDispatchQueue(target!!, runnable)
            }
            3 -> {
                val dispatcher = target as AudioRendererEventListener.EventDispatcher
                val counters = argument as DecoderCounters
                // Makes the counters written on the playback thread visible here.
                synchronized(counters) {}
                // Runs only after the empty synchronized block, so the dispatcher receives the
                // counters as last written.
                dispatcher.disabled(counters)
            }
            // Forwards the new size unchanged, and the same holds for the decoder name in the next
            // branch.
            4 -> (target as VideoRendererEventListener.EventDispatcher).videoSizeChanged(argument as VideoSize)
            5 -> (target as VideoRendererEventListener.EventDispatcher).decoderReleased(argument as String)
            6 -> {
                val wrapper = target as J
                val runExpectedWork: Future<*> = argument as ListenableFuture<*>
                // Cancellation moves only one way, from the wrapper's q to the argument future,
                // and passing true lets a running task be interrupted; if q is not cancelled, this
                // branch does nothing.
                if (wrapper.q.isCancelled) {
                    runExpectedWork.cancel(true)
                }
            }
            7 -> AFi1cSDK.d(target as AFi1cSDK, argument as Runnable)
            8 -> {
                val callbacks = target as ArrayList<*>
                val requests = argument as GraphRequestBatch
                // Each element must be a Pair of a request callback and its response. Every
                // per-request callback fires before any batch callback, so batch listeners run
                // after all individual results are delivered, and an empty list goes straight to
                // the batch callbacks.
                for (pair in callbacks) {
                    val requestCallback = (pair as Pair<*, *>).first as GraphRequest.Callback
                    val response = pair.second as GraphResponse
                    requestCallback.onCompleted(response)
                }
                for (callback in requests.callbacks) {
                    callback.onBatchCompleted(requests)
                }
            }
            9 -> {
                val reportQueue = target as com.google.firebase.crashlytics.internal.send.c_2
                // Forces the pending reports to be sent right away.
                try {
                    val transport = reportQueue.h
                    val priority = Priority.HIGHEST
                    // Only a TransportImpl exposes the transport context, which is copied at
                    // HIGHEST priority and handed to the uploader with attempt number 1.
                    if (transport is TransportImpl<*>) {
                        val context = transport.transportContext.withPriority(priority)
                        TransportRuntime.getInstance().uploader.logAndUpdateState(context, 1)
                    } else if (Log.isLoggable(Logging.getTag("ForcedSender"), 5)) {
                        Log.w(Logging.getTag("ForcedSender"), String.format("Expected instance of `TransportImpl`, got `%s`.", transport))
                    }
                } catch (exception: SQLException) {
                }
                (argument as CountDownLatch).countDown()
            }
            10 -> {
                val observer = target as com.google.firebase.firestore.remote.a_2.c_2
                // With debug logging off, this branch has no effect at all.
                if (Logger.isDebugEnabled()) {
                    val headersMap = HashMap<String, String?>()
                    val response = argument as Metadata
                    val keys: Set<String> = response.keys()
                    for (key in keys) {
                        // Keys are lowercased with Locale.ENGLISH so that the match does not
                        // change with the device locale, for example the Turkish dotless i.
                        if (g_2.e.contains(key.lowercase(Locale.ENGLISH))) {
                            // Values are read as ASCII strings, and for a key sent more than once
                            // the gRPC Metadata.get call returns the last value.
                            headersMap[key] = response.get(Metadata.Key.of(key, Metadata.ASCII_STRING_MARSHALLER))
                        }
                    }
                    // Nothing is logged when no received key is in the allowed set.
                    if (!headersMap.isEmpty()) {
                        val stream = observer.`this$0`
                        // The identity hash is printed in hex so that log lines from different
                        // stream instances can be told apart.
                        Logger.a(stream.javaClass.simpleName, "(%x) Stream received headers: %s",
                            System.identityHashCode(stream), headersMap)
                    }
                }
            }
            11 -> {
                // The cast only checks the target's type; the call that follows is static and
                // depends on the intent alone.
                target as k_2
                k_2.a(argument as Intent)
            }
            12 -> {
                val taskCompletionSource = argument as TaskCompletionSource<Any?>
                val messaging = target as FirebaseMessaging
                // The task completes on every path: a return value from a() becomes the result,
                // and any Exception it throws becomes the task's failure.
                try {
                    taskCompletionSource.setResult(messaging.a())
                } catch (exception: Exception) {
                    taskCompletionSource.setException(exception)
                }
            }
            else -> {
                val `this$0` = target as MenuFragment
                val goldFab = `this$0`.goldFabController
                // With no fab controller attached, the element is ignored.
                if (goldFab != null) {
                    val goldElement = argument as GoldElementData?
                    val stateData = if (goldElement != null && goldElement.showFab) goldElement.stateData else null
                    goldFab.fabData = stateData?.stateData?.fabData
                    goldFab.savePrice = stateData?.stateData?.savePrice
                    val fabData = goldFab.fabData
                    if (fabData != null) {
                        val zTextView = goldFab.titleView
                        if (zTextView != null) {
                            // Pink is the fallback for text, ripple and border, and the starting
                            // icon color; it is overwritten only when an icon color resolves.
                            var defaultColor = ResourceUtils.getColor(R.color.sushi_pink_400)
                            val titleData = fabData.titleData
                            if (titleData != null) {
                                val tagText = titleData.tagText
                                // A null savePrice becomes a non-null string before it replaces
                                // the amount placeholder in the tag text.
                                zTextView.setText(GoldSnackBarHelper.replaceAmountPlaceholder(tagText?.text, CommonsHelper.getNonNullString(goldFab.savePrice)))
                                val rootView = goldFab.rootView
                                val context = rootView.context
                                // A missing context or an unresolved color both fall back to pink.
                                val textColor = if (context != null) {
                                    val colorData = titleData.tagText?.color
                                    context.resolveColor(colorData) ?: defaultColor
                                } else {
                                    defaultColor
                                }
                                zTextView.setTextColor(textColor)
                                val context2 = zTextView.context
                                val backgroundColor = if (context2 != null) {
                                    val colorData2 = titleData.tagColorData
                                    // The background falls back to white, not to pink.
                                    context2.resolveColor(colorData2) ?: ResourceUtils.getColor(R.color.sushi_white)
                                } else {
                                    ResourceUtils.getColor(R.color.sushi_white)
                                }
                                val cornerRadius = ResourceUtils.getDimension(R.dimen.menu_fab_corner_radius)
                                val context3 = rootView.context
                                // The ripple uses the same tag text color as the text, so the two
                                // match when it resolves.
                                val rippleColor = if (context3 != null) {
                                    val colorData3 = titleData.tagText?.color
                                    context3.resolveColor(colorData3) ?: defaultColor
                                } else {
                                    defaultColor
                                }
                                val context4 = rootView.context
                                val borderColor = if (context4 != null) {
                                    val colorData4 = titleData.borderColor
                                    context4.resolveColor(colorData4) ?: defaultColor
                                } else {
                                    defaultColor
                                }
                                // The background is set before the icons, so their drawables sit
                                // on the rounded shape.
                                ViewUtils.setRoundedBackground(cornerRadius, backgroundColor, rippleColor, borderColor, zTextView)
                                zTextView.setTextDrawableStart(IconFontDrawableUtils.getIconFontDrawable(zTextView, rootView, titleData.tagText?.prefixIcon?.code))
                                zTextView.setTextDrawableEnd(IconFontDrawableUtils.getIconFontDrawable(zTextView, rootView, titleData.tagText?.suffixIcon?.code))
                                // The prefix icon color wins over the suffix icon color.
                                val iconColorData = titleData.tagText?.prefixIcon?.color
                                    ?: titleData.tagText?.suffixIcon?.color
                                zTextView.setCompoundDrawablePadding(ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_between))
                                val context5 = rootView.context
                                if (context5 != null) {
                                    val iconColor = context5.resolveColor(iconColorData)
                                    if (iconColor != null) {
                                        defaultColor = iconColor
                                    }
                                }
                                // The tint is the resolved icon color if there is one, otherwise
                                // pink; for example, a tag with neither a prefix nor a suffix icon
                                // color gets pink icons.
                                zTextView.setCompoundDrawableColor(defaultColor)
                            }
                        }
                        // Shown whenever fabData exists, even if the title view or title data is
                        // missing and nothing was restyled.
                        goldFab.updateVisibility(true)
                    } else {
                        goldFab.updateVisibility(false)
                    }
                }
            }
        }
    }
}
