/*
 * Runs one of several unrelated deferred tasks, picked by kind, on the two untyped payloads first
 * and second, which each branch casts to the types it expects. A caller builds an instance and
 * hands it to whatever executes Runnables, so all work happens when run() is called. Kind 0
 * releases an AudioTrack and updates a shared release counter under a lock. Kind 6 goes through
 * provide(), which swaps state inside the p object under that object's own lock. Kinds 10 and
 * above, and negative kinds, take the else branch, which styles and positions a snippet's bottom
 * tag.
 */
package androidx.media3.exoplayer.audio

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.media.AudioTrack
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup

import androidx.media3.common.util.ConditionVariable
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.DecoderCounters
import androidx.room.t

import com.application.zomato.R
import androidx.media3.exoplayer.audio.DefaultAudioSinkStandIn as DefaultAudioSink
import com.appsflyer.internal.AFi1cSDK
import com.appsflyer.internal.AFi1hSDK
import com.google.firebase.components.p
import com.google.firebase.firestore.local.ReferenceSet
import com.google.firebase.firestore.local.c0
import com.google.firebase.firestore.util.Assert
import com.google.protobuf.ByteString
import com.library.zomato.ordering.data.CartCacheConfig
import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.ZV2ImageTextSnippetType19

/**
 * Each branch casts first and second without checks, so pairing a kind with payloads of other
 * types fails with ClassCastException only when run() executes.
 */
public class DispatchRunnable(
    @JvmField public val kind: Int,
    @JvmField public val first: Any?,
    @JvmField public val second: Any?,
) : Runnable {
    /**
     * Gives the provider in second to the p in first, then hands it to whatever handler was
     * waiting in that object's field a.
     */
    private fun provide() {
        val optionalProvider: p<Any?> = this.first as p<Any?>
        val provider: com.google.firebase.inject.Provider<Any?> = this.second as com.google.firebase.inject.Provider<Any?>
        // Proceeds only while b is still identical to p.d; the first call replaces b below, so a
        // repeated call throws here.
        if (optionalProvider.b !== p.d) {
            throw IllegalStateException("provide() can be called only once.")
        }
        // Reading and clearing a and setting b happen in one block locked on the same object, so
        // other code that locks it sees either none or all of these changes.
        val handler: com.google.firebase.inject.Deferred.DeferredHandler<Any?> = synchronized(optionalProvider) {
            val pendingHandler = optionalProvider.a
            optionalProvider.a = null
            optionalProvider.b = provider
            pendingHandler
        }
        // The handler is called after the lock is released, so its work does not run while the
        // lock is held.
        handler.handle(provider)
    }

    public override fun run() {
        when (this.kind) {
            0 -> {
                val audioTrack: AudioTrack = this.first as AudioTrack
                val releasedCondition: ConditionVariable = this.second as ConditionVariable

                // Flush comes before release because a released track can no longer be flushed.
                try {
                    audioTrack.flush()
                    audioTrack.release()
                } finally {
                    // The finally block opens the condition and decrements the counter even when
                    // flush or release throws, so threads waiting on the condition are not left
                    // blocked.
                    releasedCondition.open()
                    synchronized(DefaultAudioSink.g0) {
                        // The shared executor is shut down once the last pending release finishes.
                        if (--DefaultAudioSink.i0 == 0) {
                            // h0 is set to null after shutdown so the field no longer refers to a
                            // stopped executor.
                            DefaultAudioSink.h0!!.shutdown()
                            DefaultAudioSink.h0 = null
                        }
                    }
                }
            }
            1 -> {
                val dispatcher: androidx.media3.exoplayer.video.j_2.a_2 =
                    this.first as androidx.media3.exoplayer.video.j_2.a_2
                Util.SDK_INT
                // Passes the DecoderCounters from second to D0 on the dispatcher's b.
                dispatcher.b.D0(this.second as DecoderCounters)
            }
            2 -> {
                val command: Runnable = this.first as Runnable
                val transactionExecutor: t = this.second as t

                // The finally block makes sure transactionExecutor.a() runs even when the command
                // throws; the exception still propagates after it.
                try {
                    command.run()
                } finally {
                    transactionExecutor.a()
                }
            }
            3 -> {
                val listenersList: List<androidx.work.impl.constraints.ConstraintListener<Any?>> =
                    this.first as List<androidx.work.impl.constraints.ConstraintListener<Any?>>
                val tracker: androidx.work.impl.constraints.trackers.ConstraintTracker<*> =
                    this.second as androidx.work.impl.constraints.trackers.ConstraintTracker<*>

                // tracker.state is read again for each listener, and an empty list does nothing.
                for (listener in listenersList) {
                    listener.onConstraintChanged(tracker.state)
                }
            }
            4 -> {
                AFi1cSDK.c(this.first as AFi1cSDK, this.second as Runnable)
            }
            5 -> {
                AFi1hSDK.a(this.first as AFi1hSDK, this.second as Context)
            }
            6 -> {
                provide()
            }
            // Passes the ByteString from second to i on the c field of the object in first.
            7 -> {
                (this.first as com.google.firebase.firestore.local.h_2).c.i(this.second as ByteString)
            }
            8 -> {
                val localStore: com.google.firebase.firestore.local.h_2 =
                    this.first as com.google.firebase.firestore.local.h_2

                // For each entry, keys from b() are added as references under the entry's target
                // id, and keys from c() are first passed to o and then removed. Both fields a and
                // b of the reference set are replaced with the value returned by each call.
                for (viewChanges in this.second as List<com.google.firebase.firestore.local.i_2>) {
                    val targetId: Int = viewChanges.d()
                    val addedKeys = viewChanges.b()
                    val referenceSet: ReferenceSet = localStore.h

                    for (key in addedKeys) {
                        val reference = com.google.firebase.firestore.local.b_2(key, targetId)
                        referenceSet.a = referenceSet.a.b(reference)
                        referenceSet.b = referenceSet.b.b(reference)
                    }

                    val removedKeys = viewChanges.c()

                    for (key in removedKeys) {
                        localStore.a.e().o(key)
                    }

                    for (key in removedKeys) {
                        val reference = com.google.firebase.firestore.local.b_2(key, targetId)
                        referenceSet.a = referenceSet.a.d(reference)
                        referenceSet.b = referenceSet.b.d(reference)
                    }

                    // Runs only when e() returns false; the target must already be present in j,
                    // or Assert.b fails with the target id in its message.
                    if (!viewChanges.e()) {
                        val targets: SparseArray<c0> = localStore.j
                        val targetData = targets.get(targetId)
                        Assert.b(targetData != null, "Can't set limbo-free snapshot version for unknown target: %s", targetId)
                        // The updated data is stored back under the same id, and it is passed on
                        // to i.e only when h_2.d judges the old and new data to differ in that
                        // way.
                        val updatedTargetData: c0 = targetData.j(targetData.f())
                        targets.put(targetId, updatedTargetData)
                        if (com.google.firebase.firestore.local.h_2.d(targetData, updatedTargetData, null)) {
                            localStore.i.e(updatedTargetData)
                        }
                    }
                }
            }
            9 -> {
                val calculateCartLambda: () -> Any? = this.first as () -> Any?
                val cartRepo: CartRepoImpl = this.second as CartRepoImpl
                // The lambda runs before the config is read, so anything it changes in the
                // provider is already visible here.
                calculateCartLambda.invoke()
                val cartCacheConfig: CartCacheConfig? = cartRepo.cartCacheConfigProvider.cartCacheConfig
                if (cartCacheConfig != null) {
                    var maxCount: Int? = null
                    val currentConfig: CartCacheConfig? = cartRepo.cartCacheConfigProvider.cartCacheConfig
                    if (currentConfig != null) {
                        val currentMaxCount: Int? = currentConfig.maxCount
                        if (currentMaxCount != null) {
                            // Worked example: a maxCount of 5 is stored as 4; a null maxCount
                            // stays null.
                            maxCount = currentMaxCount - 1
                        }
                    }

                    cartCacheConfig.maxCount = maxCount
                }
            }
            else -> {
                val snippet: ZV2ImageTextSnippetType19 = this.first as ZV2ImageTextSnippetType19
                val height: Int = snippet.bottomTag.height
                // Centres the tag vertically on the container's bottom edge: a container height of
                // 200 and a tag height of 40 give a top margin of 180. The division is integer
                // division, so a tag height of 41 also subtracts 20.
                val topMargin: Int = snippet.imageContainer.height - height / 2
                val layoutParams: ViewGroup.LayoutParams? = snippet.bottomTag.layoutParams
                val params: ViewGroup.MarginLayoutParams? = layoutParams as? ViewGroup.MarginLayoutParams
                // The margin is changed only when the tag's layout params support margins;
                // assigning them back makes the view lay itself out again.
                if (params != null) {
                    params.setMargins(params.marginStart, topMargin, params.marginEnd, params.bottomMargin)
                    snippet.bottomTag.layoutParams = params
                }

                val bottomTag: View = snippet.bottomTag
                val data: V2ImageTextSnippetDataType19 = this.second as V2ImageTextSnippetDataType19
                var drawable: GradientDrawable? = null
                val tagData: TagData? = data.tagData
                if (tagData != null) {
                    val gradientColorData: GradientColorData? = tagData.gradientColorData
                    if (gradientColorData != null) {
                        val dimension: Float = snippet.resources.getDimension(R.dimen.sushi_spacing_micro)
                        gradientColorData.cornerRadius =
                            if (data.bottomTagRadiusEqualToHeight == true) height / 2.0F else dimension
                        drawable = gradientColorData.getLinearGradientColorDrawable(
                            snippet.context,
                            orientation = GradientDrawable.Orientation.TOP_BOTTOM,
                        )
                    }
                }

                // When there is no tag data or gradient, this passes null, which removes any
                // background the tag had before.
                bottomTag.setBackground(drawable)
            }
        }
    }
}
