package com.calvizo.commonWidgetizedUiKit.ui.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

/** A page built of server-given widgets; its model holds the widgets' layout details. */
open class CommonWidgetizedFragment : Fragment() {
    open class CommonWidgetizedViewModel : ViewModel() {
        var layoutDetailsList: List<*>? = null
    }

    open val viewModel = CommonWidgetizedViewModel()
}
