package com.application.zomato.zfe

import androidx.fragment.app.Fragment

/** The food-for-employees dashboard: its header buttons and the actions its view model sends run on its screen. */
class ZFEDashboardFragment : Fragment()
