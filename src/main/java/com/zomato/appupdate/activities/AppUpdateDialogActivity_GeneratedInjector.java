package com.zomato.appupdate.activities;

/** What AppUpdateDialogActivity asks of the app's activity component at its start: hand in its injected fields. */
public interface AppUpdateDialogActivity_GeneratedInjector {
   void injectAppUpdateDialogActivity(AppUpdateDialogActivity activity);
}
