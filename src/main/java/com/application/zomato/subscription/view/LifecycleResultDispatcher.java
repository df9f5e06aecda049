/*
 * Observer whose type code, fixed at construction, picks the class each emitted value is cast to:
 * 0 expects a Boolean, 1 a Resource, 2 a CrystalActionResponse, and any other code an AlertData.
 */
package com.application.zomato.subscription.view;

import com.application.zomato.user.cover.view.CoverPhotoFragment;
import com.zomato.commons.network.Resource;
import com.zomato.crystal.data.CrystalActionResponse;
import com.zomato.crystal.v3.views.CrystalFragmentV3;
import com.zomato.crystal.view.CrystalBottomSheetFragmentV2;
import com.zomato.lifecycle.LifecycleObserver;
import com.zomato.ui.atomiclib.data.AlertData;

public final class LifecycleResultDispatcher implements LifecycleObserver {
    public final int type;

    public LifecycleResultDispatcher(int type) {
        this.type = type;
    }

    @Override
    public final void onChanged(Object obj) {
        // A value of the wrong class throws ClassCastException at the cast, while null passes
        // every cast.
        switch (this.type) {
            case 0: {
                Boolean value = (Boolean) obj;
                SubscriptionFragment.Companion companion = SubscriptionFragment.Companion;
                return;
            }
            case 1: {
                Resource resource = (Resource) obj;
                int state = CoverPhotoFragment.sharedState;
                return;
            }
            case 2: {
                CrystalActionResponse response = (CrystalActionResponse) obj;
                CrystalFragmentV3.Companion companion = CrystalFragmentV3.Companion;
                return;
            }
            // Negative codes and codes of 3 or more all end up here.
            default: {
                AlertData alertData = (AlertData) obj;
                int state = CrystalBottomSheetFragmentV2.sharedState;
                return;
            }
        }
    }
}
