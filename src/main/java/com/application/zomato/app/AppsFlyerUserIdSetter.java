/*
 * Kotlin callback that sets its argument as the AppsFlyer customer user id and returns Unit; an
 * argument that is not a String fails at the cast.
 */
package com.application.zomato.app;

import com.appsflyer.AppsFlyerLib;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AppsFlyerUserIdSetter implements Function1 {
   @Override
   public Object invoke(Object userId) {
      AppsFlyerLib.getInstance().setCustomerUserId((String) userId);
      return Unit.INSTANCE;
   }
}
