package com.daldelia.quickdelivery.ui.screens.gifting

import androidx.fragment.app.Fragment
import com.calvizo.calvizoCommonsKit.base.interaction.constants.CalvizoInteractionSources
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider
import com.calvizo.commonWidgetizedUiKit.ui.model.CommonWidgetizedRepository

/** The quick-delivery gifting page: the gift message and the proceed button it enables. */
class GiftingFragment : Fragment() {
    val snippetInteractionProvider = CalvizoSnippetInteractionProvider(CalvizoInteractionSources.FEED)
    val viewModel = GiftingViewModel(CommonWidgetizedRepository(), snippetInteractionProvider, this)
}
