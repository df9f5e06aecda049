/*
 * Runs one action on target, picked by kind: kinds 0 to 4 each cast target to a fixed type and
 * make their calls, and any other kind treats it as a ManagedChannelImpl. The caller must match
 * target to kind, since a wrong type throws ClassCastException only when run.
 */
package com.application.zomato.settings.generic.activities

import android.content.ComponentName

import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.measurement.internal.A2
import com.google.android.gms.measurement.internal.B1
import com.google.android.gms.measurement.internal.V1
import com.google.android.gms.measurement.internal.X
import com.google.android.gms.measurement.internal.X1
import com.google.android.gms.measurement.internal.g0
import com.google.android.gms.measurement.internal.h_2
import com.google.android.gms.measurement.internal.l2
import com.google.android.gms.measurement.internal.q2
import com.google.android.gms.measurement.internal.t2
import com.panoramagl.loaders.b_2

import io.grpc.internal.ManagedChannelImplStandIn as ManagedChannelImpl

// Runs the action selected by kind against target.
class ActionRunnable(val target : Any, val kind : Int) : Runnable {

    /**
     * The second argument only selects this overload; the kind is always 3.
     */
    constructor(target : q2, ignored : t2) : this(target, 3)

    override fun run() {
        when(kind) {
            0 -> with (target as ResultDialogListFragmentActivity) { handlePostedAction() }
            1 -> with (target as () -> Unit) { invoke() }
            2 -> with (target as V1) {
                val componentName = ComponentName(this.c.a.a, "com.google.android.gms.measurement.AppMeasurementService")
                c.e()
                // When c.d is null, this branch does nothing after c.e(); otherwise it clears c.d,
                // logs, then calls e and r.
                if (this.c.d != null) {
                    this.c.d = null
                    this.c.zzj().n.a(componentName, "Disconnected from device MeasurementService")
                    this.c.e()
                    this.c.r()
                }
            }
            // Each component is built with this and has k() called at once, in this order, before
            // m is set true.
            3 -> with (target as q2) {
                i().e()
                k = g0(this)
                c = h_2(this).apply { k() }
                val component = K()
                // Throws NullPointerException when a is null, before it reaches the component.
                Preconditions.checkNotNull(a)
                component.d = a

                i = X1(this).apply { k() }

                f = A2(this).apply { k() }

                h = B1(this).apply { k() }

                e = l2(this).apply { k() }

                d = X(this)

                if (r != s) {
                    zzj().f.c("Not all upload components initialized", r, s)
                }

                m = true
                i().e()

                c.let {
                    q2.o(it)
                    it.d0()
                }

                // Writes the current time only when the stored value reads 0, keeping any earlier
                // value.
                if (i.g.a() == 0L) {
                    val storedTime = i.g
                    zzb()
                    storedTime.b(System.currentTimeMillis())
                }

                z()
            }
            4 -> with (target as b_2) {
                a?.i(this)
                b?.apply {
                    this.L(false)
                }
                // Because b is cleared, a later run still calls a?.i but skips L.
                b = null
                c = null
            }
            else ->
                with (target as ManagedChannelImpl) {
                    p(true)
                }
        }
    }

}
