package androidx.databinding;

import android.view.View;

import com.application.zomato.R;
import com.application.zomato.databinding.ItemResInfoBarBinding;
import com.application.zomato.databinding.RestaurantMenuBinding;
import com.library.zomato.ordering.databinding.ActivityReferralBinding;

/**
 * The app's root data-binding mapper, the class DataBindingUtil loads by this name. The build
 * generates it to add the app module's mapper, com.application.zomato.DataBinderMapperImpl, which
 * lists the other modules' mappers. That mapper is not in the build yet (its 88 layouts name about
 * 80 binding classes the tree lacks), so until it is this one binds, with that mapper's binding
 * classes and tags, the layouts that the built code inflates through DataBindingUtil: the
 * restaurant page and the info bar it includes, and the referral screen (the ordering module's layout).
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId != R.layout.activity_res_menu_cart && layoutId != R.layout.item_res_info_bar
                && layoutId != R.layout.activity_referral) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) throw new RuntimeException("view must have a tag");
        if (layoutId == R.layout.activity_referral) {
            if ("layout/activity_referral_0".equals(tag)) {
                return new ActivityReferralBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_referral is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.activity_res_menu_cart) {
            if ("layout/activity_res_menu_cart_0".equals(tag)) {
                return new RestaurantMenuBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_res_menu_cart is invalid. Received: " + tag);
        }
        if ("layout/item_res_info_bar_0".equals(tag)) {
            return new ItemResInfoBarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_res_info_bar is invalid. Received: " + tag);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Neither layout has more than one root.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/activity_res_menu_cart_0".equals(tag)) return R.layout.activity_res_menu_cart;
        if ("layout/item_res_info_bar_0".equals(tag)) return R.layout.item_res_info_bar;
        if ("layout/activity_referral_0".equals(tag)) return R.layout.activity_referral;
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // The app's bindings keep no names for their variable ids.
        return null;
    }
}
