package com.zomato.ui.lib.organisms.snippets.filters.type1

import android.view.View
import android.widget.PopupWindow
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.V3ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextSnippetType25
import com.zomato.ui.lib.organisms.snippets.inforail.type16.RadioItem

/** A tap on a dropdown [option] ([optionView]) picks it: the [snippet] shows it and tells its listener, and the popup closes. */
class FilterType1ClickListener(
    private val data: V3ImageTextSnippetDataType25.RadioDropdownObject,
    private val option: RadioItem,
    private val snippet: ZV3ImageTextSnippetType25,
    val optionView: View,
    private val popupWindow: PopupWindow,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        data.selectedOption = option
        snippet.selectedView.text = option.title?.text
        snippet.listener?.onV3ImageTextSnippetType25OptionSelected(option.clickAction, data)
        popupWindow.dismiss()
    }
}
