package com.zomato.ui.atomiclib.data.action

/** Handed to the click action resolver along with an action, to handle what the action calls back. */
interface ActionCallbackHandler
