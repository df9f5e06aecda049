package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips.data

import java.io.Serializable

/** What the tip cart opens with: the tip already chosen, if any. */
class TipsCartInitModel(val tipAmount: Double? = null) : Serializable
