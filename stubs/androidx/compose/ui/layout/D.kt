// Stand-in for Compose's MeasureResult under its R8-renamed name (Compose UI is not served here).
package androidx.compose.ui.layout

interface D
