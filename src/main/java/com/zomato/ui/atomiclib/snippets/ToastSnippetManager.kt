package com.zomato.ui.atomiclib.snippets

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.ToastType2ActionData
import java.lang.ref.WeakReference

/** Shows one action toast at a time, at the foot of a screen, until it is dismissed or replaced. */
object ToastSnippetManager {
    private var shown: WeakReference<ActionSnippet>? = null

    @JvmStatic
    fun show(activity: Activity, data: ToastType2ActionData, listener: ActionSnippet.ActionSnippetListener?) {
        dismiss()
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        val snippet = ActionSnippet(activity, listener).apply { setData(data) }
        content.addView(snippet, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        shown = WeakReference(snippet)
    }

    @JvmStatic
    fun dismiss() {
        shown?.get()?.let { (it.parent as? ViewGroup)?.removeView(it) }
        shown = null
    }
}
