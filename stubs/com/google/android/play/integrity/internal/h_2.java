// Stand-in for Play Integrity's provider type under its R8-renamed name (Play Integrity, a Play service, is not
// served): gives the object it provides. Called members only.
package com.google.android.play.integrity.internal;

public interface h_2 {
    Object a();
}
