package com.calvizo.calvizoCommonsKit.ui.animation.common

/** Drags and pulls a view; it keeps the height the view last laid out with. */
class DragAndPullHandler {
    var viewHeight: Int = 0
}
