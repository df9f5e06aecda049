package com.application.zomato.app;

import com.application.zomato.language.sideProfile.ChooseLanguageActivity;
import com.application.zomato.language.vernacstrings.VernacStringsRepo;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.zomato.appupdate.activities.AppUpdateDialogActivity;
import com.zomato.appupdate.di.AppUpdateEntryPoint;
import com.zomato.library.locations.address.activity.AddressFormActivity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.components.SingletonComponent;

/**
 * The app's Hilt component types: what each hand-written component (ZomatoAppSingletonComponent,
 * ActivityRetainedComponentImpl, ActivityComponentImpl, ViewModelComponentImpl) gives its callers.
 */
public final class ZomatoApp_HiltComponents {
   private ZomatoApp_HiltComponents() {
   }

   public abstract static class SingletonC implements SingletonComponent, ApplicationEntryPoint, AppUpdateEntryPoint {
      public abstract VernacStringsRepo getVernacStringsRepo();

      public abstract AppFeatureFlags getAppFeatureFlags();

      public abstract ImmutableSet<Boolean> getAllFlags();

      public abstract ActivityRetainedCBuilder retainedComponentBuilder();
   }

   public abstract static class ActivityRetainedC implements ActivityRetainedComponent {
      public abstract ActivityComponentBuilder a();

      public abstract dagger.hilt.android.ActivityRetainedLifecycle b();
   }

   public abstract static class ActivityC implements ActivityComponent {
      public abstract void injectAddressFormActivity(AddressFormActivity activity);

      public abstract void injectChooseLanguageActivity(ChooseLanguageActivity activity);

      public abstract void injectAppUpdateDialogActivity(AppUpdateDialogActivity activity);

      public abstract DialogClickHandler d();

      public abstract dagger.hilt.android.internal.lifecycle.a_2.c_2 a();
   }

   public abstract static class ViewModelC implements ViewModelComponent {
      public abstract ImmutableMap a();
   }
}
