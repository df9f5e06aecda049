package com.library.zomato.ordering.menucart.rv.data;

/** Tells a bound row that the cart now holds {@code qty} of the item {@code id}. */
public class MenuItemPayload {
    private final String id;
    private final int qty;

    public MenuItemPayload(String id, int qty) {
        this.id = id;
        this.qty = qty;
    }

    public String getId() {
        return id;
    }

    public int getQty() {
        return qty;
    }
}
