package com.application.zomato.zplv2.view

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment

/** The match page of the prediction league; its delayed UI work runs on [handler]. */
class ZPLMatchFragment : Fragment() {
    val handler = Handler(Looper.getMainLooper())

    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }
}
