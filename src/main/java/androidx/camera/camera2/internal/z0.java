/*
 * Runnable that, when run, calls q on its stored owner, passing that owner itself.
 */
package androidx.camera.camera2.internal;

public final class z0 implements Runnable {
    public final C0 owner;

    public z0(C0 owner) {
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        C0 owner = this.owner;
        owner.q(owner);
    }
}
