package com.zomato.library.mediakit.reviews.writereview.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.google.android.exoplayer2.audio.ViewActionRunnable
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData

/** The write-review field where tags are typed and picked. */
class TagInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    interface TagInputListener {
        fun onTagInputClicked()

        fun onTagSelected(tag: ReviewTagItemData)
    }

    var listener: TagInputListener? = null

    val inputField: TextInputLayout = TextInputLayout(context).apply {
        addView(TextInputEditText(this.context))
    }

    init {
        addView(inputField)
    }

    /** Focuses the field and shows the keyboard, or clears it and hides the keyboard. */
    fun setFocus(focus: Boolean) {
        val editText = inputField.editText
        if (focus) editText?.requestFocus() else editText?.clearFocus()
        post(ViewActionRunnable(this, focus, 2))
    }
}
