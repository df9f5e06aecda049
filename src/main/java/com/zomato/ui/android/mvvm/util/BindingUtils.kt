package com.zomato.ui.android.mvvm.util

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide

/** Binding adapters of the older data-bound screens. */
object BindingUtils {

    /** Loads [url] into [view]; with no url the view is cleared, and hidden when [hideWhenEmpty]. */
    @JvmStatic
    fun loadImage(view: ImageView?, url: String?, hideWhenEmpty: Boolean) {
        view ?: return
        if (url.isNullOrBlank()) {
            view.setImageDrawable(null)
            if (hideWhenEmpty) view.visibility = View.GONE
            return
        }
        view.visibility = View.VISIBLE
        Glide.with(view).load(url).into(view)
    }
}
