/*
 * Gathers the listener, callback and host interfaces that the home screen must serve into one type
 * with no members of its own. A single implementer can then be passed wherever any of these
 * interfaces is expected.
 */
package com.application.zomato.tabbed.home

import com.application.zomato.tabbed.fragment.TabsFragment
import com.application.zomato.user.drawer.DrawerFragment
import com.zomato.android.zcommons.fragment.helper.FragmentHelperCallback
import com.zomato.android.zcommons.tabbed.bottomnavigationbar.BottomNavigationBarListener
import com.zomato.android.zcommons.tabbed.goldtoggle.GoldToggleListener
import com.zomato.android.zcommons.utils.CommonsUtilsCallback
import com.zomato.dining.commons.DiningCommonsCallback
import com.zomato.ui.lib.utils.InteractionProvider

/**
 * The ordering module's HomeFragmentContract is written out in full because its simple name is the
 * same as this interface's name.
 */
interface HomeFragmentContract :
    TabsFragment.TabsFragmentListener,
    BottomNavigationBarListener,
    DrawerFragment.DrawerListener,
    com.application.zomato.tabbed.home.HomeTabListener,
    InteractionProvider,
    FragmentHelperCallback,
    CommonsUtilsCallback,
    TabsFragment.TabsFragmentCallback,
    TabsFragment.TabsFragmentHost,
    GoldToggleListener,
    com.library.zomato.ordering.home.HomeFragmentContract,
    TabsFragment.TabsFragmentCommunicator,
    DiningCommonsCallback
