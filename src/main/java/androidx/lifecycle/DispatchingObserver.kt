package androidx.lifecycle

import android.view.View
import com.calvizo.calvizoCommonsKit.base.ui.fragment.ViewBindingFragment
import com.calvizo.calvizoCommonsKit.databinding.QdFragmentCrystalBaseV2Binding

/**
 * App code that R8 moved into this package: one observer, [kind] picks whose body runs for [target].
 * Kind 3: the order page's map header shows its map only while the value is true.
 */
class DispatchingObserver(private val target: Any?, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            3 -> {
                val binding = (target as ViewBindingFragment<*>).getBinding() as QdFragmentCrystalBaseV2Binding
                binding.mapContainer.root.visibility = if (value == true) View.VISIBLE else View.GONE
            }
            else -> throw IllegalArgumentException("DispatchingObserver: no body for kind $kind")
        }
    }
}
