package com.library.zomato.ordering.menucart.rv.data

/**
 * Tells a bound customisation section that the sheet has scrolled it into place, so it plays its
 * highlight animation.
 */
class MenuSectionAnimationPayload
