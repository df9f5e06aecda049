package com.calvizo.calvizoCommonsKit.ui.snippets.deliverybg

import com.calvizo.calvizoCommonsKit.databinding.QdFragmentCrystalBaseV2Binding
import com.zomato.crystal.data.DeliveryBgData

/**
 * The delivery background of the order page over its binding: the data it shows is kept on the
 * background's view, so every snippet over the same binding sees it.
 */
class DeliveryBgSnippet(val binding: QdFragmentCrystalBaseV2Binding.DeliveryBg?) {

    val data: DeliveryBgData?
        get() = binding?.root?.tag as? DeliveryBgData

    /** Shows [data]'s animation (none hides the animated image). */
    fun setData(data: DeliveryBgData?) {
        val binding = binding ?: return
        binding.root.tag = data
        binding.animatedImage.setAnimationData(data?.image?.animationData)
    }
}
