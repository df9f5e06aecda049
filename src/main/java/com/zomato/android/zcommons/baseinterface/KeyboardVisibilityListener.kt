/*
 * Names a GlobalLayoutCallback, so a screen hears keyboard open and close.
 */
package com.zomato.android.zcommons.baseinterface

interface KeyboardVisibilityListener : GlobalLayoutCallback
