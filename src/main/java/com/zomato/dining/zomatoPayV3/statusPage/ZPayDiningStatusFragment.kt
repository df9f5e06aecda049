package com.zomato.dining.zomatoPayV3.statusPage

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import com.application.zomato.R
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.resolveColor
import java.io.Serializable

/**
 * The dine-in payment's status page; its result card rises into place once shown. Its header
 * button runs the header's action, or else closes the page unless the payment is still pending.
 * A plain page that names itself: the first commit holds no page for it (its header's collapse, result animation
 * and bottom button act on an open page, but no layout, request or answer of the page's content is named).
 */
class ZPayDiningStatusFragment : Fragment() {

    /** The page's header: the action its button runs. */
    open class HeaderData(val actionItemData: ActionItemData? = null) : Serializable

    /** The payment's status as the page last got it ("success", "pending", "failed"). */
    class PageData(val status: String? = null) : Serializable

    /** The page's data and the handling of its actions (null when an action was not handled). */
    interface ActionsProvider {
        fun getHeaderLiveData(): LiveData<HeaderData?>
        fun getPageData(): PageData?
        fun handleActionItemData(actionItemData: ActionItemData, extra: Any?): Any?

        fun sendClickAction(actionItemData: ActionItemData?, extra: Any?) {
            actionItemData?.let { handleActionItemData(it, extra) }
        }
    }

    /** The host, which closes the page. */
    interface Listener {
        fun dismissStatusPage()
    }

    /** Told of the bottom button's tap, and runs the page's actions. */
    interface StatusInteraction {
        fun onBottomButtonClicked(buttonData: ButtonData?)
        fun handleStatusClickAction(clickAction: ActionItemData?, extra: Any?)

        fun handleClickAction(clickAction: ActionItemData?, extra: Any?) = handleStatusClickAction(clickAction, extra)
    }

    var statusInteraction: StatusInteraction? = null
    var animatingView: View? = null

    /** The page's header, hidden while the result animation ([animationContainer]) plays. */
    var headerView: View? = null
    var animationContainer: View? = null
    var actionsProvider: ActionsProvider? = null
    var listener: Listener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply { setText(R.string.bill_payment_status_page); gravity = Gravity.CENTER }

    val actions: ActionsProvider? get() = actionsProvider
    val viewModel: ActionsProvider? get() = actionsProvider

    /** The header's state as last drawn: -1 not yet, 0 expanded, 1 collapsed (the app bar sets it as it scrolls). */
    var headerState = -1
    var expandedHeaderView: View? = null
    var expandedHeaderOverlay: View? = null
    var collapsedHeaderView: View? = null
    var collapsedHeaderOverlay: View? = null
    var bottomContainerView: View? = null
    var bottomContainerOverlay: View? = null
    var headerBackgroundView: View? = null
    var headerIcon: ZIconFontTextView? = null
    var headerIcons: List<ZIconFontTextView?> = emptyList()

    /** Paints the status bar in [color] (white when it has none). */
    fun updateStatusBarColor(color: ColorData?) {
        val activity = activity ?: return
        ViewUtils.setStatusBarColor(activity, activity.resolveColor(color) ?: Color.WHITE)
    }
    val interaction: StatusInteraction? get() = statusInteraction
}
