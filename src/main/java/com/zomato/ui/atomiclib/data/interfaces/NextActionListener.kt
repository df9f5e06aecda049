package com.zomato.ui.atomiclib.data.interfaces

/** Told when the next action of a handled action is to run. */
interface NextActionListener
