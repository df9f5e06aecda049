package com.zomato.library.locations.address.activity;

/** What AddressFormActivity asks of the app's activity component at its start: hand in its injected fields. */
public interface AddressFormActivity_GeneratedInjector {
   void injectAddressFormActivity(AddressFormActivity activity);
}
