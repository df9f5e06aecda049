package com.zomato.ui.lib.organisms.snippets.interactions

/** Hears the actions of a screen's snippets. */
interface SnippetActionListener
