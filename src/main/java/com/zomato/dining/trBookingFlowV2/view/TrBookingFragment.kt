package com.zomato.dining.trBookingFlowV2.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zomato.dining.clickAction.DiningClickActionHandler
import com.zomato.dining.databinding.FragmentTrBookingBinding
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The table-booking page; its bottom button runs the booking's actions, its aerobar opens and closes its footer. */
class TrBookingFragment : Fragment() {

    companion object {
        /**
         * Opens the aerobar's footer [container] when it [wasExpanded] not, else closes it, turning the
         * accordion [icon] to match; [position] is the aerobar's place on the page.
         */
        @JvmStatic
        fun toggleFooter(container: View, wasExpanded: Boolean, icon: View, @Suppress("UNUSED_PARAMETER") position: Int) {
            container.visibility = if (wasExpanded) View.GONE else View.VISIBLE
            icon.rotation = if (wasExpanded) 0f else 180f
        }
    }

    lateinit var binding: FragmentTrBookingBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTrBookingBinding.inflate(inflater, container, false)
        return binding.root
    }

    fun handleBookingClickAction(clickAction: ActionItemData?) {
        DiningClickActionHandler.handleClickAction(clickAction, activity)
    }
}
