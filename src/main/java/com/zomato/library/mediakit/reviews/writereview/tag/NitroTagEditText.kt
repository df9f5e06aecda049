package com.zomato.library.mediakit.reviews.writereview.tag

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The review's text box. Typing "@" starts a user tag: the word after it goes to the query
 * listener; [tagMap] holds the tags already placed in the text (tag text to user id).
 */
class NitroTagEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatEditText(context, attrs) {

    fun interface OnTagQueryChangeListener {
        fun onTagQueryChanged(query: String?)
    }

    fun interface OnCharacterCountChangeListener {
        fun onCharacterCountChanged(count: Int)
    }

    /** The picked entry of the tag popup; -1 when none is picked. */
    var selectedIndex = -1

    val tagMap = HashMap<String, Int>()

    private var underlineColorInFocus = 0
    private var underlineColorNormal = 0
    private var queryListener: OnTagQueryChangeListener? = null
    private var characterCountListener: OnCharacterCountChangeListener? = null

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                characterCountListener?.onCharacterCountChanged(s?.length ?: 0)
                queryListener?.onTagQueryChanged(currentQuery(s))
            }
        })
        setOnFocusChangeListener { _, _ -> applyUnderline() }
    }

    /** The word after the last "@" before the cursor, or null when the cursor is not in a tag. */
    private fun currentQuery(text: CharSequence?): String? {
        if (text == null) return null
        val end = selectionEnd.coerceIn(0, text.length)
        val at = text.lastIndexOf('@', end - 1)
        if (at < 0) return null
        val query = text.substring(at + 1, end)
        return if (query.any { it.isWhitespace() }) null else query
    }

    private fun applyUnderline() {
        backgroundTintList = ColorStateList.valueOf(if (hasFocus()) underlineColorInFocus else underlineColorNormal)
    }

    fun setUnderlineColorInFocus(color: Int) {
        underlineColorInFocus = color
        applyUnderline()
    }

    fun setUnderlineColorNormal(color: Int) {
        underlineColorNormal = color
        applyUnderline()
    }

    fun setOnQueryChangeListener(listener: OnTagQueryChangeListener?) {
        queryListener = listener
    }

    fun setOnCharacterCountChangeListener(listener: OnCharacterCountChangeListener?) {
        characterCountListener = listener
    }
}
