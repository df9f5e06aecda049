package com.zomato.crystal.v3.views

import com.zomato.crystal.view.CrystalActivityV2

/** The v3 tracking page: the same page as v2 until its own map header (CrystalTopFragmentV3) is in. */
class CrystalActivityV3 : CrystalActivityV2()
