package com.daldelia.quickdelivery.ui.screens.print.viewmodels

import androidx.lifecycle.ViewModel
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider
import com.daldelia.quickdelivery.ui.screens.print.repositories.CalvizoLandingPageRepository

/** The print store landing page's state, loaded by [repository]; its snippet taps go to [interactionProvider]. */
class CalvizoPrintLandingPageViewModel(
    val repository: CalvizoLandingPageRepository,
    val interactionProvider: CalvizoSnippetInteractionProvider,
) : ViewModel()
