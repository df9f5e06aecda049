package com.library.zomato.ordering.offerwall.view

import com.zomato.android.zcommons.baseClasses.BaseFragment

/** The offer wall page (promos to apply on the cart); its back button leaves the screen. */
class PromoFragmentV2 : BaseFragment()
