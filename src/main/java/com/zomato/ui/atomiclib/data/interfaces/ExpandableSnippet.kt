package com.zomato.ui.atomiclib.data.interfaces

/** Snippet data whose view can open out to show more: a bottom sheet that scrolls to it may expand it. */
interface ExpandableSnippet
