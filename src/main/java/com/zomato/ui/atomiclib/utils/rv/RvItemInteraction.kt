package com.zomato.ui.atomiclib.utils.rv

/** A list row's interaction with its screen. */
interface RvItemInteraction
