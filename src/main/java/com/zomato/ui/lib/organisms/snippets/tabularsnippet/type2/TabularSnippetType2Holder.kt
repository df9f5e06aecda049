package com.zomato.ui.lib.organisms.snippets.tabularsnippet.type2

/** The holder of the tabular snippet type 2. */
class TabularSnippetType2Holder {

    interface TabularSnippetType2Listener
}
