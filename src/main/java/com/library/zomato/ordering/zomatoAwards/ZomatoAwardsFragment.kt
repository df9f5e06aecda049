package com.library.zomato.ordering.zomatoAwards

import android.animation.Animator
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.ui.atomiclib.data.button.ButtonData
import android.view.View
import com.zomato.android.zcommons.baseClasses.BaseFragment

/** The awards page; its header changes look once [scrollAnchorView] scrolls under [headerView]. */
class ZomatoAwardsFragment : BaseFragment() {

    var headerView: View? = null

    var scrollAnchorView: View? = null

    /** The page's content over its overlay, the bottom container (button or FAB) and the content's fade. */
    var contentContainer: View? = null
    var backgroundOverlay: View? = null
    var bottomContainer: View? = null
    var fadeAnimator: Animator? = null
    var isOverlayShown: Boolean = true

    /** The floating button over the page (when the page has one). */
    var awardsFab: com.library.zomato.ordering.zomatoAwards.fab.ZomatoAwardsFab? = null

    /** The page's state: its bottom button and FAB. */
    class AwardsViewModel : ViewModel() {
        val bottomButtonLD = MutableLiveData<ButtonData?>()
        val awardsFabDataLD = MutableLiveData<ButtonData?>()
    }

    fun getAwardsViewModel(): AwardsViewModel = ViewModelProvider(this)[AwardsViewModel::class.java]
}
