package com.calvizo.calvizoCommonsKit.ui.popup

import android.content.Context
import androidx.fragment.app.DialogFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The commons kit's generic dialog. A tapped button closes it; the button's click action goes to the
 * handler the button was given, else to [clickActionCallback] with the dialog's context.
 */
class CalvizoDialogFragment : DialogFragment() {

    var clickActionCallback: ((Context, ActionItemData) -> Unit)? = null

    companion object CalvizoDialogFragmentCompanion
}
