// Stand-in for media3's internal playback loop under its R8-renamed name (package-private in
// media3-exoplayer): only its type, which a message delivered on another thread names. Called members only.
package androidx.media3.exoplayer

class K
