/*
 * Runs one of twenty small tasks chosen by the integer kind. Each task casts target and payload to
 * the types it expects and then acts on them, so one Runnable class can be posted to handlers,
 * executors or views for many unrelated callbacks. kind and both objects are fixed at construction
 * and are read only in run, so the caller must pair each kind with matching target and payload
 * types, or the casts throw ClassCastException. Values 0 to 18 each select one task, and any other
 * value, including negatives, falls through to the underlined-button task.
 */
package androidx.asynclayoutinflater.view

import android.app.Activity
import android.content.Context
import android.os.StrictMode
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.MutableLiveData
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.audio.h_2
import androidx.media3.exoplayer.source.s
import androidx.media3.exoplayer.source.t
import androidx.media3.exoplayer.video.j_2
import androidx.media3.extractor.w
import androidx.work.impl.StartStopToken
import androidx.work.impl.utils.futures.AbstractFuture
import com.application.zomato.R
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.tabbed.home.HomeActivityAnimatorListener
import com.application.zomato.tabbed.home.HomePipLifecycleObserver
import com.application.zomato.tabbed.home.HomePipLifecycleObserverOnCreateRunnable
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.firestore.remote.p
import com.google.firebase.firestore.remote.q
import com.google.firebase.firestore.util.Logger
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.JumboHelper
import com.library.zomato.jumbo2.tables.AppErrorMetric
import com.library.zomato.ordering.data.MasterApiResponseData
import com.library.zomato.ordering.menucart.models.UpdateItemEventModel
import com.library.zomato.ordering.menucart.repo.NetworkResource
import com.library.zomato.ordering.menucart.rv.data.MenuItemSocialAnimationPayload
import com.library.zomato.ordering.menucart.viewmodels.MenuFragmentViewModelImpl
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.zomato.android.zcommons.tabbed.location.LocationTabCallback
import com.zomato.commons.helpers.CommonsHelper
import com.zomato.commons.network.ResultCallback
import com.zomato.library.locations.fragment.LocationFragment
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.UnderlineSpan
import com.zomato.ui.atomiclib.utils.UnderlineSpanConfig
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetView
import com.zomato.ui.lib.utils.UiViewUtils
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.ZTextSnippetType15
import java.util.concurrent.Callable

/**
 * Runnable that performs one of several small tasks, selected by [kind], on [target] and [payload].
 */
class DispatchRunnable(
    val kind: Int,
    val target: Any?,
    val payload: Any?
) : Runnable {

    /**
     * Nothing here switches threads, so each task runs on whatever thread calls run. Running the
     * same instance again repeats its task with the same objects.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val holder = target as `c_2$a`
                // The outer instance is reached through the synthetic this$0 reference, and its c
                // field is passed to c_2.a together with payload.
                val data = holder.`this$0`.c
                c_2.a(payload as c_2.c_3, data)
            }
            1 -> {
                val h = target as h_2.a_2
                Util.SDK_INT
                h.b.y(payload as String)
            }
            2 -> {
                val holder = target as s
                val icy = holder.r
                val timeline = payload as w
                // When holder.r is non-null, y gets a new w built from the constant
                // -9223372036854775807; otherwise payload itself is stored. z and A below are
                // still read from payload, not from y.
                holder.y = if (icy != null) w.b_2(-9223372036854775807L) else timeline
                holder.z = timeline.f()
                // A is true only when F is false and payload's f() equals that same constant. For
                // example, F false and f() == -9223372036854775807 gives A true and B 7; any other
                // f() gives A false and B 1.
                holder.A = !holder.F && timeline.f() == -9223372036854775807L
                holder.B = if (holder.A) 7 else 1
                (holder.g as t).r(holder.z, timeline.d(), holder.A)
                // w() is called only when v_2 is false, after the three values have been handed to
                // g, which must be a t.
                if (!holder.v_2) holder.w()
            }
            3 -> {
                val vl = target as j_2.a_2
                val counters = payload as DecoderCounters
                synchronized(counters) {}
                // The listener held in b receives the same counters instance, not a snapshot of
                // it.
                val listener = vl.b
                Util.SDK_INT
                listener.B3(counters)
            }
            4 -> {
                val scheduler = target as androidx.work.impl.background.greedy.d_2
                val token = payload as StartStopToken
                scheduler.b.c(token, 3)
            }
            5 -> {
                val wrapper = target as androidx.work.impl.utils.u
                @Suppress("UNCHECKED_CAST")
                val future = payload as androidx.work.impl.utils.futures.a_2<Any?>
                // If a.a holds a Cancellation, the payload future is cancelled with interruption
                // allowed. Otherwise the value from d.a() is computed on this thread and passed to
                // the future's k.
                if (wrapper.a.a is AbstractFuture.Cancellation) future.cancel(true)
                else future.k(wrapper.d.a())
            }
            6 -> {
                // A null callback makes this task do nothing, and the payload is then never cast
                // or read.
                val callback = target as ResultCallback<*>?
                if (callback != null) {
                    // A null anywhere from data to tabs yields null. find returns the first tab
                    // whose isSelected is exactly true, so a tab with null isSelected is skipped,
                    // and with two selected tabs the first one wins. onSuccess is called with null
                    // when nothing matches.
                    val response = (payload as NetworkResource<*>).data as MasterApiResponseData?
                    val tabData = response?.tabsMetadata?.tabs?.find { it.isSelected == true }?.tabData
                    @Suppress("UNCHECKED_CAST")
                    (callback as ResultCallback<Any?>).onSuccess(tabData)
                }
            }
            7 -> {
                val anim = target as ConstraintLayout
                val act = payload as HomeActivity
                // Slides the layout back to translationY 0 over 150 ms with a fast-out-slow-in
                // curve, and the listener built from the activity receives the animation
                // callbacks. A ViewPropertyAnimator starts on its own, so no start call is needed.
                anim.animate().setDuration(150L).setInterpolator(FastOutSlowInInterpolator())
                    .translationY(0f).setListener(HomeActivityAnimatorListener(act))
            }
            8 -> {
                val observer = target as HomePipLifecycleObserver
                val activity = observer.homeActivity
                if (activity != null) {
                    // Nothing is posted when the activity is finishing or destroyed.
                    val safeActivity = activity.takeIf { !it.isFinishing && !it.isDestroyed }
                    if (safeActivity != null) {
                        val binding = observer.homeActivity!!.getActivityBinding()
                        val data = payload as NetworkVideoData
                        // The follow-up work is posted to the binding's container view rather than
                        // run inline, so it runs later from that view's message queue.
                        binding.container.post(HomePipLifecycleObserverOnCreateRunnable(observer, safeActivity, data))
                    }
                }
            }
            9 -> {
                val p = target as com.google.firebase.concurrent.a_2
                // The thread priority and, when p.d is non-null, the StrictMode policy are set on
                // the calling thread before the payload runs. Nothing here restores either setting
                // after the payload returns.
                android.os.Process.setThreadPriority(p.c)
                val policy = p.d
                if (policy != null) StrictMode.setThreadPolicy(policy)
                (payload as Runnable).run()
            }
            10 -> {
                val h = target as com.google.firebase.firestore.remote.a_2.c_2
                val msg = payload
                val stream = h.`this$0`
                // The message is formatted and logged only when Logger.c() returns true, but it is
                // passed to e either way. %x prints the identity hash in hex, so 1234 shows as
                // 4d2.
                if (Logger.c()) {
                    Logger.a(stream.javaClass.simpleName, "(%x) Stream received: %s", System.identityHashCode(stream), msg)
                }
                stream.e(msg)
            }
            11 -> {
                val store = target as q
                val channel = payload as io.grpc.android.a_2.a_3
                // A new p built from the store, the channel and the constant 1 is handed to
                // store.b.b.
                store.b.b(p(store, channel, 1))
            }
            12 -> {
                @Suppress("UNCHECKED_CAST")
                val task = target as TaskCompletionSource<Any?>
                val callable = payload as Callable<*>
                // The callable's result goes to task.b. On an Exception, the exception is given to
                // task.a and then rethrown wrapped in RuntimeException, so the thread running this
                // also sees the failure. Throwables that are not Exceptions propagate without
                // reaching the task.
                try {
                    task.b(callable.call())
                } catch (e: Exception) {
                    task.a(e)
                    throw RuntimeException(e)
                }
            }
            13 -> {
                val h = target as com.google.firebase.perf.config.u
                val newCtx = payload as Context?
                if (h.a == null && newCtx != null) {
                    h.a = newCtx.getSharedPreferences("FirebasePerfSharedPrefs", 0)
                }
            }
            14 -> {
                val metric = target as AppErrorMetric
                val endPoint = payload as String
                // Any Throwable from building the JSON or sending it is passed to Jumbo.logError
                // instead of propagating.
                try {
                    Jumbo.sendToServer("app_error_metrics", endPoint, JumboHelper.errorMetricToJson(metric))
                } catch (t: Throwable) {
                    Jumbo.logError(t)
                }
            }
            15 -> {
                val vm = target as MenuFragmentViewModelImpl
                @Suppress("UNCHECKED_CAST")
                (vm.additionalInfoLiveData as MutableLiveData<Any?>).postValue((payload as UpdateItemEventModel).additionalInfo)
            }
            16 -> {
                val menuFragment = target as MenuFragment
                // Work proceeds only while the fragment is added and its activity is neither
                // finishing nor destroyed.
                val frag = if (menuFragment.isAdded) menuFragment else null
                if (frag != null) {
                    val act: Activity? = frag.activity
                    val safeAct = act?.takeIf { !it.isFinishing && !it.isDestroyed }
                    if (safeAct != null) {
                        val context = frag.context
                        // h1 starts as the FAB holder's measured height, but only when the
                        // tabSnippetType5 snippet has items; otherwise it starts at 0.
                        var h1 = if (context != null) {
                            val tabView = menuFragment.tabViews
                            val fabHolder = tabView?.findViewById<LinearLayout>(R.id.layout_holder)
                                ?.findViewById<FrameLayout>(R.id.layout_holder_menu_fab)
                            val snippet = fabHolder?.findViewById<BaseTabSnippetView>(R.id.tabSnippetType5)
                                ?.currentData?.items
                            if (!CommonsHelper.isNullOrEmpty(snippet) && fabHolder != null) {
                                UiViewUtils.getViewHeight(context, fabHolder, 0)
                            } else {
                                0
                            }
                        } else 0
                        val menuSearchConfig = menuFragment.viewModel?.menuRepository?.menuInfo
                            ?.menuOfflineSearchConfig?.v2Config?.bottomSearchBarData
                        val searchBarContext = frag.context
                        // A bottom search bar config adds size_70 in pixels, and no config adds 0.
                        val bsbHeight = if (menuSearchConfig != null && searchBarContext != null) {
                            AtomicViewUtils.getDimensionPixelOffset(R.dimen.size_70, searchBarContext)
                        } else 0

                        val existingH1 = h1
                        val spacingContext = frag.context
                        // The total bottom margin is the FAB height plus dimen_16 plus the search
                        // bar height. For example, 120 + 48 + 210 gives 378.
                        h1 = existingH1 + (if (spacingContext != null) AtomicViewUtils.getDimensionPixelOffset(R.dimen.dimen_16, spacingContext) else 0) + bsbHeight

                        val layoutParams = payload as ConstraintLayout.LayoutParams?
                        if (layoutParams == null || h1 != layoutParams.bottomMargin) {
                            if (layoutParams != null) layoutParams.bottomMargin = h1
                            menuFragment.getBottomView()?.layoutParams = layoutParams
                        }
                    }
                }
            }
            17 -> {
                val tabFragment = target as MenuTabFragment
                val adapter = tabFragment.adapter
                if (adapter != null) {
                    // Only the triple's second element is used, as the adapter position. Passing a
                    // payload object lets the adapter do a partial rebind instead of a full one.
                    val t = payload as Triple<*, *, *>
                    adapter.notifyItemChanged((t.second as Number).toInt(), MenuItemSocialAnimationPayload())
                }
            }
            18 -> {
                val locationFragment = target as LocationFragment
                // Nothing happens when canShowPopup() returns false.
                if (locationFragment.canShowPopup()) {
                    val subtitle = locationFragment.getContainerView()?.findViewById<View>(R.id.location_subtitle)
                    val title = locationFragment.getContainerView()?.findViewById<View>(R.id.location_title)
                    // The popup anchors to the subtitle when it exists and is visible, otherwise
                    // to the title. Nothing is shown when neither view is found.
                    val anchorView = if (subtitle == null || subtitle.visibility != View.VISIBLE) title else subtitle
                    if (anchorView != null) {
                        val sushiSpacingDefault = R.dimen.sushi_spacing_extra
                        locationFragment.showPopup(
                            anchorView,
                            payload as LocationTabCallback,
                            LayoutConfigData(
                                paddingStart = R.dimen.size_12,
                                paddingEnd = R.dimen.size_12,
                                paddingTop = sushiSpacingDefault,
                                paddingBottom = sushiSpacingDefault
                            )
                        )
                    }
                }
            }
            else -> {
                val type15 = target as ZTextSnippetType15
                val buttonData = payload as ButtonData
                val builder = SpannableStringBuilder(type15.button.text)
                // Each laid-out line gets its own span, so a label wrapped over two lines gets one
                // span over [0, end0) and another over [end0, end1). lineCount is 0 before layout,
                // and then no span is added.
                for (i in 0 until type15.button.lineCount) {
                    val lineStart = type15.button.layout.getLineStart(i)
                    val lineEnd = type15.button.layout.getLineEnd(i)
                    // The color falls back to the default when the data gives none. The yOffset
                    // and stroke sizes fall back to sushi_spacing_between and border_stroke_width
                    // when underlineData leaves them null.
                    val underlineColor = AtomicViewUtils.getColorFromData(type15.context, buttonData.underlineData?.color)
                        ?: AtomicViewUtils.getDefaultColor(type15.context)
                    val lineSpacingPadding = type15.resources?.getDimension(R.dimen.sushi_spacing_between_small) ?: 0f
                    val yOffset = type15.resources?.getDimension(buttonData.underlineData?.yOffset ?: R.dimen.sushi_spacing_between) ?: 0f
                    val strokeSize = type15.resources?.getDimension(buttonData.underlineData?.strokeSize ?: R.dimen.border_stroke_width) ?: 0f
                    val underlineSpanConfig = UnderlineSpanConfig(
                        underlineColor, lineSpacingPadding, yOffset, strokeSize,
                        AtomicViewUtils.getUnderlineSpacing(type15.context, buttonData.underlineData)
                    )
                    builder.setSpan(UnderlineSpan("", underlineSpanConfig), lineStart, lineEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                // The text is set as SPANNABLE together with the spans. The bottom padding then
                // becomes sushi_spacing_pico while the other three sides keep their current
                // values.
                type15.button.setText(builder, TextView.BufferType.SPANNABLE)
                val tv = type15.button
                tv.setPadding(tv.paddingStart, tv.paddingTop, tv.paddingEnd, type15.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico))
            }
        }
    }
}
