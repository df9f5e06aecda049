package com.zomato.android.zcommons.legacyViews

import android.view.View

/** An icon's count badge ([badgeView]); the badge hides once its count is seen. */
class IconFontTextViewWithCountBadgeVH(val badgeView: View)
