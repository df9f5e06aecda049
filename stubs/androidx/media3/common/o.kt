// Stand-in for a media3 common value type under its R8-renamed name, as the analytics events of the app's
// dispatcher MultiCallback carry it; nothing more is known of it from its use.
package androidx.media3.common

class o
