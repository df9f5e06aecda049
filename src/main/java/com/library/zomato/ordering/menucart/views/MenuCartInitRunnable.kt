package com.library.zomato.ordering.menucart.views

import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.library.zomato.ordering.menucart.models.MultiMenuCartInitModel
import com.library.zomato.ordering.menucart.viewmodels.MenuCartViewModel

/**
 * Start-up step of the menu and cart screen, posted from onCreate; [kind] 1: the screen reads its init model
 * (the "init_model" extra, else built from the launch extras with "init_mode"), creates its view model.
 */
class MenuCartInitRunnable(private val kind: Int, private val activity: MenuCartActivity, private val initMode: Int?) : Runnable {

    override fun run() {
        if (activity.isFinishing || activity.isDestroyed) return
        when (kind) {
            1 -> {
                if (activity.initModel == null) {
                    val extras = activity.intent?.extras ?: return
                    activity.initModel = MenuCartActivity.createInitModel(initMode ?: 0, extras)
                }
                // A multi-restaurant cart (the MRO cart screen) works on its first restaurant's menu and cart.
                (activity.initModel as? MultiMenuCartInitModel)?.let { activity.initModel = it.initModels.values.firstOrNull() }
                val model = activity.initModel as? MenuCartInitModel ?: return
                activity.viewModel = ViewModelProvider(activity, MenuCartViewModel.Factory(model))[MenuCartViewModel::class.java]
            }
        }
    }
}
