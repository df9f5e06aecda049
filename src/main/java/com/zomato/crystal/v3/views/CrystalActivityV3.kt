package com.zomato.crystal.v3.views

import com.zomato.crystal.view.CrystalActivityV2
import com.zomato.crystal.view.CrystalFragmentV2

/** The v3 tracking page: the v2 activity showing CrystalFragmentV3. */
class CrystalActivityV3 : CrystalActivityV2() {
    override fun createPage(tabId: String): CrystalFragmentV2 = CrystalFragmentV3.newInstance(tabId)
}
