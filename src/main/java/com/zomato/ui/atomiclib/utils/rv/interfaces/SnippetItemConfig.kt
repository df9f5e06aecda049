package com.zomato.ui.atomiclib.utils.rv.interfaces

/** How one list item is decorated, as a snippet data provider hands it out. */
interface SnippetItemConfig
