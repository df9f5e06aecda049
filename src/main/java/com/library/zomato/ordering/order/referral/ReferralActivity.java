/*
 * Screen that shows a user's referral code and share message. onCreate inflates the data-bound
 * layout, caches its views and wires the share button, the code button and the retry button. It
 * then creates a ReferralPresenter whose view is a SharedListener wrapping this activity. Finally
 * it starts the presenter with the intent extras, or with the saved-state bundle when there are
 * none. ReferralFetchTask later switches this screen between its progress, share and no-content
 * containers.
 */
package com.library.zomato.ordering.order.referral;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.camera.core.SharedListener;
import androidx.camera.core.impl.DispatchingClickListener;
import androidx.databinding.DataBindingUtil;

import com.application.zomato.R;
import com.library.zomato.ordering.databinding.ActivityReferralBinding;
import com.library.zomato.ordering.menucart.rv.viewholders.ResetClickListener;
import com.library.zomato.ordering.menucart.utils.FlaggedStringResolver;
import com.library.zomato.ordering.menucart.viewmodels.RefreshClickListener;
import com.zomato.android.zcommons.nocontentview.NoContentView;
import com.zomato.android.zcommons.tabbed.home.base.ZToolBarActivity;
import com.zomato.ui.android.buttons.ZDashedButton;
import com.zomato.ui.atomiclib.atom.ZTextView;

public class ReferralActivity extends ZToolBarActivity {
    /**
     * These views are cached from the binding in onCreate. ReferralFetchTask reads them through
     * the presenter's view target to switch between the three display states.
     */
    public RelativeLayout referralShareContainer;
    public LinearLayout referralProgressContainer;
    public NoContentView noContentView;
    public ZDashedButton referralCodeText;
    public ZTextView referralShareSubtextView;
    public ZTextView referralMessageSubtextView;
    public ReferralPresenter presenter;
    public ActivityReferralBinding binding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set and the binding stored before any of the cached fields below are
        // read from it.
        ActivityReferralBinding activityReferralBinding = (ActivityReferralBinding) DataBindingUtil.setContentView(this, R.layout.activity_referral);
        this.binding = activityReferralBinding;
        this.referralShareContainer = activityReferralBinding.sharePromoContainer;
        this.referralProgressContainer = this.binding.referralProgressContainer;
        this.noContentView = this.binding.referralNoData;
        this.referralCodeText = this.binding.freeMealPromocodeText;
        this.referralShareSubtextView = this.binding.shareMsg;
        this.referralMessageSubtextView = this.binding.shareMsgSubtext;
        // FlaggedStringResolver picks between the promo-code and coupon-code wording for the share
        // button.
        this.binding.sharePromoButton.setText(FlaggedStringResolver.getFlaggedString(R.string.order_share_your_promo_code_lower_case, R.string.order_share_your_coupon_code_lower_case));
        // The presenter and ReferralFetchTask cast this SharedListener back and read its target as
        // this ReferralActivity, so the view must be built this way.
        this.presenter = new ReferralPresenter(new SharedListener(this, 7));
        showTitleWithIcon("", true, 0, null);
        this.binding.sharePromoButton.setOnClickListener(new ResetClickListener(this, 19));
        this.referralCodeText.setButtonListener(new DispatchingClickListener(this, 28));
        this.noContentView.setOnRefreshClickListener(new RefreshClickListener(this, 2));
        // Intent extras take priority. Only when the intent or its extras are null does the
        // saved-state bundle go to start, and that bundle is itself null on a fresh launch.
        if (getIntent() == null || getIntent().getExtras() == null) {
            this.presenter.start(bundle);
        } else {
            this.presenter.start(getIntent().getExtras());
        }
    }
}
