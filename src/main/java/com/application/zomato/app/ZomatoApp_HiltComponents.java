/*
 * The nested abstract classes run from the outermost scope inward. SingletonC gives the builder
 * for ActivityRetainedC, that one gives an activity component builder, and ActivityC fills
 * activities' injected fields; ViewModelC stands beside them. Callers reach each one only through
 * the interfaces it implements.
 */
package com.application.zomato.app;

import com.application.zomato.language.sideProfile.ChooseLanguageActivity;
import com.application.zomato.language.vernacstrings.VernacStringsRepo;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.zomato.appupdate.activities.AppUpdateDialogActivity;
import com.zomato.appupdate.activities.AppUpdateDialogActivity_GeneratedInjector;
import com.zomato.appupdate.di.AppUpdateEntryPoint;
import com.zomato.library.locations.address.activity.AddressFormActivity;
import com.zomato.library.locations.address.activity.AddressFormActivity_GeneratedInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The app's Hilt component types: what each hand-written component (ZomatoAppSingletonComponent,
 * ActivityRetainedComponentImpl, ActivityComponentImpl, ViewModelComponentImpl) gives its callers, and
 * the entry points through which Hilt's managers (ActivityComponentManager) reach them from an activity.
 */
public final class ZomatoApp_HiltComponents {
   /**
    * Private and not called, so the class serves only as a namespace for the nested component
    * types.
    */
   private ZomatoApp_HiltComponents() {
   }

   /**
    * ZomatoAppBase reaches injectZomatoApp through ApplicationEntryPoint, and Hilt's retained
    * manager reaches retainedComponentBuilder through the last interface, so both depend on this
    * class implementing them.
    */
   public abstract static class SingletonC implements SingletonComponent, GeneratedComponent, ApplicationEntryPoint, AppUpdateEntryPoint,
         HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
      public abstract VernacStringsRepo getVernacStringsRepo();

      public abstract AppFeatureFlags getAppFeatureFlags();

      /**
       * Being a set, it collapses equal values: it holds at most two elements, true and false,
       * however many flags feed it.
       */
      public abstract ImmutableSet<Boolean> getAllFlags();

      public abstract ActivityRetainedCBuilder retainedComponentBuilder();
   }

   public abstract static class ActivityRetainedC implements ActivityRetainedComponent, GeneratedComponent,
         ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
      public abstract ActivityComponentBuilder a();

      public abstract dagger.hilt.android.ActivityRetainedLifecycle b();

      /** Hilt's managers ask under the library's names; the component has them as a() and b(). */
      @Override
      public ActivityComponentBuilder activityComponentBuilder() {
         // ActivityComponentManager asks for the builder by this name, so without this bridge it
         // could not get one.
         return a();
      }

      @Override
      public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
         // The same bridge, for the lifecycle that Hilt's retained manager asks for under this
         // name.
         return b();
      }
   }

   /**
    * Through the two injector interfaces, AddressFormActivity and AppUpdateDialogActivity cast
    * their component to the injector type and land in their inject methods here.
    */
   public abstract static class ActivityC implements ActivityComponent, GeneratedComponent, AddressFormActivity_GeneratedInjector,
         AppUpdateDialogActivity_GeneratedInjector {
      public abstract void injectAddressFormActivity(AddressFormActivity activity);

      public abstract void injectChooseLanguageActivity(ChooseLanguageActivity activity);

      public abstract void injectAppUpdateDialogActivity(AppUpdateDialogActivity activity);

      public abstract DialogClickHandler d();

      public abstract dagger.hilt.android.internal.lifecycle.a_2.c_2 a();
   }

   public abstract static class ViewModelC implements ViewModelComponent, GeneratedComponent {
      public abstract ImmutableMap a();
   }
}
