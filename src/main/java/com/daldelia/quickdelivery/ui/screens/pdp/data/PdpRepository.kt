package com.daldelia.quickdelivery.ui.screens.pdp.data

/** Loads a product's details page and its widgets. */
class PdpRepository
