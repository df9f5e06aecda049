package com.zomato.ui.atomiclib.data.interfaces

/** Handed along with a snippet's click action, for the snippet that waits on the action's result. */
interface SnippetResultCallback
