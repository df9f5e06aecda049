package com.zomato.android.zcommons.utils.ui

/** A host's handler of the interactions of commons snippets shown on one of its screens. */
interface BaseCommonsSnippetInteraction
