package com.zomato.ui.atomiclib.utils

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import com.application.zomato.R

/** What screen readers announce for the kit's views. */
object AccessibilityUtils {

    /** [view] reads [text] in place of its own content. */
    @JvmStatic
    fun setContentDescription(view: View?, text: CharSequence?) {
        view?.contentDescription = text
    }

    /** [view] reads [text], as one element rather than its children one by one. */
    @JvmStatic
    fun setAccessibilityText(view: View?, text: CharSequence?) {
        view ?: return
        view.contentDescription = text
        view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    /** [view] is announced as a button. */
    @JvmStatic
    fun markAsButton(view: View?) {
        view?.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.className = Button::class.java.name
            }
        }
    }

    /** A close icon is announced as the "Close" button. */
    @JvmStatic
    fun setupCloseButton(view: View?) {
        view ?: return
        view.contentDescription = view.context.getString(R.string.accessibility_close)
        markAsButton(view)
    }
}
