package androidx.appcompat.app

import com.application.zomato.user.drawer.DrawerFragment

/**
 * App code that R8 moved here: the side drawer's check whether a row's bottom strip may show. A
 * strip shows when it has an id and the drawer is on screen.
 */
class DrawerBottomContainerFilter(private val fragment: DrawerFragment) {
    fun canShow(id: String?): Boolean = !id.isNullOrEmpty() && fragment.isAdded
}
