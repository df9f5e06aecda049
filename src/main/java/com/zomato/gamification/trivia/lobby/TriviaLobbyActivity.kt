/*
 * Hosts TriviaLobbyFragment and plays LobbyView's animations in a Lottie view laid over it.
 * onCreate adds the fragment only on a fresh start and passes it the trivia id from the intent.
 * After recreation the fragment manager restores the fragment, so adding it again would stack a
 * second copy. isAnimationPlaying is true from showAnimation until hideAnimation.
 */
package com.zomato.gamification.trivia.lobby

import android.os.Bundle
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.application.zomato.R
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.ui.atomiclib.data.image.AnimationData

/** Hosts the trivia lobby page, with a full-screen animation played over it on demand. */
class TriviaLobbyActivity : BaseAppCompactActivity(), LobbyView {

    var isAnimationPlaying = false
    private var animationView: LottieAnimationView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trivia_lobby)
        animationView = findViewById(R.id.animation_view)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, TriviaLobbyFragment.newInstance(intent.getStringExtra(TriviaLobbyFragment.TRIVIA_ID)), "TriviaLobbyFragment")
                .commit()
        }
    }

    /** Plays [animation] over the page; when it ends, AnimationEndListener hides it again. */
    override fun showAnimation(animation: AnimationData) {
        // Without the view or an animation URL nothing happens, and isAnimationPlaying keeps its
        // value.
        val view = animationView ?: return
        val url = animation.url ?: return
        isAnimationPlaying = true
        view.visibility = View.VISIBLE
        // Listeners left from an earlier play are removed first, so only one AnimationEndListener
        // reacts when this play ends.
        view.removeAllAnimatorListeners()
        view.addAnimatorListener(AnimationEndListener(this))
        view.setAnimationFromUrl(url)
        view.playAnimation()
    }

    override fun hideAnimation(animation: AnimationData?) {
        val view = animationView ?: return
        isAnimationPlaying = false
        // Stops a play that is still running. The argument is not used.
        view.cancelAnimation()
        view.visibility = View.GONE
    }
}
