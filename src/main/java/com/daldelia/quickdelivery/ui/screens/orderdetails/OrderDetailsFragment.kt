package com.daldelia.quickdelivery.ui.screens.orderdetails

import androidx.fragment.app.Fragment

/** A past quick-delivery order's details; its buttons run their click actions through the SDK's action manager. */
class OrderDetailsFragment : Fragment()
