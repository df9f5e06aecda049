package com.zomato.crystal.util

/**
 * What the order-tracking snippets (the crystal snippet views) report their taps to; the app's
 * OrderTrackingSnippetInteractionImpl implements it. The views only hold it; its callbacks are
 * added as their callers come into the build.
 */
interface CrystalSnippetInteraction
