package com.application.zomato.zomatoMoney

import androidx.fragment.app.Fragment

/** The money landing page: its back button leaves it; its buttons run their click actions on the host. */
class ZomatoMoneyLandingPageFragment : Fragment()
