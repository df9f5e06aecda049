package com.zomato.crystal.data

import java.io.Serializable

/** What the order-tracking page's host holds of the page (CrystalCommunicator.getCrystalData). */
interface CrystalData : Serializable
