package com.zomato.ui.android.buttonSet

import com.zomato.ui.android.buttonsNew.ZCheckLabel

/** Told when a check label of a set is checked ([e]) or unchecked ([l]). */
interface CheckLabelListener {
    fun e(item: ZCheckLabel.CheckData?)

    fun l(item: ZCheckLabel.CheckData?)
}
