package com.application.zomato.newRestaurant.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.library.zomato.ordering.menucart.views.MenuFragment

/**
 * Watches the fragments over the restaurant page: while a screen other than the menu is resumed
 * on top, the page's media stops; once the menu is back in front, it plays again.
 */
class ResMenuFragmentLifecycleCallback(private val activity: ResMenuCartActivity) : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        activity.onVisibilityChanged(f is MenuFragment)
    }

    override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
        if (f !is MenuFragment && !activity.isFinishing) {
            activity.onVisibilityChanged(true)
        }
    }
}
