package com.zomato.ui.lib.organisms.snippets.interactions

/** A screen's handler of its snippets' taps; no tap is handed to it yet. */
interface SnippetInteractionListener
