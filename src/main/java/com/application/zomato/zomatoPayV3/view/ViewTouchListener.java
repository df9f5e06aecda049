/*
 * Implements one touch listener whose behavior is picked by the mode given at construction, so a
 * single class can serve several screens. Mode 1 gives the touched view focus and lets the event
 * continue. Modes 4 and 6 keep the parent from intercepting the gesture until the finger lifts.
 * Every other mode consumes the event by returning true, most of them after reading a companion or
 * factory object. Nothing changes after construction.
 */
package com.application.zomato.zomatoPayV3.view;

import android.view.MotionEvent;
import android.view.View;

import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment;
import com.zomato.dining.dining360.view.Dining360Activity;
import com.zomato.dining.search.filters.DiningFilterFragment;
import com.zomato.library.locations.newuser.ui.fragments.NewUserLocationFragment;
import com.zomato.walletkit.wallet.cart.ZWalletCartFragment;

import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment;

public final class ViewTouchListener implements View.OnTouchListener {
    /**
     * Selects the branch taken in onTouch and stays fixed for the listener's life.
     */
    public final int mode;

    public ViewTouchListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean handled = false;
        switch (this.mode) {
            case 0: {
                ZomatoPayV3CartFragment.Factory factory = ZomatoPayV3CartFragment.Factory;
                break;
            }
            case 1:
                // Focus is requested only when the view lacks it, and returning false still lets
                // the view's own touch handling run.
                if (!view.hasFocus()) {
                    view.requestFocus();
                }
                return false;
            case 2: {
                DineSuborderCartFragment.Companion companion = DineSuborderCartFragment.Companion;
                break;
            }
            case 3: {
                Dining360Activity.Dining360Companion dining360Companion = Dining360Activity.Companion;
                break;
            }
            case 4: {
                DiningFilterFragment.DiningFilterCompanion diningFilterCompanion = DiningFilterFragment.Companion;
                // Traced: ACTION_DOWN and ACTION_MOVE disallow interception and return false,
                // ACTION_UP allows it again and returns true, and any other action such as
                // ACTION_CANCEL returns true without touching the parent. getAction is used rather
                // than getActionMasked, so pointer events that carry index bits fall into that
                // last group.
                int action = motionEvent.getAction();
                // Keeps the parent from stealing the gesture while the finger is down or moving
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action != MotionEvent.ACTION_UP) {
                        if (action == MotionEvent.ACTION_MOVE) {
                            view.getParent().requestDisallowInterceptTouchEvent(true);
                            return handled;
                        }
                    } else {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    // Reached for ACTION_UP and for every action other than down or move.
                    handled = true;
                } else {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                }
                return handled;
            }
            case 5: {
                NewUserLocationFragment.Companion companion = NewUserLocationFragment.Companion;
                break;
            }
            case 6: {
                // Same handling as mode 4 without reading a companion first, so the two branches
                // must be changed together to stay identical.
                int action = motionEvent.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action != MotionEvent.ACTION_UP) {
                        if (action == MotionEvent.ACTION_MOVE) {
                            view.getParent().requestDisallowInterceptTouchEvent(true);
                            return handled;
                        }
                    } else {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    handled = true;
                } else {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                }
                return handled;
            }
            case 7:
                break;
            case 8: {
                ZWalletCartFragment.Companion companion = ZWalletCartFragment.Companion;
                break;
            }
            // Any mode value not matched above, including negative ones, lands here.
            default: {
                RetryV2BottomSheetFragment.Companion companion = RetryV2BottomSheetFragment.Companion;
                break;
            }
        }
        // Returning true from onTouch stops the view's own onTouchEvent from running, so the
        // consuming modes block the view's default touch handling.
        return true;
    }
}
