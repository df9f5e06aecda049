/*
 * Builds a plain Dialog that shows a vertical column: an optional image, then the title, then the
 * message. Each piece is added only when it is non-null.
 */
package com.zomato.android.zcommons.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/** The showcase dialog: an image over the showcase's title and message. */
object Showcase {
    @JvmStatic
    fun createDialog(context: Context, image: Drawable?, data: ShowcaseViewObject): Dialog {
        val content = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        image?.let { content.addView(ImageView(context).apply { setImageDrawable(it) }) }
        data.title?.let { content.addView(TextView(context).apply { text = it }) }
        data.message?.let { content.addView(TextView(context).apply { text = it }) }
        // If image, title and message are all null, the dialog still shows, with an empty column.
        return Dialog(context).apply { setContentView(content) }
    }
}
