// Stand-in for a renamed play-services-clearcut internal (not public, clearcut isn't served):
// the phenotype configuration of one package, loaded from the device's phenotype provider
// (absent on this host, so the loaded configuration holds no flags) and cached in e.
package com.google.android.gms.internal.clearcut;

import java.util.HashMap;

public final class c_2 {
   public final Object d = new Object();
   public volatile HashMap e;

   public HashMap b() {
      return new HashMap();
   }
}
