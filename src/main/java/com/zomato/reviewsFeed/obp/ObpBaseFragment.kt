package com.zomato.reviewsFeed.obp

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.zomato.android.zcommons.nocontentview.NoContentView

/**
 * Base of the review pages opened from a restaurant: its arguments come under [bundleKey]; a
 * failed load shows [noContentView].
 */
abstract class ObpBaseFragment : Fragment() {

    val handler: Lazy<Handler> = lazy { Handler(Looper.getMainLooper()) }

    var noContentView: NoContentView? = null

    abstract val viewModel: ViewModel?

    override fun onDestroyView() {
        if (handler.isInitialized()) handler.value.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    companion object {
        const val bundleKey = "obp_bundle"
        const val BUNDLE_KEY = bundleKey
    }
}
