package com.zomato.ui.atomiclib.data.interfaces

/** The list item whose snippet a handled click action came from. */
interface SnippetItemData
