package com.zomato.ui.android.nitro.tablecell

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView

/** A list row: a title and subtitle, a share button and a bottom button, as [listItemData] says after [refreshView]. */
class ZListItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    @JvmField
    val listItemData = ZListItemData()

    val titleView = ZTextView(context)
    val subtitleView = ZTextView(context)
    val shareButton = ZIconFontTextView(context)
    val bottomButton = ZButton(context)

    init {
        orientation = VERTICAL
        listOf(titleView, subtitleView, shareButton, bottomButton).forEach { addView(it) }
        refreshView()
    }

    /** Shows [listItemData]: its texts, its bottom button (gone without one) and its tap listeners. */
    fun refreshView() {
        titleView.text = listItemData.title
        subtitleView.text = listItemData.subtitle
        bottomButton.text = listItemData.buttonData?.text
        bottomButton.visibility = if (listItemData.buttonData == null) View.GONE else View.VISIBLE
        setOnClickListener(listItemData.proceedOnClickListener)
        shareButton.setOnClickListener(listItemData.shareBtnClickListener)
        bottomButton.setOnClickListener(listItemData.bottomButtonClickListener)
    }
}
