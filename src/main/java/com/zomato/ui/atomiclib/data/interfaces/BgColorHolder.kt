package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.ColorData

/** Data whose background colour the page may replace. */
interface BgColorHolder {
    var bgColor: ColorData?
}
