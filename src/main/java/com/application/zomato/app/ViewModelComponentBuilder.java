/*
 * Collects a SavedStateHandle and a lifecycle owner, then builds a view-model component from the
 * two components given at construction once both values have been set.
 */
package com.application.zomato.app;

import androidx.lifecycle.SavedStateHandle;

public final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.a_2 {
   public final ZomatoAppSingletonComponent applicationComponent;
   public final ActivityRetainedComponentImpl activityRetainedComponent;
   public SavedStateHandle savedStateHandle;
   public dagger.hilt.android.ViewModelLifecycle owner;

   public ViewModelComponentBuilder(ZomatoAppSingletonComponent applicationComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
      this.applicationComponent = applicationComponent;
      this.activityRetainedComponent = activityRetainedComponent;
   }

   @Override
   public ViewModelComponentBuilder a(SavedStateHandle handle) {
      // Throws NullPointerException on a null handle, so a null is never stored.
      handle.getClass();
      savedStateHandle = handle;
      // Returns this so calls can be chained.
      return this;
   }

   public ViewModelComponentImpl build() {
      // The handle is checked first, so if both values are missing the message names
      // SavedStateHandle.
      if (this.savedStateHandle == null) {
         throw new IllegalStateException(SavedStateHandle.class.getCanonicalName() + " must be set");
      }
      if (this.owner == null) {
         throw new IllegalStateException(dagger.hilt.android.ViewModelLifecycle.class.getCanonicalName() + " must be set");
      }
      return new ViewModelComponentImpl(this.applicationComponent, this.activityRetainedComponent);
   }
}
