/*
 * Click listener whose branch is chosen by the clickType given to the constructor. A value of 0
 * takes the first case, and every other value takes the default. Each branch only reads a static
 * member: the LocationCorrectionPromptFragment companion or
 * ZV2ImageTextSnippetType70.SNIPPET_TYPE.
 */
package com.zomato.library.locations.fragment;

import android.view.View;

import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.ZV2ImageTextSnippetType70;

public final class ActionClickListener implements View.OnClickListener {
    public final int clickType;

    public ActionClickListener(int clickType) {
        this.clickType = clickType;
    }

    @Override
    public final void onClick(View view) {
        switch(clickType) {
            case 0:
                {
                    LocationCorrectionPromptFragment.LocationCorrectionCompanion companion = LocationCorrectionPromptFragment.LocationCorrectionCompanion;
                    return;
                }

            default:
                int snippetType = ZV2ImageTextSnippetType70.SNIPPET_TYPE;
        }
    }
}
