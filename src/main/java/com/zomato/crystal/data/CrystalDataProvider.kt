package com.zomato.crystal.data

/** A part of the order-tracking page that holds the page's data for its host (CrystalCommunicator.getCrystalData). */
interface CrystalDataProvider : CrystalData
