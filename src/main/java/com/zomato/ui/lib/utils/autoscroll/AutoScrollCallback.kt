package com.zomato.ui.lib.utils.autoscroll

/** Told when a list that scrolls by itself moves on. */
interface AutoScrollCallback
