package com.zomato.ui.atomiclib.data.interfaces

/** A card whose texts keep at least these many lines, so that cards side by side line up. */
interface MinLinesData {
    var titleMinLines: Int
    var subtitleMinLines: Int
    var subtitle2MinLines: Int
}
