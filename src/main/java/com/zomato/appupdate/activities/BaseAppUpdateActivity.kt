package com.zomato.appupdate.activities

import android.os.Bundle
import com.zomato.android.zcommons.baseinterface.BaseCommonsActivity
import dagger.hilt.android.internal.managers.ActivityComponentManager

/**
 * The injecting base of the update prompt: a commons screen, whose back press asks the screen's
 * BackPressHandler first. Its @Inject fields are handed in by the app's activity component
 * (injectAppUpdateDialogActivity) as onCreate begins.
 */
abstract class BaseAppUpdateActivity : BaseCommonsActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        (ActivityComponentManager(this).generatedComponent() as AppUpdateDialogActivity_GeneratedInjector)
            .injectAppUpdateDialogActivity(this as AppUpdateDialogActivity)
        super.onCreate(savedInstanceState)
    }
}
