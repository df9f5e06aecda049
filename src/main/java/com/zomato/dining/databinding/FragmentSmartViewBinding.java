/*
 * Binds the smart view screen's layout and checks that every view it needs is present. bind looks
 * up the eight children in a fixed order, stops at the first one that is absent and throws an
 * exception naming it. Only when all eight are found does it cast the root and call the private
 * constructor, which just stores them.
 */
package com.zomato.dining.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.zomato.android.zcommons.overlay.BaseNitroOverlay;

/** Binds R.layout.fragment_smart_view. */
public final class FragmentSmartViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final Button button1;

    @NonNull
    public final Button button2;

    @NonNull
    public final ProgressBar modelLoader;

    @NonNull
    public final BaseNitroOverlay nitroOverlay;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final FrameLayout sceneContainer;

    @NonNull
    public final TextView shareButton;

    /**
     * Receives only views that bind has already found non-null, since bind is its sole caller.
     */
    private FragmentSmartViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView backButton,
            @NonNull Button button1, @NonNull Button button2, @NonNull ProgressBar modelLoader,
            @NonNull BaseNitroOverlay nitroOverlay, @NonNull RecyclerView recyclerView,
            @NonNull FrameLayout sceneContainer, @NonNull TextView shareButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.button1 = button1;
        this.button2 = button2;
        this.modelLoader = modelLoader;
        this.nitroOverlay = nitroOverlay;
        this.recyclerView = recyclerView;
        this.sceneContainer = sceneContainer;
        this.shareButton = shareButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSmartViewBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so when a lookup comes back null it still holds the id
        // that was searched for, and the code after the block can name it.
        int id = R.id.back_button;
        // A labeled block: break missingId jumps past the return to the throw below. The String
        // local of the same name after it does not clash, because Java keeps labels apart from
        // variables.
        missingId: {
            ImageView backButton = rootView.findViewById(id);
            if (backButton == null) break missingId;
            id = R.id.button1;
            Button button1 = rootView.findViewById(id);
            if (button1 == null) break missingId;
            id = R.id.button2;
            Button button2 = rootView.findViewById(id);
            if (button2 == null) break missingId;
            id = R.id.model_loader;
            ProgressBar modelLoader = rootView.findViewById(id);
            if (modelLoader == null) break missingId;
            id = R.id.nitroOverlay;
            BaseNitroOverlay nitroOverlay = rootView.findViewById(id);
            if (nitroOverlay == null) break missingId;
            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) break missingId;
            id = R.id.scene_container;
            FrameLayout sceneContainer = rootView.findViewById(id);
            if (sceneContainer == null) break missingId;
            id = R.id.share_button;
            TextView shareButton = rootView.findViewById(id);
            if (shareButton == null) break missingId;
            return new FragmentSmartViewBinding((FrameLayout) rootView, backButton, button1, button2,
                    modelLoader, nitroOverlay, recyclerView, sceneContainer, shareButton);
        }
        // getResourceName gives the full package:type/entry name. If button2 were absent, the
        // first three lookups would pass, id would be R.id.button2, and the message would end in
        // :id/button2 after the package name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
