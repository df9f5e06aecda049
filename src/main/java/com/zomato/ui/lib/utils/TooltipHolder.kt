package com.zomato.ui.lib.utils

/** A tooltip snippet once built, as the screen that asked for it keeps it. */
class TooltipHolder
