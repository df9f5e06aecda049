/*
 * Applies item-level instructions, given as a map keyed by item uuid, and refreshes the selected
 * items. It then sends one O2CartCookingInstructionsAdded analytics event for each selected item.
 * Each event carries that item's typed instruction and the pills of its first instruction that has
 * any, serialized to JSON.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.commonskit.NetworkKit
import com.library.zomato.ordering.analytics.AnalyticsTracker
import com.library.zomato.ordering.data.CookingInstructionData
import com.zomato.commons.helpers.CommonsHelper
import com.zomato.crystal.data.InstructionData

internal class BaseCartFragmentDefaultImpls41(
    private val fragment: BaseCartFragment,
) : Function1<HashMap<String, InstructionData>, Unit> {
    override operator fun invoke(
        result: HashMap<String, InstructionData>,
    ) {
        fragment.cartViewModel?.let { vm ->
            val cartRepo = vm.cartRepo
            cartRepo.updateItemLevelInstructions(result)
            vm.refreshSelectedItems()

            val dataRepository = cartRepo.cartDataRepository
            // Every item in every selected group gets an event, including items whose uuid has no
            // entry in the result map; for those the instruction is null.
            for ((_, list) in dataRepository.selectedItems) {
                list.forEach { item ->
                    // First instruction that carries cooking pills
                    val instructionData = item.cookingInstructionsData?.find { instruction ->
                        !CommonsHelper.isEmpty((instruction.data as? CookingInstructionData)?.pills)
                    }?.data
                    val cookingInstructionData = instructionData as? CookingInstructionData
                    // When no instruction has pills, the serializer is given null.
                    val cookingDataStr = NetworkKit.getGson2().toJson(cookingInstructionData?.pills)

                    AnalyticsTracker.track(
                        "O2CartCookingInstructionsAdded",
                        actionId = dataRepository.resId.toString(),
                        items = cartRepo.getCartItemCount(cartRepo.selectedItems).toString(),
                        cookingInstruction = result[item.uuid]?.instruction,
                        cookingInstructionData = cookingDataStr,
                        source = "cart",
                        itemId = item.item_id,
                        isPickup = cartRepo.isPickupFlow()
                    )
                }
            }
        }
    }
}
