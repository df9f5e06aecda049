package com.zomato.ui.lib.data.interfaces

/** The tab data that a host holds (the order-tracking page's host returns it as its TabDataProvider). */
interface TabData : TabDataProvider
