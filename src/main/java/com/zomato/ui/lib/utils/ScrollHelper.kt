package com.zomato.ui.lib.utils

/** Helps a page scroll its list (the restaurant page keeps one). */
class ScrollHelper
