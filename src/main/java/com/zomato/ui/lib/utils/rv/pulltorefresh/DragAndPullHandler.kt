package com.zomato.ui.lib.utils.rv.pulltorefresh

/** Drags and pulls a list's view to refresh it; it keeps the height the view last laid out with. */
class DragAndPullHandler {
    var viewHeight: Int = 0
}
