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
 * Runs one fixed action on b, picked by a. b must have the type the matching branch casts to, or
 * run() throws ClassCastException.
 */
class j_2(@JvmField val b: Any, @JvmField val a: Int) :
            Runnable {

    /**
     * Always selects case 3; flag is ignored.
     */
    constructor(b: X, flag: Boolean) : this(b, 3)

    override fun run() {
        when (a) {
            0 -> {
                val item = b as l_2
                item.b = null
                item.a = null
            }
            1 -> {
                val fragmentStateAdapter = b as FragmentStateAdapter
                fragmentStateAdapter.k = false
                fragmentStateAdapter.B()
            }
            2 -> {
                val dimen16 = ResourceUtils.getDimension(R.dimen.dimen_16)
                AtomicViewUtils.applyDimension(
                    b as FrameLayout,
                    dimen16.toFloat(),
                    null, 0, 12
                )
            }
            3 -> (b as X).a.z()
            4 -> {
                val imageLibraryView = b as V1
                val imageZoomImageView = imageLibraryView.c
                imageZoomImageView.d = null
                imageZoomImageView.w()
            }
            // Listener c is read and called while holding b's monitor, so other code locking b is
            // held off until it returns.
            5 -> synchronized((b as o).b) {
                val listener = (b as o).c
                if (listener != null) {
                    listener.b()
                }
            }
            6 -> {
                val view = b as View
                val imm = view.context.getSystemService(
                    Context.INPUT_METHOD_SERVICE
                ) as InputMethodManager
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            }
            7 -> {
                // Waits on the manager's lock while it is active and runs the queued tasks after each wake-up when f is set.
                synchronized((b as FlashViewsManager).b) {
                    // d is rechecked after every wake-up, so a spurious wake-up only loops again.
                    // wait() releases the lock while the thread sleeps.
                    while ((b as FlashViewsManager).d) {
                        ((b as FlashViewsManager).b as java.lang.Object).wait()
                        if ((b as FlashViewsManager).f) {
                            val iterator =
                                (b as FlashViewsManager).c.iterator()
                            while (iterator.hasNext()) {
                                iterator.next().invoke()
                                // A task is removed only after it has run. If invoke() throws,
                                // that task stays queued.
                                iterator.remove()
                            }
                        }
                    }
                }
            }
            // Always throws NullPointerException.
            8 -> throw NullPointerException()
            9 -> {
                val showGreenBlobFragment =
                    b as CrystalTopFragmentV2
                showGreenBlobFragment.showGreenBlob()
            }
            10 -> {
                val crystalVideoSnippetType1 =
                    b as com.zomato.ui.lib.organisms.snippets.crystal.videosnippet.CrystalVideoSnippetType1
                val runnable = crystalVideoSnippetType1.progressUpdateRunnable
                runnable?.run()
                // Reposts itself, so progress updates repeat every UPDATE_PLAYBACK_INFO_DELAY
                // until this runnable is removed from the handler.
                crystalVideoSnippetType1.videoProgressHandler.postDelayed(
                    this,
                    crystalVideoSnippetType1.UPDATE_PLAYBACK_INFO_DELAY
                )
            }
            11 -> {
                val v2Type9RescardSnippet =
                    b as com.zomato.ui.lib.organisms.snippets.rescards.v2type9.V2Type9RescardSnippet
                v2Type9RescardSnippet.animatedView.visibility = View.VISIBLE
                v2Type9RescardSnippet.animator.start()
            }
            else -> (b as ZTextInputField).editText.transformationMethod =
                PasswordTransformationMethod.getInstance()
        }
    }
}
