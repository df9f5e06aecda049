/*
 * Runs one of several unrelated deferred tasks, picked by kind, on three untyped payloads that
 * each branch casts to the types it expects. Kind 1 waits on a future, then updates the
 * processor's records and notifies its listeners while holding the processor's k lock. Kind 2
 * fetches JSON, stores it in shared preferences and records a timestamp. The default branch reads
 * a list's scroll data and either scrolls to a target position or resets the list to its start.
 */
package androidx.media3.exoplayer.video

import android.content.Context

import androidx.media3.common.Format
import androidx.media3.common.util.Util
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.J
import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.model.u
import androidx.work.impl.p

import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.session.SessionManager
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerViewScrollData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder.HorizontalListViewHolder
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container

import java.util.ArrayList
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future

import org.json.JSONObject

/**
 * Same dispatch pattern as audio.DispatchRunnable, except kind comes second. Kinds 0 to 3 have their own branch and
 * every other value scrolls a horizontal list.
 */
public class DispatchRunnable(
    @JvmField public val first: Any?,
    @JvmField public val kind: Int,
    @JvmField public val second: Any?,
    @JvmField public val third: Any?,
) : Runnable {
    public override fun run() {
        when (this.kind) {
            0 -> {
                val dispatcher: j_2.a_2 = this.first as j_2.a_2
                Util.SDK_INT
                val listener: j_2 = dispatcher.b
                val format: Format = this.second as Format
                val evaluation: androidx.media3.exoplayer.DecoderReuseEvaluation = this.third as androidx.media3.exoplayer.DecoderReuseEvaluation
                // Passes the format from second and the reuse evaluation from third to x3 on the
                // dispatcher's b.
                listener.x3(format, evaluation)
            }
            1 -> {
                val processor: p = this.first as p
                val future: Future<*> = this.second as Future<*>
                val worker: J = this.third as J
                // This stays true when get() is interrupted or the task threw, so in those cases
                // listeners are told to reschedule.
                var needsReschedule: Boolean = true

                try {
                    // get() blocks the running thread until the future completes.
                    needsReschedule = future.get() as Boolean
                } catch (e: InterruptedException) {
                    // An unavailable result keeps the default.
                } catch (e: ExecutionException) {
                    // An unavailable result keeps the default.
                }

                synchronized(processor.k) {
                    val generationalId: WorkGenerationalId = u.a(worker.d)
                    val workSpecId: String = generationalId.workSpecId
                    // The entry is removed only when processor.d returns this very worker by
                    // identity, so another worker stored under the same id is left in place.
                    if (processor.d(workSpecId) === worker) {
                        processor.b(workSpecId)
                    }

                    androidx.work.Logger.get()
                    p.l

                    // Listeners are notified while the lock is still held, and each gets the same
                    // id and reschedule flag.
                    for (listener in processor.j as ArrayList<androidx.work.impl.ExecutionListener>) {
                        listener.onExecuted(generationalId, needsReschedule)
                    }
                }
            }
            2 -> {
                val applicationId: String = this.first as String
                val context: Context = this.second as Context
                val gateKeepersKey: String = this.third as String
                val gateKeepersJson: JSONObject = com.facebook.internal.i_2.a()
                // Empty JSON is neither stored nor timestamped, but the two calls after this block
                // run in both cases and clear flag b.
                if (gateKeepersJson.length() != 0) {
                    com.facebook.internal.i_2.d(applicationId, gateKeepersJson)
                    // Mode 0 is Context.MODE_PRIVATE, and apply() writes the value to disk
                    // asynchronously.
                    context.getSharedPreferences("com.facebook.internal.preferences.APP_GATEKEEPERS", 0)
                        .edit().putString(gateKeepersKey, gateKeepersJson.toString()).apply()
                    com.facebook.internal.i_2.e = System.currentTimeMillis()
                }

                com.facebook.internal.i_2.e()
                com.facebook.internal.i_2.b.set(false)
            }
            3 -> {
                val context: Context = this.second as Context
                val perfSession: PerfSession = this.third as PerfSession
                SessionManager.b(this.first as SessionManager, context, perfSession)
            }
            else -> {
                val data: HorizontalRvData = this.first as HorizontalRvData
                val holder: HorizontalListViewHolder = this.second as HorizontalListViewHolder
                val container: RecyclerView = this.third as Container
                val scrollData: RecyclerViewScrollData = data.scrollData
                var scrollToPos: Number? = scrollData.scrollToPos
                var result: Any? = null
                if (scrollToPos != null) {
                    // When a reset is pending, the target position is dropped, so the reset below
                    // runs instead of a scroll.
                    if (scrollData.shouldResetScroll) {
                        scrollToPos = null
                    }

                    if (scrollToPos != null) {
                        val position: Int = scrollToPos.toInt()
                        // A negative target, for example -1, returns at once without scrolling or
                        // resetting.
                        if (position <= -1 || position == Int.MIN_VALUE) {
                            return
                        }

                        try {
                            val manager: LinearLayoutManager? = container.getLayoutManager() as? LinearLayoutManager
                            // Without a LinearLayoutManager both bounds are 0, so every target
                            // other than 0 scrolls. Worked example: with items 2 to 5 visible,
                            // target 7 scrolls and target 3 does not.
                            val firstVisible: Int = if (manager != null) manager.findFirstVisibleItemPosition() else 0
                            val lastVisible: Int = if (manager != null) manager.findLastVisibleItemPosition() else 0

                            // Only scroll when the target position is outside the visible range.
                            if (position < firstVisible || position > lastVisible) {
                                container.smoothScrollToPosition(position)
                            }

                            // Unit marks the scroll as handled; when an exception occurs, result
                            // holds whatever logException returns instead.
                            result = Unit
                        } catch (e: Exception) {
                            result = AtomicInitHolder.logException(e)
                        }
                    }
                }

                // Reaching the reset requires a null result with the flag set, which happens
                // exactly when the flag caused the target to be dropped. Clearing the flag stops
                // later runs from resetting again.
                if (result == null && scrollData.shouldResetScroll) {
                    holder.recyclerView.scrollToPosition(0)
                    scrollData.shouldResetScroll = false
                }
            }
        }
    }
}
