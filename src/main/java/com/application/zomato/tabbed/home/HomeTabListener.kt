/*
 * Lets a listener learn when the home tab changes, given the new position.
 */
package com.application.zomato.tabbed.home

interface HomeTabListener {
    fun onTabChanged(position: Int)
}
