package com.zomato.ui.lib.data.interfaces

/** A host that holds tab data (the order-tracking page's host hands it through CrystalCommunicator). */
interface TabDataProvider
