// Stand-in for Compose's TransformedText under its R8-renamed name (Compose is not served here): the text a
// field shows and how its offsets map to the text it holds.
package androidx.compose.ui.text.input

import androidx.compose.ui.text.AnnotatedString

class K(val text: AnnotatedString, val offsetMapping: w)
