package com.zomato.ui.lib.data.interfaces

/** A page's tabs data. */
interface TabData : TabDataProvider
