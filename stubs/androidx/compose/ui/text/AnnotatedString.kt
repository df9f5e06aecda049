// Stand-in for Compose's AnnotatedString (Compose is not served here): a text that a visual transformation
// passes through. Called members only.
package androidx.compose.ui.text

class AnnotatedString(val text: String)
