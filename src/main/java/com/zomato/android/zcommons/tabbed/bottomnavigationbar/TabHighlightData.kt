package com.zomato.android.zcommons.tabbed.bottomnavigationbar

import java.io.Serializable

/** How the bottom bar highlights one of its tabs; a bar that can highlight is a [HighlightableNavigationBar]. */
class TabHighlightData : Serializable
