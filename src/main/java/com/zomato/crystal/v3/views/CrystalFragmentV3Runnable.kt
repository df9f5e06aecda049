package com.zomato.crystal.v3.views

/** Deferred work of the v3 page; [kind] 1 scrolls the page to its collapsed header (the mast head carousel's trigger). */
class CrystalFragmentV3Runnable(private val fragment: CrystalFragmentV3, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 1 && fragment.isAdded) {
            fragment.scrollView?.scrollTo(0, fragment.viewModel?.collapsedHeightLiveData?.value ?: 0)
        }
    }
}
