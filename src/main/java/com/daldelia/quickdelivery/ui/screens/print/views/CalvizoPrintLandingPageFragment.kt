package com.daldelia.quickdelivery.ui.screens.print.views

import androidx.fragment.app.Fragment
import com.daldelia.quickdelivery.ui.screens.print.repositories.CalvizoLandingPageRepository

/** The print store's landing page; its repository is made the first time it is asked for. */
class CalvizoPrintLandingPageFragment : Fragment() {
    val repositoryLazy: Lazy<CalvizoLandingPageRepository> = lazy { CalvizoLandingPageRepository() }
}
