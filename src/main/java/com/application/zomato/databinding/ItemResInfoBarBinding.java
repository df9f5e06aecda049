/*
 * Binds five included button layouts, each through its view binding, and drives them from one
 * observed variable. setHeaderViewHolder and onFieldChange only set a dirty bit and request a
 * rebind. executeBindings later clears the bits and sets each slot's visibility from the holder's
 * current data. dirtyFlags is the state shared by the setters, the change callback and the binding
 * pass, and every access to it is synchronized on this binding.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.application.zomato.newRestaurant.viewholders.ItemResInfoBarData;
import com.application.zomato.newRestaurant.viewholders.ResHeaderViewHolder;
import com.zomato.restaurantkit.newRestaurant.v14respage.models.UserActionButton;

import java.util.List;

/**
 * Binding of item_res_info_bar, the restaurant page's info bar. Its variable is the header view
 * holder: each bind shows one button per action button of the holder's bar data, in order, and
 * hides the buttons beyond them.
 */
public class ItemResInfoBarBinding extends ViewDataBinding {

    /**
     * Each slot is a button sub-layout found by id and wrapped by ItemResInfoBarButtonBinding, so
     * its buttonLayout can be shown or hidden.
     */
    @NonNull
    public final ItemResInfoBarButtonBinding firstButton;
    @NonNull
    public final ItemResInfoBarButtonBinding secondButton;
    @NonNull
    public final ItemResInfoBarButtonBinding thirdButton;
    @NonNull
    public final ItemResInfoBarButtonBinding fourthButton;
    @NonNull
    public final ItemResInfoBarButtonBinding fifthButton;

    /**
     * The only variable; null leaves every slot hidden on the next bind.
     */
    @Nullable
    protected ResHeaderViewHolder headerViewHolder;

    /**
     * Bit 0 marks the holder as changed; starting at -1 sets every bit, so the binding counts as
     * pending before the first pass.
     */
    private long dirtyFlags = -1L;

    public ItemResInfoBarBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, id 0, which is the slot setHeaderViewHolder registers the
        // holder in.
        super(bindingComponent, root, 1);
        firstButton = ItemResInfoBarButtonBinding.bind(root.findViewById(R.id.first_button));
        secondButton = ItemResInfoBarButtonBinding.bind(root.findViewById(R.id.second_button));
        thirdButton = ItemResInfoBarButtonBinding.bind(root.findViewById(R.id.third_button));
        fourthButton = ItemResInfoBarButtonBinding.bind(root.findViewById(R.id.fourth_button));
        fifthButton = ItemResInfoBarButtonBinding.bind(root.findViewById(R.id.fifth_button));
        // Clears the inflation tag from the root; setRootTag then stores this binding on it.
        root.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, so the slots get a visibility even
        // before a holder is set.
        invalidateAll();
    }

    public void setHeaderViewHolder(@Nullable ResHeaderViewHolder headerViewHolder) {
        // Moves the observed slot 0 to the new holder, so its later property changes arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, headerViewHolder);
        this.headerViewHolder = headerViewHolder;
        synchronized (this) {
            // Only sets the bit; the views are not touched until executeBindings runs after
            // requestRebind.
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared before the data is read, so a change that arrives during this pass
        // marks the binding dirty again rather than being lost.
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // A null holder or null bar data both end with buttons null, which hides all five slots.
        ItemResInfoBarData data = headerViewHolder == null ? null : headerViewHolder.getInfoBarData();
        // The list is cast through a wildcard; only whether each element is null is read below,
        // never its type.
        List<UserActionButton> buttons = data == null ? null : (List<UserActionButton>) (List<?>) data.getButtons();
        // The slot order fixes the mapping: list index 0 drives firstButton and index 4 drives
        // fifthButton.
        ItemResInfoBarButtonBinding[] slots = {firstButton, secondButton, thirdButton, fourthButton, fifthButton};
        for (int i = 0; i < slots.length; i++) {
            // Example: with three buttons [a, null, c], slots 0 and 2 are shown and slots 1, 3 and
            // 4 are gone. Entries after the fifth have no slot and are not shown.
            boolean shown = buttons != null && i < buttons.size() && buttons.get(i) != null;
            slots[i].buttonLayout.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until a binding pass clears the flags, including right after construction.
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; bit 0 is the only flag this class uses.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the holder, is observed; any other id is reported as not handled.
        if (localFieldId != 0) return false;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // Returning true tells ViewDataBinding that the change needs a rebind, which it then
        // schedules.
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // variableId is not checked: null or any ResHeaderViewHolder is accepted for any id, and
        // any other type returns false and changes nothing.
        if (variable != null && !(variable instanceof ResHeaderViewHolder)) return false;
        setHeaderViewHolder((ResHeaderViewHolder) variable);
        return true;
    }
}
