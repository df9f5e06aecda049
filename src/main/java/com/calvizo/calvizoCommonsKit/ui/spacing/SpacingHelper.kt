package com.calvizo.calvizoCommonsKit.ui.spacing

/** The spacing rules a screen's list uses; screens override ViewBindingFragment.createSpacingHelper. */
open class SpacingHelper
