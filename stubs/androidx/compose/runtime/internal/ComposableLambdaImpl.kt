// Stand-in for Compose's ComposableLambdaImpl (the Compose runtime is not served here): a composable lambda
// of three arguments that runs the block it holds. Called members only.
package androidx.compose.runtime.internal

class ComposableLambdaImpl(private val block: (Any?, Any?, Any?) -> Any?) {
    fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = block(p1, p2, p3)
}
