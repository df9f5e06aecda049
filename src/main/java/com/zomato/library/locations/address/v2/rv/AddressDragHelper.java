package com.zomato.library.locations.address.v2.rv;

/**
 * The drag state of the saved-address list, read by its drag listener.
 */
public final class AddressDragHelper {
    public static int dragState;

    private AddressDragHelper() {
    }
}
