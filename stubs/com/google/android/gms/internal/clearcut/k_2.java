// Stand-in for a renamed play-services-clearcut internal (not public, clearcut isn't served):
// a deferred value that a phenotype flag reads on demand.
package com.google.android.gms.internal.clearcut;

public interface k_2 {
   Object n();
}
