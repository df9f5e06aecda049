/*
 * An edit field for a one-time code that rechecks its whole text after every change and hands it
 * to the listener set by setOtpListener whenever it is exactly six digits.
 */
package com.application.zomato.login

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** A field for a one-time code: its listener hears the code once all its digits are typed. */
class OtpInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatEditText(context, attrs) {

    fun interface OtpListener {
        fun onOtpEntered(otp: String)
    }

    private var otpListener: OtpListener? = null

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                val otp = s?.toString().orEmpty()
                // This fires on every change that leaves six digits, so replacing one digit of a
                // full code reports again; "12345a" or seven digits report nothing, and a null
                // listener hears nothing.
                if (otp.length == OTP_LENGTH && otp.all { it.isDigit() }) otpListener?.onOtpEntered(otp)
            }
        })
    }

    fun setOtpListener(listener: OtpListener?) {
        otpListener = listener
    }

    /**
     * Clearing runs the watcher with empty text, which is too short to reach the listener.
     */
    fun clearOtp() {
        text?.clear()
    }

    companion object {
        const val OTP_LENGTH = 6
    }
}
