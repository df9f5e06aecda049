package com.zomato.ui.lib.utils

/** A screen that provides the snippets' interactions (e.g. the home screen's contract). */
interface InteractionProvider
