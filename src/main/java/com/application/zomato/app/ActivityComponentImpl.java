/*
 * Supplies dependencies to activities. It injects fields into three activity types from providers
 * on the app-wide component, builds a handler and a view-model component builder on request, and
 * holds one provider for the address form view-model factory. The constructor sets up that
 * provider, and every later inject call goes through it. Each time the factory's create method
 * runs, it asks the app-wide component's providers for a service and location utilities, then
 * wraps them in a new fetcher and repo. The retained component is only kept so it can be passed on
 * to the view-model builder.
 */
package com.application.zomato.app;

import android.content.Context;

import com.application.zomato.language.sideProfile.ChooseLanguageActivity;
import com.google.common.collect.ImmutableSet;
import com.zomato.android.locationkit.utils.LocationKitUtils;
import com.zomato.appupdate.activities.AppUpdateDialogActivity;
import com.zomato.library.locations.address.activity.AddressFormActivity;
import com.zomato.library.locations.address.init.AddressFormInitModel;
import com.zomato.library.locations.address.network.AddressFormDataFetcherImpl;
import com.zomato.library.locations.address.network.AddressFormService;
import com.zomato.library.locations.address.repo.AddressFormRepo;
import com.zomato.library.locations.address.viewmodel.AddressFormViewModel;

import javax.inject.Provider;

public final class ActivityComponentImpl extends ZomatoApp_HiltComponents.ActivityC {
   /**
    * Points to this same instance; d() passes it on as the handler's payload.
    */
   public final ActivityComponentImpl self;
   public final ActivityRetainedComponentImpl activityRetainedComponent;
   public final ZomatoAppSingletonComponent applicationComponent;
   public final Provider<AddressFormViewModel.Factory> addressFormViewModelFactory;

   public ActivityComponentImpl(ZomatoAppSingletonComponent applicationComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
      this.self = this;
      this.applicationComponent = applicationComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      // Typed as a raw Provider so the variable can be replaced below by a wrapper of a different
      // class.
      Provider provider = new ActivityComponentImpl.AddressFormViewModelFactory<>(applicationComponent, this);
      // Wrap the factory provider so it is created only once, unless it is already memoized
      if (!(provider instanceof dagger.internal.b_2) && !(provider instanceof dagger.internal.DoubleCheck)) {
         dagger.internal.b_2 singleCheck = new dagger.internal.b_2<>();
         singleCheck.b = dagger.internal.b_2.c;
         singleCheck.a = provider;
         provider = singleCheck;
      }
      // Holds either the wrapper or, if the factory was already one of the two wrapper types, the
      // factory itself.
      this.addressFormViewModelFactory = provider;
   }

   @Override
   public void injectAddressFormActivity(AddressFormActivity activity) {
      // Every injected AddressFormActivity gets its factory through the stored provider, not
      // through a new AddressFormViewModelFactory.
      activity.viewModelFactory = this.addressFormViewModelFactory.get();
   }

   @Override
   public void injectChooseLanguageActivity(ChooseLanguageActivity activity) {
      ZomatoAppSingletonComponent component = this.applicationComponent;
      // Both values come from app-wide providers, so the activity keeps no reference to this
      // component.
      activity.zomatoFeatures = component.appFeatureFlagsProvider.get();
      activity.vernacStringsRepo = component.vernacStringsRepoProvider.get();
   }

   @Override
   public DialogClickHandler d() {
      // Makes a new handler on every call, with the app component as owner and this component as
      // payload.
      DialogClickHandler handler = new DialogClickHandler(this.applicationComponent, this.self);
      handler.owner = this.applicationComponent;
      handler.payload = this.self;
      return handler;
   }

   @Override
   public void injectAppUpdateDialogActivity(AppUpdateDialogActivity activity) {
      activity.appUpdateCommunicator = this.applicationComponent.appUpdateCommunicatorProvider.get();
   }

   @Override
   public dagger.hilt.android.internal.lifecycle.a_2.c_2 a() {
      // These are the same two class names that ViewModelComponentImpl.a() maps to providers.
      ImmutableSet viewModelKeys = ImmutableSet.of("com.zomato.profile.account_settings.AccountSettingsViewModel",
            "com.zomato.profile.settings.SettingsViewModel");
      // The builder gets both components so the view-model component it builds can reach the
      // app-wide settings repo provider.
      ViewModelComponentBuilder builder = new ViewModelComponentBuilder(this.applicationComponent, this.activityRetainedComponent);
      return new dagger.hilt.android.internal.lifecycle.a_2.c_2(viewModelKeys, builder);
   }

   /**
    * Each get returns a new anonymous Factory; any reuse comes from the wrapping done in the
    * constructor.
    */
   public static final class AddressFormViewModelFactory<T> implements Provider<T> {
      public final ZomatoAppSingletonComponent applicationComponent;
      public final ActivityComponentImpl self;

      public AddressFormViewModelFactory(ZomatoAppSingletonComponent applicationComponent, ActivityComponentImpl activityComponent) {
         this.applicationComponent = applicationComponent;
         this.self = activityComponent;
      }

      @Override
      public T get() {
         return (T)(new AddressFormViewModel.Factory() {
            @Override
            public AddressFormViewModel create(AddressFormInitModel initModel) {
               // The context is read from the app component's context module field, which
               // ZomatoAppBase fills with the application instance.
               Context context = AddressFormViewModelFactory.this.applicationComponent.applicationContextModule.a;
               io.perfmark.AppHolder.checkProvided(context);
               // This is the same app component that was passed to this provider's constructor,
               // reached here through the activity component.
               ZomatoAppSingletonComponent component = AddressFormViewModelFactory.this.self.applicationComponent;
               AddressFormService service = component.addressFormServiceProvider.get();
               LocationKitUtils locationKitUtils = component.locationKitUtilsProvider.get();
               // The fetcher and repo are new for each create call; only the service and location
               // utilities come from providers.
               AddressFormDataFetcherImpl fetcher = new AddressFormDataFetcherImpl(service, locationKitUtils);
               AddressFormRepo repo = new AddressFormRepo(fetcher);
               return new AddressFormViewModel(context, repo, initModel);
            }
         });
      }
   }
}
