package com.zomato.android.zcommons.genericsnippetslist

import androidx.fragment.app.DialogFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/** A dialog of server-driven snippets with a footer button; the button's action goes to [listener]. */
class GenericSnippetDialogFragment : DialogFragment() {

    class Footer(val bottomButton: ButtonData? = null)

    class DialogData(val footer: Footer? = null)

    interface Listener {
        fun onFooterButtonClicked(clickAction: ActionItemData?)
    }

    var dialogData: DialogData? = null
    var listener: Listener? = null
}
