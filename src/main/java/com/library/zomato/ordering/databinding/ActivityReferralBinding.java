/*
 * Keeps the referral screen's views and one bindable title. The constructor finds each view by id
 * once. Setting the title, or calling invalidateAll, sets a bit in dirtyFlags and asks for a
 * rebind. executeBindings later clears the flags and copies the title's text into referralTitle,
 * so the heading follows the last title set. dirtyFlags is only read and written under the
 * instance lock, because setters and the rebind pass may run at different times.
 */
package com.library.zomato.ordering.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.zomato.android.zcommons.nocontentview.NoContentView;
import com.zomato.restaurantkit.newRestaurant.v14respage.vm.TitleData;
import com.zomato.ui.android.buttons.ZDashedButton;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binding of activity_referral, the referral screen. Its variable is the screen's title: each bind
 * shows the title's text in the heading.
 */
public class ActivityReferralBinding extends ViewDataBinding {

    @NonNull
    public final ZDashedButton freeMealPromocodeText;
    @NonNull
    public final NoContentView referralNoData;
    @NonNull
    public final LinearLayout referralProgressContainer;
    @NonNull
    public final ZTextView referralTitle;
    @NonNull
    public final ZTextView shareMsg;
    @NonNull
    public final ZTextView shareMsgSubtext;
    @NonNull
    public final ZButton sharePromoButton;
    @NonNull
    public final RelativeLayout sharePromoContainer;

    @Nullable
    protected TitleData title;

    /**
     * Starts at -1 so every bit reads as pending before the first bind; the constructor's
     * invalidateAll then narrows it to 1.
     */
    private long dirtyFlags = -1L;

    public ActivityReferralBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the count of observed fields, which is why onFieldChange never has a field to
        // react to and returns false.
        super(bindingComponent, root, 0);
        freeMealPromocodeText = root.findViewById(R.id.free_meal_promocode_text);
        referralNoData = root.findViewById(R.id.referral_no_data);
        referralProgressContainer = root.findViewById(R.id.referral_progress_container);
        referralTitle = root.findViewById(R.id.referral_title);
        shareMsg = root.findViewById(R.id.share_msg);
        shareMsgSubtext = root.findViewById(R.id.share_msg_subtext);
        sharePromoButton = root.findViewById(R.id.share_promo_button);
        sharePromoContainer = root.findViewById(R.id.share_promo_container);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setTitle(@Nullable TitleData title) {
        this.title = title;
        synchronized (this) {
            // Bit 1 is the only bit this binding uses, so setting it is enough for the next
            // executeBindings pass to rerun.
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before title is read, so a setTitle that lands during this pass
            // marks the binding dirty again and is not lost.
            dirtyFlags = 0L;
        }
        // A null title shows empty text rather than throwing.
        referralTitle.setText(title == null ? null : title.getTitle());
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // variableId is never checked: null or any TitleData is taken as the title, while any
        // other type returns false so the caller knows it was refused.
        if (variable != null && !(variable instanceof TitleData)) return false;
        setTitle((TitleData) variable);
        return true;
    }
}
