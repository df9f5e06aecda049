package com.library.zomato.ordering.postordercart.view

import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/** The post-order cart (add items to a placed order); its buttons are tracked and handled by its view model. */
class POCFragment : BaseFragment() {

    interface PocViewModel {
        fun trackButtonClick(buttonData: ButtonData?)
        fun handleClickAction(clickAction: ActionItemData?, extra: Any?)
    }

    lateinit var pocViewModel: PocViewModel

    @JvmName("pocViewModel")
    fun getPocViewModel(): PocViewModel = pocViewModel
}
