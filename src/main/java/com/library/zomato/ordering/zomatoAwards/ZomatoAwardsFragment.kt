package com.library.zomato.ordering.zomatoAwards

import android.view.View
import com.zomato.android.zcommons.baseClasses.BaseFragment

/** The awards page; its header changes look once [scrollAnchorView] scrolls under [headerView]. */
class ZomatoAwardsFragment : BaseFragment() {

    var headerView: View? = null

    var scrollAnchorView: View? = null
}
