// Stand-in for a renamed play-services-clearcut internal (not public, clearcut isn't served):
// reads a boolean Gservices setting by key. This host has no Gservices provider, so a key is
// only set through the process's system properties.
package com.google.android.gms.internal.clearcut;

public final class g_2 implements k_2 {
   public final String a;

   public g_2(String key) {
      this.a = key;
   }

   @Override
   public Object n() {
      return Boolean.valueOf(Boolean.parseBoolean(System.getProperty(this.a)));
   }
}
