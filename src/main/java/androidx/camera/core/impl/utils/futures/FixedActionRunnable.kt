/*
 * Holds one target object and an integer kind, and run() performs the single action that the kind
 * selects on that target. The kind is fixed at construction, and the secondary constructor drops
 * its Boolean and always uses kind 3. Most branches cast the target and then set its fields or
 * call its methods. Kind 7 blocks on the target's lock, and kind 10 schedules this same instance
 * again, so these two can hold a thread or repeat.
 */
package androidx.camera.core.impl.utils.futures

import android.content.Context
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.viewpager2.adapter.B
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.adapter.k
import com.application.zomato.R
import com.google.android.gms.measurement.internal.V1
import com.google.android.gms.measurement.internal.X
import com.google.android.gms.tasks.o
import com.oplus.flashbacksdk.FlashViewsManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.crystal.view.CrystalTopFragmentV2
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * Runs one fixed action on target, picked by kind. target must have the type the matching branch casts to, or
 * run() throws ClassCastException.
 */
class FixedActionRunnable(@JvmField val target: Any, @JvmField val kind: Int) :
            Runnable {

    constructor(target: X, flag: Boolean) : this(target, 3)

    override fun run() {
        when (kind) {
            0 -> {
                val item = target as l_2
                item.b = null
                item.a = null
            }
            1 -> {
                val fragmentStateAdapter = target as FragmentStateAdapter
                // k is cleared before B() runs, so B() already sees it false.
                fragmentStateAdapter.k = false
                fragmentStateAdapter.B()
            }
            2 -> {
                val dimen16 = ResourceUtils.getDimension(R.dimen.dimen_16)
                AtomicViewUtils.applyDimension(
                    target as FrameLayout,
                    dimen16.toFloat(),
                    null, 0, 12
                )
            }
            3 -> (target as X).a.z()
            4 -> {
                val imageLibraryView = target as V1
                val imageZoomImageView = imageLibraryView.c
                // d is cleared before w() is called, so w() already sees it null.
                imageZoomImageView.d = null
                imageZoomImageView.w()
            }
            // The null check and the call both run while the lock on b is held, so other code that
            // locks b cannot change c between them.
            5 -> synchronized((target as o).b) {
                val listener = (target as o).c
                if (listener != null) {
                    listener.b()
                }
            }
            6 -> {
                val view = target as View
                val imm = view.context.getSystemService(
                    Context.INPUT_METHOD_SERVICE
                ) as InputMethodManager
                // SHOW_IMPLICIT marks the request as one the user did not make explicitly, and the
                // boolean that showSoftInput returns is ignored.
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            }
            7 -> {
                // Waits on the manager's lock while it is active and runs the queued tasks after each wake-up when f is set.
                synchronized((target as FlashViewsManager).b) {
                    while ((target as FlashViewsManager).d) {
                        ((target as FlashViewsManager).b as java.lang.Object).wait()
                        if ((target as FlashViewsManager).f) {
                            val iterator =
                                (target as FlashViewsManager).c.iterator()
                            while (iterator.hasNext()) {
                                iterator.next().invoke()
                                // Each task is removed only after it returns, so a task that
                                // throws stays queued and its exception ends both loops and run().
                                iterator.remove()
                            }
                        }
                    }
                }
            }
            // Kind 8 only throws, whatever the target holds.
            8 -> throw NullPointerException()
            9 -> {
                val showGreenBlobFragment =
                    target as CrystalTopFragmentV2
                showGreenBlobFragment.showGreenBlob()
            }
            10 -> {
                val crystalVideoSnippetType1 =
                    target as com.zomato.ui.lib.organisms.snippets.crystal.videosnippet.CrystalVideoSnippetType1
                val runnable = crystalVideoSnippetType1.progressUpdateRunnable
                runnable?.run()
                // Each pass first runs progressUpdateRunnable if it is set, then posts this same
                // instance again. It repeats every UPDATE_PLAYBACK_INFO_DELAY until it is removed
                // from the handler.
                crystalVideoSnippetType1.videoProgressHandler.postDelayed(
                    this,
                    crystalVideoSnippetType1.UPDATE_PLAYBACK_INFO_DELAY
                )
            }
            11 -> {
                val v2Type9RescardSnippet =
                    target as com.zomato.ui.lib.organisms.snippets.rescards.v2type9.V2Type9RescardSnippet
                // The view is made visible before the animator starts, so it is already shown when
                // the animation begins.
                v2Type9RescardSnippet.animatedView.visibility = View.VISIBLE
                v2Type9RescardSnippet.animator.start()
            }
            else -> (target as ZTextInputField).editText.transformationMethod =
                PasswordTransformationMethod.getInstance()
        }
    }
}
