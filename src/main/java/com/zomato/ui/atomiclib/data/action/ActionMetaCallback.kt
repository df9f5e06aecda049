package com.zomato.ui.atomiclib.data.action

/** Handed along with a click action to be told about the action's outcome. */
interface ActionMetaCallback
