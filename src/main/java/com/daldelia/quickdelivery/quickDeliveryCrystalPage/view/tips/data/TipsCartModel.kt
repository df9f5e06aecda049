package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips.data

/** The tip cart's data, from what it was opened with. */
class TipsCartModel(val initModel: TipsCartInitModel?)
