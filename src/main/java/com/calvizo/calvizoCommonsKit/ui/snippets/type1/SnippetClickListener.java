/*
 * Click listener whose mode picks the action: mode 0 hands the view to
 * CrystalSnippetType1View.ignoreClick, mode 1 reads AppUpdateDialogActivity.Companion, and any
 * other mode reads TextSnippetType7Holder.value.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.type1;

import android.view.View;

import com.zomato.appupdate.activities.AppUpdateDialogActivity;

public final class SnippetClickListener implements View.OnClickListener {
    public final int mode;

    public SnippetClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        if (mode != 0) {
            if (mode != 1) {
                int value = com.zomato.ui.lib.organisms.snippets.textsnippet.type7.TextSnippetType7Holder.value;
                return;
            }
            AppUpdateDialogActivity.Companion companion = AppUpdateDialogActivity.Companion;
            return;
        }
        CrystalSnippetType1View.ignoreClick(view);
    }
}
