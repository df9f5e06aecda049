/*
 * Binds qd_fragment_crystal_base_v2, whose root frame holds two child frames, each wrapped in its
 * own nested ViewBinding. inflate creates the tree and adds it to the parent only on request. It
 * then finds the two frames by id and, inside each, the one view it carries: a Lottie animation in
 * the delivery-background frame and a map view in the map frame. The nested bindings expose those
 * frames as their roots, so either part can be passed around on its own.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.zomato.R;
import com.calvizo.calvizoCommonsKit.base.gms.CrystalMapView;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;

/** Binding of qd_fragment_crystal_base_v2: the delivery background under the order's map. */
public final class QdFragmentCrystalBaseV2Binding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final DeliveryBg crystalDeliveryBgData;

    @NonNull
    public final MapContainer mapContainer;

    private QdFragmentCrystalBaseV2Binding(@NonNull FrameLayout rootView, @NonNull DeliveryBg crystalDeliveryBgData,
            @NonNull MapContainer mapContainer) {
        this.rootView = rootView;
        this.crystalDeliveryBgData = crystalDeliveryBgData;
        this.mapContainer = mapContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * The view is inflated unattached and added by hand, so attachToParent true needs a non-null
     * parent.
     */
    @NonNull
    public static QdFragmentCrystalBaseV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.qd_fragment_crystal_base_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both frames must exist in the layout, since the next step calls findViewById on them
        // directly.
        FrameLayout bg = root.findViewById(R.id.crystal_delivery_bg_data);
        FrameLayout map = root.findViewById(R.id.map_container);
        // The inner ids are searched only under their own frame, so animated_image and
        // map_fragment_container must sit inside crystal_delivery_bg_data and map_container
        // respectively.
        return new QdFragmentCrystalBaseV2Binding((FrameLayout) root,
                new DeliveryBg(bg, bg.findViewById(R.id.animated_image)),
                new MapContainer(map, map.findViewById(R.id.map_fragment_container)));
    }

    /** The delivery background: its animated image. */
    public static final class DeliveryBg implements ViewBinding {
        @NonNull
        public final FrameLayout rootView;

        @NonNull
        public final ZLottieAnimationView animatedImage;

        public DeliveryBg(@NonNull FrameLayout rootView, @NonNull ZLottieAnimationView animatedImage) {
            this.rootView = rootView;
            this.animatedImage = animatedImage;
        }

        @Override
        @NonNull
        public FrameLayout getRoot() {
            return rootView;
        }
    }

    /** The map's container: the map view. */
    public static final class MapContainer implements ViewBinding {
        @NonNull
        public final FrameLayout rootView;

        @NonNull
        public final CrystalMapView mapFragmentContainer;

        public MapContainer(@NonNull FrameLayout rootView, @NonNull CrystalMapView mapFragmentContainer) {
            this.rootView = rootView;
            this.mapFragmentContainer = mapFragmentContainer;
        }

        @Override
        @NonNull
        public FrameLayout getRoot() {
            return rootView;
        }
    }
}
