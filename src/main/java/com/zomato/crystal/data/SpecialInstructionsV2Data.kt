package com.zomato.crystal.data

import com.library.zomato.ordering.nitro.cart.instruction.OpenSpecialInstructionData

/**
 * The init data of the special-instructions page (v2) that the cart asks its host to open: what the page
 * ([com.library.zomato.ordering.nitro.cart.recyclerview.SpecialInstructionsBottomSheetV2]) opens with.
 */
typealias SpecialInstructionsV2Data = OpenSpecialInstructionData
