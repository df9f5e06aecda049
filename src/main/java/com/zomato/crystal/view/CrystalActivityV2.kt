package com.zomato.crystal.view

import android.os.Bundle
import com.application.zomato.R
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity

/** Hosts the order-tracking page of the order (tab) named by its "tabId" extra. */
open class CrystalActivityV2 : BaseAppCompactActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_crystal_v2)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, createPage(intent.getStringExtra("tabId").orEmpty()), "CrystalFragmentV2")
                .commit()
        }
    }

    /** The page this version of the activity shows. */
    open fun createPage(tabId: String): CrystalFragmentV2 = CrystalFragmentV2.newInstance(tabId)

    /** The page's picture-in-picture state, as its view model is told it. */
    enum class PIPState
}
