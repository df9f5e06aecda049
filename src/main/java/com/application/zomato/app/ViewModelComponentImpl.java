/*
 * Maps view-model class names to providers that create those view models. The map keys are the
 * names listed by ActivityComponentImpl.a(). Each provider builds a new view model on every get;
 * the settings model takes its repo from the app-wide component.
 */
package com.application.zomato.app;

import com.google.common.collect.ImmutableMap;
import com.zomato.profile.account_settings.AccountSettingsViewModel;
import com.zomato.profile.settings.SettingsViewModel;

import javax.inject.Provider;

public final class ViewModelComponentImpl extends ZomatoApp_HiltComponents.ViewModelC {
   /**
    * Both fields use the same provider class and differ only in providerId: 0 makes
    * AccountSettingsViewModel and 1 makes SettingsViewModel.
    */
   public final ViewModelComponentImpl.SwitchingProvider<AccountSettingsViewModel> accountSettingsViewModelProvider;
   public final ViewModelComponentImpl.SwitchingProvider<SettingsViewModel> settingsViewModelProvider;

   public ViewModelComponentImpl(ZomatoAppSingletonComponent applicationComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
      this.accountSettingsViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(applicationComponent, 0);
      this.settingsViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(applicationComponent, 1);
   }

   @Override
   public ImmutableMap a() {
      // A lookup under any other class name finds no provider in this map.
      return ImmutableMap.of("com.zomato.profile.account_settings.AccountSettingsViewModel", this.accountSettingsViewModelProvider,
            "com.zomato.profile.settings.SettingsViewModel", this.settingsViewModelProvider);
   }

   /**
    * One class serves several view-model types by switching on providerId, instead of having one
    * provider class per type.
    */
   public static final class SwitchingProvider<T> implements Provider<T> {
      public final ZomatoAppSingletonComponent applicationComponent;
      public final int providerId;

      public SwitchingProvider(ZomatoAppSingletonComponent applicationComponent, int providerId) {
         this.applicationComponent = applicationComponent;
         this.providerId = providerId;
      }

      @Override
      public T get() {
         Object viewModel;
         // No caching: every call builds a new view model, and case 1 first asks the app-wide
         // provider for the settings repo.
         switch(this.providerId) {
         case 0:
            viewModel = new AccountSettingsViewModel();
            break;
         case 1:
            viewModel = new SettingsViewModel(this.applicationComponent.settingsRepoProvider.get());
            break;
         default:
            // Only reached if the provider was built with an id other than 0 or 1; the error
            // carries that id.
            throw new AssertionError(this.providerId);
         }

         // Unchecked cast, so T must match the id; for example, a
         // SwitchingProvider<SettingsViewModel> built with id 0 fails with ClassCastException in
         // the caller.
         return (T)viewModel;
      }
   }
}
