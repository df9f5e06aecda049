package com.application.zomato.zomatoPayV3.view

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

/** The pay cart's rows: the first sits an extra space below the header, each other a femto space below the one before. */
class CartSpacingConfiguration(private val fragment: Fragment) : SpacingItemDecoration.SpacingProvider {

    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
        if (!fragment.isAdded) return null
        val top = if (position == 0) R.dimen.sushi_spacing_extra else R.dimen.sushi_spacing_femto
        return SpacingConfiguration(top = ResourceUtils.getDimensionPixelOffset(top))
    }
}
