package com.zomato.android.zcommons.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * A fragment whose own layout is held in a ViewStub and inflated only when the fragment first
 * resumes, so pages that are created but never shown (e.g. in a pager) cost no inflation. Subclasses
 * set their views up in [onViewInflated].
 */
abstract class LazyStubFragment : Fragment() {

    private var viewStub: ViewStub? = null
    private var savedState: Bundle? = null

    /** True once the layout has been inflated into this fragment's view. */
    var isViewInflated: Boolean = false
        private set

    abstract fun getLayoutResourceId(): Int

    abstract fun getLayoutBinding(inflatedView: View): ViewBinding

    abstract fun onViewInflated(view: View, savedInstanceState: Bundle?)

    open fun shouldShowAerobarInFragment(): Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context)
        viewStub = ViewStub(inflater.context).apply { layoutResource = getLayoutResourceId() }
        root.addView(viewStub, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        isViewInflated = false
        savedState = savedInstanceState
        return root
    }

    override fun onResume() {
        super.onResume()
        inflateStub()
    }

    /** Inflates the layout now if it has not been yet. */
    fun inflateStub() {
        if (isViewInflated) return
        val inflated = viewStub?.inflate() ?: return
        isViewInflated = true
        getLayoutBinding(inflated)
        onViewInflated(inflated, savedState)
    }

    override fun onDestroyView() {
        viewStub = null
        isViewInflated = false
        super.onDestroyView()
    }
}
