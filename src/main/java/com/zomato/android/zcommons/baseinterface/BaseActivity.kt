package com.zomato.android.zcommons.baseinterface

import com.zomato.android.zcommons.tabbed.home.base.ZToolBarActivity

/**
 * Base of the screens built on BaseCommonsActivity: the toolbar helpers of ZToolBarActivity.
 */
open class BaseActivity : ZToolBarActivity()
