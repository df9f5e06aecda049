package com.application.zomato.red.planpage.view

import android.widget.EditText
import androidx.databinding.ObservableBoolean
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The membership plan page's sign-up sheet: two fields, both needed; their submit goes to
 * [listener] and marks the holder's [SignupHolder.submitState].
 */
class GenericSignupBottomSheet : BottomSheetDialogFragment() {

    /** The sheet's two fields and whether they were submitted. */
    class SignupHolder(val firstField: EditText, val secondField: EditText) {
        val submitState = ObservableBoolean(false)
    }

    /** Told that both fields were filled and submitted. */
    fun interface Listener {
        fun onSignupSubmitted()
    }

    var listener: Listener? = null
}
