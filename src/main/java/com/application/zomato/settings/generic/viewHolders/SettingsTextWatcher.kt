/*
 * Keeps a model field in step with edited text: kind 0 copies each change into an EditTextItem and
 * reports it through an optional EditTextCallback, while any other kind stores trimmed text in a
 * ZInputTypeData after each edit and passes it to an InputTypeView.
 */
package com.application.zomato.settings.generic.viewHolders

import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher

import com.application.zomato.settings.generic.data.EditTextItem
import com.application.zomato.settings.generic.interfaces.EditTextCallback
import com.zomato.ui.atomiclib.data.inputtext.ZInputTypeData
import com.zomato.ui.atomiclib.molecules.InputTypeView

// Kind 0 watches a settings EditTextItem, any other kind a ZInputTypeData field.
class SettingsTextWatcher(val kind : Int, val target : Any, val listener : Any?) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        when(kind) {
            0 -> {}
            else -> {
                if (editable != null) {
                    val s = editable.toString()
                    val inputView = (listener as InputTypeView)
                    // For example, "  ab " is stored as "ab", and "  " is stored as "" yet still
                    // reported, since the check below uses the untrimmed length.
                    val trimmed = s.trim().toString()
                    val data = target as ZInputTypeData
                    data.text = trimmed
                    if (editable.length > 0) {
                        val text = data.text
                        inputView.onInputTextChanged(data, text ?: editable.toString())
                    }
                }
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when(kind) {
            0 -> {
                // Throws if the framework passes null text; the callback is skipped when the
                // listener is null.
                val text = s!!.toString()
                val item = target as EditTextItem
                item.spannableText = SpannableString(text ?: "")
                (listener as EditTextCallback?)?.onTextChanged(item, s.toString())
            }
        }
    }
}
