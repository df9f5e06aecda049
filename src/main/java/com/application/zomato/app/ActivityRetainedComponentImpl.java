/*
 * Keeps one lifecycle object that is made on first request, and hands out activity component
 * builders wired to the app-wide component and to this component.
 */
package com.application.zomato.app;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

import javax.inject.Provider;

public final class ActivityRetainedComponentImpl extends ZomatoApp_HiltComponents.ActivityRetainedC {
   public final ActivityRetainedComponentImpl self;
   public final Provider<dagger.hilt.android.ActivityRetainedLifecycle> retainedLifecycleProvider;
   public final ZomatoAppSingletonComponent applicationComponent;

   public ActivityRetainedComponentImpl(ZomatoAppSingletonComponent applicationComponent) {
      this.self = this;
      this.applicationComponent = applicationComponent;
      // DoubleCheck creates the RetainedLifecycleImpl on the first get, then returns that same
      // instance on every later get.
      this.retainedLifecycleProvider = dagger.internal.DoubleCheck.provider(new ActivityRetainedComponentImpl.RetainedLifecycleFactory<>());
   }

   @Override
   public dagger.hilt.android.ActivityRetainedLifecycle b() {
      return this.retainedLifecycleProvider.get();
   }

   @Override
   public ActivityComponentBuilder a() {
      // Each call returns a fresh builder, with both component fields set before it is handed out.
      ActivityComponentBuilder builder = new ActivityComponentBuilder();
      builder.applicationComponent = this.applicationComponent;
      builder.activityRetainedComponent = this.self;
      return builder;
   }

   public static final class RetainedLifecycleFactory<T> implements Provider<T> {
      @Override
      public T get() {
         // Makes a new object on every call; the DoubleCheck wrapper above cuts this down to one.
         return (T)(new RetainedLifecycleImpl());
      }
   }
}
