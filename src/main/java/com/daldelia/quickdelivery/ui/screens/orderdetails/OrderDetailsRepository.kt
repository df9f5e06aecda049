package com.daldelia.quickdelivery.ui.screens.orderdetails

/** Loads a past quick-delivery order's details. */
class OrderDetailsRepository
