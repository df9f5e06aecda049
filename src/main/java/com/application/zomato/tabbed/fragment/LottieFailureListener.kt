package com.application.zomato.tabbed.fragment

/**
 * The failure listener of the tab page's curtain animation load: LottieResultListener2 made for
 * the page (it logs the failure and has the page drop the curtain).
 */
typealias LottieFailureListener = LottieResultListener2
