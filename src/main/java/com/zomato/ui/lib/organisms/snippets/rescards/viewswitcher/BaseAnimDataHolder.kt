package com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher

import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer

/** Data that keeps the switcher items last built from it, so a rebind reuses their pause settings. */
interface BaseAnimDataHolder {
    var baseAnimData: ViewSwitcherAnimContainer<ResBottomContainer>?
}
