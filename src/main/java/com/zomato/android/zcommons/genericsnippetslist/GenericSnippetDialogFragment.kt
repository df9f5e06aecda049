package com.zomato.android.zcommons.genericsnippetslist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/** A dialog of server-driven snippets with a footer button; the button's action goes to [listener]. */
class GenericSnippetDialogFragment : DialogFragment() {

    /** The footer's button (the other click handler reads it as its second bottom button). */
    class Footer(val bottomButton: ButtonData? = null) {
        fun getBottomButton2(): ButtonData? = bottomButton
    }

    /** [dialogHeightRatio]: the share of the screen's height past which the list scrolls inside the dialog. */
    open class DialogData(footer: Footer? = null, val dialogHeightRatio: Float? = null) {
        @JvmField
        val footer: Footer? = footer

        fun getFooter(): Footer? = footer
    }

    interface Listener {
        fun onFooterButtonClicked(clickAction: ActionItemData?)

        fun onClickAction(clickAction: ActionItemData?) = onFooterButtonClicked(clickAction)
    }

    var dialogData: DialogData? = null
    var listener: Listener? = null

    /** The snippets, above the footer with the button. */
    lateinit var recyclerView: RecyclerView
    lateinit var footerContainer: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        recyclerView = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        footerContainer = FrameLayout(context)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(recyclerView)
            addView(footerContainer)
        }
    }

    companion object {
        /** A dialog showing [data]; [source] names the app flow that opened it. */
        @JvmStatic
        fun newInstance(data: DialogData, source: String?): GenericSnippetDialogFragment =
            GenericSnippetDialogFragment().apply {
                dialogData = data
                arguments = android.os.Bundle().apply { putString("source", source) }
            }
    }
}
