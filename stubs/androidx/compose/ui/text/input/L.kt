// Stand-in for Compose's VisualTransformation under its R8-renamed name (Compose is not served here): turns
// the text a field holds into the text it shows.
package androidx.compose.ui.text.input

import androidx.compose.ui.text.AnnotatedString

interface L {
    fun b(text: AnnotatedString): K
}
