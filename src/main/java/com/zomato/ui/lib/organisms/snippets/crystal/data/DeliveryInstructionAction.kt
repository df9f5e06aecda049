package com.zomato.ui.lib.organisms.snippets.crystal.data

import java.io.Serializable

/** Click action data that opens the delivery instructions of an address. */
class DeliveryInstructionAction(var addressId: Int? = null, var title: String? = null) : Serializable
