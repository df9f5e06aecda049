// Stand-in for a renamed play-services-clearcut internal (not public, clearcut isn't served):
// a phenotype flag, named by b; reading values needs the phenotype context, which this host lacks.
package com.google.android.gms.internal.clearcut;

import android.content.Context;

public class f_2 {
   public static Context a;
   public final String b;

   public f_2(String name) {
      this.b = name;
   }

   /** Whether a phenotype context has been set, so settings can be read. */
   public static boolean g() {
      return a != null;
   }

   /** Reads a deferred setting value. */
   public static Object c(k_2 value) {
      return value.n();
   }
}
