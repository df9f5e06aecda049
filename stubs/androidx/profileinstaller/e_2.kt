// Stand-in for profileinstaller's internal diagnostics hook (its renamed callback type is not part of
// the served library's public API): receives a result code with its data. Called members only.
package androidx.profileinstaller

import java.io.Serializable

class e_2 {
    fun interface c_2 {
        fun a(code: Int, data: Serializable?)
    }
}
