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
                .add(R.id.fragment_container, CrystalFragmentV2.newInstance(intent.getStringExtra("tabId").orEmpty()), "CrystalFragmentV2")
                .commit()
        }
    }
}
