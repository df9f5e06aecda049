/*
 * Holds one View.OnTouchListener whose behaviour is picked by an integer type set at construction,
 * and onTouch switches on it. Types 0 to 4, 6 and any value outside 0 to 7 consume every event by
 * returning true. Type 5 consumes only moves. Type 7 manages parent interception for the et_final
 * view and leaves every event to the view.
 */
package com.application.zomato.feedingindia.cartPage.view;

import android.view.MotionEvent;
import android.view.View;

import com.application.zomato.R;
import com.application.zomato.zfe.ZFEOnboardingFragment;
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet;
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentBottomSheet;
import com.library.zomato.ordering.zomatoAwards.ZomatoAwardsResPageFragment;
import com.zomato.gamification.handcricket.lobby.HCLobbyFragment;
import com.zomato.walletkit.wallet.moneyBottomsheet.ZMoneyBottomSheet;

public final class SwitchTouchListener implements View.OnTouchListener {
    /**
     * Picks the branch taken in onTouch. The field is final, so one instance keeps one behaviour
     * for its whole life.
     */
    public final /* synthetic */ int type;

    public SwitchTouchListener(int type) {
        this.type = type;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Starts true so type 5 consumes by default. Only the type 5 branch ever sets it to false,
        // and no other branch reads it.
        boolean consumed = true;
        switch (this.type) {
            // Each of these branches reads a static field of another class and then returns true,
            // so the view's own onTouchEvent is not called for any event in the stream.
            case 0:
                FeedingIndiaCartFragment.FeedingIndiaCartFragmentCompanion feedingIndiaCartFragmentCompanion = FeedingIndiaCartFragment.Companion;
                return true;
            case 1:
                ZFEOnboardingFragment.Companion companion = ZFEOnboardingFragment.Companion;
                return true;
            case 2:
                int i = TipsCartBottomSheet.marker;
                return true;
            case 3:
                PostOrderPaymentBottomSheet.Companion companion2 = PostOrderPaymentBottomSheet.Companion;
                return true;
            case 4:
                ZomatoAwardsResPageFragment.Companion companion3 = ZomatoAwardsResPageFragment.Companion;
                return true;
            case 5:
                // Type 5 consumes only ACTION_MOVE. Taps and other actions go on to the view.
                if (motionEvent.getAction() != MotionEvent.ACTION_MOVE) {
                    consumed = false;
                }
                return consumed;
            case 6:
                HCLobbyFragment.Companion companion4 = HCLobbyFragment.Companion;
                return true;
            case 7:
                // Type 7 stops the parent from intercepting while et_final is touched, then allows
                // it again on ACTION_UP. Returning false lets the view handle the event
                // itself.
                if (view.getId() == R.id.et_final) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    // Masking with ACTION_MASK strips the pointer-index bits, so only the action code is
                    // compared.
                    if ((motionEvent.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                // Returned for every event, including events on views other than et_final, so
                // those views handle their touches normally.
                return false;
            // Any type other than 0 to 7 lands here and consumes the event, like types 0 to 4 and
            // 6.
            default:
                ZMoneyBottomSheet.Companion companion5 = ZMoneyBottomSheet.Companion;
                return true;
        }
    }
}
