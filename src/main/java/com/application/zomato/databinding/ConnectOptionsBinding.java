/*
 * Binds the connect-options layout, which has no variables and no observed fields, so its whole
 * binding cycle rests on one dirty bit. The constructor maps sixteen view IDs into slots 1 to 16
 * of a 17-slot array and casts each mapped view to check its type. It then tags the root and calls
 * invalidateAll, which sets the bit and requests a rebind. executeBindings later clears that bit
 * without touching any view.
 */
package com.application.zomato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.zomato.ui.android.imageViews.ZImageView;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class ConnectOptionsBinding extends DataBindingBase {

    /**
     * Starts at -1, with every bit set, but the constructor's invalidateAll call replaces it with
     * 1; within this class the flag then only moves between 1 and 0.
     */
    public long dirtyFlags = -1;
    /**
     * Gives each view's resource ID its slot in the mapBindings array; slot 0 is left for the root
     * LinearLayout, which is why the array holds 17 entries.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.page_header, 1);
        viewIdMap.put(R.id.page_header_close, 2);
        viewIdMap.put(R.id.page_header_text, 3);
        viewIdMap.put(R.id.layout_connect_using_facebook, 4);
        viewIdMap.put(R.id.facebook_logo, 5);
        viewIdMap.put(R.id.facebook_name, 6);
        viewIdMap.put(R.id.facebook_email, 7);
        viewIdMap.put(R.id.connect_using_google, 8);
        viewIdMap.put(R.id.google_logo, 9);
        viewIdMap.put(R.id.google_name, 10);
        viewIdMap.put(R.id.google_email, 11);
        viewIdMap.put(R.id.connect_using_email, 12);
        viewIdMap.put(R.id.email_logo, 13);
        viewIdMap.put(R.id.email_name, 14);
        viewIdMap.put(R.id.email_email, 15);
        viewIdMap.put(R.id.create_new_account, 16);
    }

    public ConnectOptionsBinding(DataBindingComponent bindingComponent, @NonNull View root) {

        super(bindingComponent, root, 0);
        // No included layouts are passed, so slots 1 to 16 come only from viewIdMap.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 17, null, viewIdMap);
        // The mapped views are only type-checked here.
        LinearLayout connectUsingEmail = (LinearLayout) bindings[12];
        LinearLayout connectUsingGoogle = (LinearLayout) bindings[8];
        ZButton createNewAccount = (ZButton) bindings[16];
        ZTextView emailEmail = (ZTextView) bindings[15];
        ZImageView emailLogo = (ZImageView) bindings[13];
        ZTextView emailName = (ZTextView) bindings[14];
        ZTextView facebookEmail = (ZTextView) bindings[7];
        ZImageView facebookLogo = (ZImageView) bindings[5];
        ZTextView facebookName = (ZTextView) bindings[6];
        ZTextView googleEmail = (ZTextView) bindings[11];
        ZImageView googleLogo = (ZImageView) bindings[9];
        ZTextView googleName = (ZTextView) bindings[10];
        LinearLayout layoutConnectUsingFacebook = (LinearLayout) bindings[4];
        LinearLayout pageHeader = (LinearLayout) bindings[1];
        ZIconFontTextView pageHeaderClose = (ZIconFontTextView) bindings[2];
        ZTextView pageHeaderText = (ZTextView) bindings[3];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs after the root is tagged, so the first rebind request sees a fully set up binding.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Uses this object's lock because hasPendingBindings and executeBindings read and clear
        // the same field under it.
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
