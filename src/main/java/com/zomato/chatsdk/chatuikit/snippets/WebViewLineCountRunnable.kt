/*
 * Runs one of two deferred updates on a view group: it either clears the busy flag of the message
 * input, or shows or hides a web bubble's expand control by comparing rendered lines with the
 * allowed maximum.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.view.View
import android.view.ViewGroup

class WebViewLineCountRunnable(val runnableTarget: ViewGroup, val filterCase: Int) : Runnable {

    override fun run() {
        if (filterCase == 0) {
            (runnableTarget as BaseMessageInputSnippet).isBusy = false
        } else {
            val layout = runnableTarget as WebViewBubbleSnippet
            val viewCount = layout.textView.lineCount
            // With no bubble data, the limit defaults to 7 lines, and a count of 7 or more shows
            // the expand view.
            val maxLines = layout.bubbleData?.maxLines ?: 7
            if (viewCount >= maxLines) {
                layout.expandView?.visibility = View.VISIBLE
            } else {
                layout.expandView?.visibility = View.GONE
            }
        }
    }
}
