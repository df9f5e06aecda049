package com.application.zomato.settings.generic.interfaces;

/**
 * What a settings list screen hands its adapter to hear from the rows (see the interfaces that
 * extend it).
 */
public interface ListItemCallback {
}
