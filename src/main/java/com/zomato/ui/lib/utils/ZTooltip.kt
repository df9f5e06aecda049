package com.zomato.ui.lib.utils

/** A tooltip shown beside a view. */
class ZTooltip
