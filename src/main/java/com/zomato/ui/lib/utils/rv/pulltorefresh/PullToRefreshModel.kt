package com.zomato.ui.lib.utils.rv.pulltorefresh

import java.io.Serializable

/** Whether and how a list page reloads when pulled down. */
class PullToRefreshModel : Serializable
