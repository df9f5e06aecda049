package com.zomato.ui.android.nitro.tablecell

import android.view.View
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * What a [ZListItem] shows (title, subtitle, a bottom button) and the listeners of its taps: the row itself
 * (proceed), its share button and its bottom button.
 */
class ZListItemData(
    var title: CharSequence? = null,
    var subtitle: CharSequence? = null,
    var buttonData: ButtonData? = null,
) {
    var proceedOnClickListener: View.OnClickListener? = null
    var shareBtnClickListener: View.OnClickListener? = null
    var bottomButtonClickListener: View.OnClickListener? = null
}
