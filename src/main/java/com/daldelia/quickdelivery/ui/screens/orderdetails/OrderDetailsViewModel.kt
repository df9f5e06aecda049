package com.daldelia.quickdelivery.ui.screens.orderdetails

import androidx.lifecycle.ViewModel
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider

/** The order details page's state, loaded by [repository]; its snippet taps go to [interactionProvider]. */
class OrderDetailsViewModel(
    val repository: OrderDetailsRepository,
    val interactionProvider: CalvizoSnippetInteractionProvider,
    val fragment: OrderDetailsFragment,
) : ViewModel()
