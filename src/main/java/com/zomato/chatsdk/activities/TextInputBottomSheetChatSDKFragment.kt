package com.zomato.chatsdk.activities

import android.widget.EditText
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.Serializable

/** The chat's free-text input sheet: submit hands the trimmed text to [textInputListener]. */
class TextInputBottomSheetChatSDKFragment : BottomSheetDialogFragment() {

    /** What the sheet was opened for; editableText carries the text the user submitted. */
    class TextInputData(
        val id: String? = null,
        var editableText: String? = null
    ) : Serializable

    interface TextInputListener {
        fun onTextInputSubmitted(data: TextInputData?)
        fun onInputResult(data: TextInputData?)
    }

    var textInputListener: TextInputListener? = null
    var inputListener: TextInputListener?
        get() = textInputListener
        set(value) {
            textInputListener = value
        }
    var fragmentData: TextInputData? = null
    var editText: EditText? = null
}
