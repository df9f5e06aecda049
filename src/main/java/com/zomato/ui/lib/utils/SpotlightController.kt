package com.zomato.ui.lib.utils

/** Shows a spotlight over a part of a page. */
class SpotlightController
