// Stand-in for a media3 type under its R8-renamed name: the first commit's androidx.camera.camera2.internal.D
// only names it among its interfaces, which does not show which served class it is.
package androidx.media3.common

interface r
