package com.zomato.ui.lib.data

/** The decoration a snippet list draws behind one item. */
class SnippetDecorationData
