package com.daldelia.quickdelivery.ui.screens.print.repositories

/** Loads the print store's landing page. */
class CalvizoLandingPageRepository
