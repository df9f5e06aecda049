package com.library.zomato.ordering.postordercart.view

import android.animation.ArgbEvaluator
import android.graphics.Color
import android.view.View
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The post-order cart (add items to a placed order); its buttons are tracked and handled by its view model. */
class POCFragment : BaseFragment() {

    interface PocViewModel {
        fun trackButtonClick(buttonData: ButtonData?)
        fun handleClickAction(clickAction: ActionItemData?, extra: Any?)
    }

    lateinit var pocViewModel: PocViewModel

    /** The cart's rows, and the header overlay that blends from [startColor] to [endColor] as the app bar collapses. */
    private val adapter = UniversalAdapter()
    lateinit var headerContainerOverlay: View
    val argbEvaluator = lazy { ArgbEvaluator() }
    var startColor: Int = Color.TRANSPARENT
    var endColor: Int = Color.WHITE

    fun getAdapter(): UniversalAdapter = adapter

    @JvmName("pocViewModel")
    fun getPocViewModel(): PocViewModel = pocViewModel
}
