package com.library.zomato.ordering.fullScreenVideoType1.view

import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** A full-screen list of videos; the page's view model hands it the list, which [adapter] shows. */
class FullScreenVideoPlayer0Fragment : BaseFragment() {

    lateinit var adapter: UniversalAdapter
}
