package com.zomato.ui.lib.organisms.snippets.instructions.v2.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The server's data of the delivery instructions snippet v2. */
class DeliveryInstructionsV2Data : UniversalRvData, Serializable
