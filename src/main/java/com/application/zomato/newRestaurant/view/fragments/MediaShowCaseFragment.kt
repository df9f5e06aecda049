package com.application.zomato.newRestaurant.view.fragments

import android.animation.Animator
import androidx.fragment.app.Fragment

/**
 * The restaurant page's full-screen media showcase: [showcaseAnimator] plays its entry; the close
 * button takes it off its screen.
 */
class MediaShowCaseFragment : Fragment() {

    var showcaseAnimator: Animator? = null

    fun onCloseClicked() {
        showcaseAnimator?.cancel()
        if (isAdded) parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }
}
