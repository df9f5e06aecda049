package com.zomato.ui.lib.organisms.snippets.viewpager2

/** Which way the user swiped a pager: LEFT brings the next page in, RIGHT the previous one. */
enum class SwipeDirection { LEFT, RIGHT }
