package com.library.zomato.ordering.menucart.views

import android.animation.ArgbEvaluator
import android.view.View
import android.widget.TextView
import com.application.zomato.R
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.commons.helpers.ResourceUtils

/**
 * The base of the menu's full-page screens under a collapsing header: while expanded they show
 * their large [title] and [description]; collapsed, the [toolbarTitle]. The back arrow blends from
 * [startColor] to [endColor] as the app bar collapses.
 */
open class BaseEDVFragment : BaseFragment() {
    lateinit var toolbarArrowBack: TextView
    lateinit var toolbarTitle: View
    lateinit var title: View
    lateinit var description: View

    val argbEvaluator = lazy { ArgbEvaluator() }
    val startColor = lazy { ResourceUtils.getColor(R.color.sushi_white) }
    val endColor = lazy { ResourceUtils.getColor(R.color.sushi_black) }
}
