// Stand-in for ExoPlayer 2's analytics listener under its R8-renamed name d_2: the first commit's event
// dispatchers call its callbacks by renamed names and without the arguments the served AnalyticsListener's
// methods take, so they can't be matched to it. Every callback does nothing unless an implementation
// overrides it. Called members only.
package com.google.android.exoplayer2.analytics;

public interface d_2 {
    /** The time and place in the playback an event happened at. */
    interface a_2 {
    }

    default void A() {
    }

    default void B() {
    }

    default void C() {
    }

    default void D() {
    }

    default void E() {
    }

    default void F() {
    }

    default void G() {
    }

    default void H() {
    }

    default void J() {
    }

    default void K() {
    }

    default void O() {
    }

    default void P() {
    }

    default void Q() {
    }

    default void T() {
    }

    default void U() {
    }

    default void V() {
    }

    default void Y() {
    }

    default void a0() {
    }

    default void c() {
    }

    default void d() {
    }

    default void e() {
    }

    default void g() {
    }

    default void h0() {
    }

    default void i() {
    }

    default void k0() {
    }

    default void l0() {
    }

    default void m() {
    }

    default void o0() {
    }

    default void p0() {
    }

    default void q() {
    }

    default void q0() {
    }

    default void s() {
    }

    default void w() {
    }
}
