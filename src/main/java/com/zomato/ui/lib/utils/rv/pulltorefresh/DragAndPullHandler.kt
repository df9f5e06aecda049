package com.zomato.ui.lib.utils.rv.pulltorefresh

/** Drags and pulls a list's view to refresh it. */
class DragAndPullHandler
