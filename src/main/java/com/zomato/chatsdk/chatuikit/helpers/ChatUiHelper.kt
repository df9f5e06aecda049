package com.zomato.chatsdk.chatuikit.helpers

import android.app.Activity
import android.content.Context
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R

/** View helpers the chat screens share: keyboard, fragment closing, status bar and tap feedback. */
object ChatUiHelper {

    private fun hideKeyboard(context: Context, windowToken: android.os.IBinder?) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        windowToken?.let { imm?.hideSoftInputFromWindow(it, 0) }
    }

    /** Hides the keyboard of the activity's focused view (or its window when nothing has focus). */
    @JvmStatic
    fun hideKeyboard(context: Context, activity: Activity) {
        val view = activity.currentFocus ?: activity.window?.decorView
        hideKeyboard(context, view?.windowToken)
    }

    @JvmStatic
    fun hideKeyboard(context: Context, view: View) = hideKeyboardFromView(context, view)

    @JvmStatic
    fun hideKeyboardFromView(context: Context, view: View) {
        hideKeyboard(context, view.windowToken)
    }

    /** Takes the focus off a text field and hides its keyboard. */
    @JvmStatic
    fun clearEditTextFocus(context: Context, editText: EditText) {
        editText.clearFocus()
        hideKeyboardFromView(context, editText)
    }

    /** Pops the fragment off its manager's back stack, or removes it when it is not on one. */
    @JvmStatic
    fun closeFragment(fragment: Fragment) {
        if (!fragment.isAdded) return
        val manager = fragment.parentFragmentManager
        if (manager.backStackEntryCount > 0) {
            manager.popBackStack()
        } else {
            manager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        }
    }

    /** The back press of a chat page inside an activity: the activity handles it. */
    @JvmStatic
    fun onFragmentBackPressed(fragment: Fragment) {
        val activity: FragmentActivity = fragment.activity ?: return
        if (!activity.isFinishing && !activity.isDestroyed) activity.onBackPressedDispatcher.onBackPressed()
    }

    /** Puts the status bar back to the app's colour after a full-screen chat page. */
    @JvmStatic
    fun resetStatusBar(activity: Activity, context: Context?) {
        val ctx = context ?: activity
        activity.window?.statusBarColor = ContextCompat.getColor(ctx, R.color.sushi_white)
    }

    @JvmStatic
    fun applyClickFeedback(view: View) {
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
    }

    @JvmStatic
    fun applyTapFeedback(view: View) {
        view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
    }
}
