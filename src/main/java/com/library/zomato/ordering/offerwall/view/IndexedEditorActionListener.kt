package com.library.zomato.ordering.offerwall.view

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment

/**
 * The keyboard action of a field of a form on [fragment]'s page ([formKind] tells the forms apart):
 * "next" moves the focus to the next field that can take it, "done" hides the keyboard.
 */
class IndexedEditorActionListener(private val fragment: Fragment, val formKind: Int) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return when (actionId) {
            EditorInfo.IME_ACTION_NEXT -> {
                val next = v?.focusSearch(android.view.View.FOCUS_DOWN)
                next?.requestFocus() ?: false
            }
            EditorInfo.IME_ACTION_DONE -> {
                val view = fragment.view ?: return false
                val imm = view.context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as? android.view.inputmethod.InputMethodManager
                imm?.hideSoftInputFromWindow(view.windowToken, 0)
                true
            }
            else -> false
        }
    }
}
