package com.zomato.ui.lib.organisms.snippets.crystal.data

import java.io.Serializable

/** One cooking instruction that the tracking page sends for an order. */
class CrystalCookingInstructionsRequestData : Serializable
