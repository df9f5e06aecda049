package com.application.zomato.newRestaurant.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.data.TopSnippetState

/**
 * Added to the header snap animator: when the snap ends (or is cancelled) the animator is dropped
 * from the page and the header state it settled in is published on the companion LiveData, which
 * the page observes (see [SetObservers1]).
 */
class AppBarStateResetListener(private val activity: ResMenuCartActivity) : AnimatorListenerAdapter() {

    /** The header state each finished snap settled in. */
    companion object : MutableLiveData<TopSnippetState>()

    override fun onAnimationEnd(animation: Animator) {
        if (activity.animator === animation) {
            activity.animator = null
        }
        AppBarStateResetListener.value = activity.topSnippetState
    }
}
