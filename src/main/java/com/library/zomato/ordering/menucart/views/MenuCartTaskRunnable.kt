package com.library.zomato.ordering.menucart.views

/** Start-up step of the menu and cart screen, posted from onCreate; [kind] 3: observe the view model and add the menu page. */
class MenuCartTaskRunnable(private val activity: MenuCartActivity, private val kind: Int) : Runnable {

    override fun run() {
        if (activity.isFinishing || activity.isDestroyed || activity.viewModel == null) return
        when (kind) {
            3 -> {
                activity.observeViewModel()
                activity.addMenuFragment()
            }
        }
    }
}
