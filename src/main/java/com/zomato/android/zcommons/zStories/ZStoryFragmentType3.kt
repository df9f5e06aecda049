package com.zomato.android.zcommons.zStories

import android.animation.ValueAnimator
import androidx.fragment.app.Fragment
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.init.CommonsClickHandler
import com.zomato.android.zcommons.init.CommonsInit
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A story that tells its listener when it is tapped; the actions of its parts run through the app's click handler. */
class ZStoryFragmentType3 : Fragment() {
    var onTapped: (() -> Unit)? = null

    /** Runs the story's progress bar. */
    var progressAnimator: ValueAnimator? = null

    fun onStoryTapped() {
        onTapped?.invoke()
    }

    /** Runs [actionItemData] in [flowType] while the story is on screen; [snippetData] is the part it came from. */
    fun resolveActionItem(actionItemData: ActionItemData?, flowType: FLOW_TYPE, snippetData: Any?) {
        val activity = activity?.takeIf { isAdded && !it.isFinishing && !it.isDestroyed } ?: return
        if (actionItemData == null || !CommonsInit.isCommunicatorInitialized()) return
        (CommonsInit.communicator as? CommonsClickHandler)?.handleClickAction(actionItemData, activity, flowType = flowType)
    }
}
