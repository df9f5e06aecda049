package androidx.appcompat.app

/**
 * App code that R8 moved here: a step the subscription page posts to its root view (TaskRunnable kind 20
 * posts kind 22 once the page is added and its screen is alive). No code in the tree shows what that step
 * does and nothing creates TaskRunnable kind 20, so the step is left empty (named in the README).
 */
class i_2(private val target: Any?, private val kind: Int) : Runnable {
    override fun run() = Unit
}
