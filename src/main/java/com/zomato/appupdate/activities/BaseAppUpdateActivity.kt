package com.zomato.appupdate.activities

import com.zomato.android.zcommons.baseinterface.BaseCommonsActivity

/**
 * The injecting base of the update prompt: a commons screen, whose back press asks the screen's
 * BackPressHandler first. Its @Inject fields are handed in by the app's activity component
 * (injectAppUpdateDialogActivity).
 */
abstract class BaseAppUpdateActivity : BaseCommonsActivity()
