package com.daldelia.quickdelivery.ui.screens.pdp

import androidx.lifecycle.ViewModel
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider
import com.daldelia.quickdelivery.ui.screens.pdp.data.PdpRepository
import java.io.Serializable

/** A product details page's state: the page ([repository]) and its widgets ([widgetRepository]) for [initData]. */
class PdpViewModel(
    val repository: PdpRepository,
    val widgetRepository: PdpRepository,
    val initData: Serializable?,
    val snippetInteraction: CalvizoSnippetInteractionProvider?,
) : ViewModel()
