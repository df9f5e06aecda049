// Stand-in for androidx.arch.core's Function under its R8-renamed name: the first commit's mappers implement
// it by the renamed method apply_2, which the served Function's apply can't be matched to. Called members only.
package androidx.arch.core.util

interface a_2<I, O> {
    fun apply_2(input: I): O
}
