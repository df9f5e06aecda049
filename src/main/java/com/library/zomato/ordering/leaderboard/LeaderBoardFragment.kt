package com.library.zomato.ordering.leaderboard

import android.view.View
import android.widget.FrameLayout
import com.library.zomato.ordering.utils.CrystalActionHandler
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The leaderboard page: the board loads from an endpoint ([viewModel]); its headers' icons and
 * checkbox reload it or run their actions.
 */
class LeaderBoardFragment : BaseFragment() {

    /** Loads the board: [setRequestType] says how the next answer is applied. */
    interface LeaderBoardViewModel {
        fun setRequestType(requestType: RequestType)
        fun requestFromStartWithEndpoint(url: String, postParams: String?)
        fun reload()
    }

    /** The views of the user's own row at the foot of the board. */
    class UserInfoBinding(val root: View, val ivUserTag: ZTextView, val llBottomContainer: BottomContainerBinding)

    class BottomContainerBinding(val root: View, val flUserBottomContainer: FrameLayout)

    class ViewBinding(val root: View, val llUserInfo: UserInfoBinding)

    lateinit var viewModel: LeaderBoardViewModel

    /** The same loader as [viewModel], as the header icons call it. */
    val apiCaller: LeaderBoardViewModel
        get() = viewModel

    var binding: ViewBinding? = null

    /** Height of the user's bottom container once laid out; below 1 until then. */
    var bottomContainerHeight: Float = 0f

    /** Whether the user has tapped the checkbox container on this page. */
    var isContainerTapped: Boolean = false
        private set

    fun onContainerTapped() {
        isContainerTapped = true
    }

    fun handleClickAction(clickAction: ActionItemData) {
        CrystalActionHandler.performAction(clickAction, activity)
    }

    fun reloadData() {
        viewModel.setRequestType(RequestType.INITIAL)
        viewModel.reload()
    }

    fun handleBackClick() {
        activity?.onBackPressed()
    }
}
