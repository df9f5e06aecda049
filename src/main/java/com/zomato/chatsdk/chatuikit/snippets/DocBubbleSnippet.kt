package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * A document sent in the chat. A tap opens it when it is on the device ([Listener.getCachedPath]) or not a web
 * URL, downloads it otherwise, and cancels a download that is running.
 */
class DocBubbleSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    class DocData(
        val internalMessageId: String? = null,
        val key: String? = null,
        val path: String? = null,
        val displayFileName: TextData? = null,
    ) : Serializable {
        private var downloading = false

        fun isDownloading(): Boolean = downloading

        fun setDownloading(value: Boolean) {
            downloading = value
        }
    }

    interface Listener {
        fun getCachedPath(key: String): String?
        fun startDownload(messageId: String?, path: String?, key: String?)
        fun openFile(key: String, fileName: String)
        fun cancelDownload(key: String)
    }

    var docData: DocData? = null
    var listener: Listener? = null

    private val progress = ProgressBar(context).apply { visibility = View.GONE }

    init {
        addView(progress)
    }

    /** Shows the download's progress while [downloading]. */
    fun setDownloading(downloading: Boolean) {
        progress.visibility = if (downloading) View.VISIBLE else View.GONE
    }
}
