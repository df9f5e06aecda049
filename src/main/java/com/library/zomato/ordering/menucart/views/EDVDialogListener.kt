/*
 * Handles both buttons of a custom dialog shown from the fragment: each posts a runnable built
 * from the dialog onto the fragment's view, and only the positive button also dismisses the
 * fragment.
 */
package com.library.zomato.ordering.menucart.views

import com.google.android.exoplayer2.source.dash.DelegatingRunnable
import com.zomato.ui.atomiclib.snippets.dialog.ZCustomDialog

class EDVDialogListener(
    private val fragment: EDVFragment
) : ZCustomDialog.DialogActionListener {
    override fun onPositiveButtonClicked(zCustomDialog: ZCustomDialog) {
        fragment.view?.post(DelegatingRunnable(zCustomDialog, 18))
        // Dismissing only while attached; state loss is accepted so this works even after state is
        // saved.
        if (fragment.isAdded) {
            fragment.dismissAllowingStateLoss()
        }
    }

    override fun onNegativeButtonClicked(zCustomDialog: ZCustomDialog) {
        fragment.view?.post(ScrollToItemRunnable(zCustomDialog, 4))
    }
}
