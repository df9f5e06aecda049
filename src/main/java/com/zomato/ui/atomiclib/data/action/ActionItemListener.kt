package com.zomato.ui.atomiclib.data.action

/** Hears back from a resolver about a click action that it hands on to the host's resolver. */
interface ActionItemListener
