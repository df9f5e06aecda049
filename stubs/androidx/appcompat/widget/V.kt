// Stand-in for appcompat's PopupMenu under its R8-renamed name: the menu-item click listener (c_2) as the app's
// dispatcher MultiCallback implements it (without the served listener's Boolean result). Called members only.
package androidx.appcompat.widget

class V {
    fun interface c_2 {
        fun onMenuItemClick(item: android.view.MenuItem)
    }
}
