/*
 * When instant-cart inventory checking is on, a change posts a single CartRefreshEvent with no
 * data and switches checking off. Later changes do nothing until the flag is set again.
 */
package com.application.zomato.tabbed.home;

import com.zomato.android.zcommons.utils.CartRefreshEvent;
import com.zomato.commons.events.BusEvent;
import com.zomato.commons.events.EventBus;
import com.zomato.lifecycle.LifecycleObserver;

public final class InstantCartFlagObserver implements LifecycleObserver {
    @Override // com.zomato.lifecycle.LifecycleObserver
    public final void onChanged(Object obj) {
        if (InstantCartManagerImpl.inventoryCheckEnabled) {
            EventBus.INSTANCE.post(new BusEvent(CartRefreshEvent.INSTANCE, null));
            InstantCartManagerImpl.inventoryCheckEnabled = false;
        }
    }
}
