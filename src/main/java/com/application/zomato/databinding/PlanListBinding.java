/*
 * Binds a vertical list of three included plan-element layouts to a PlanListViewModel, using a
 * 7-bit dirty mask so each pass redoes only the affected work. setVariable and onFieldChange set
 * bits when the view model, one of its three element view models, or its properties 398 or 519
 * change. executeBindings then snapshots and clears the mask, hands each element view model to its
 * child binding, sets the second and third children's visibility, and finally runs the children's
 * own bindings. invalidateAll marks everything dirty here and in all three children.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.application.zomato.red.screens.search.recyclerview.viewmodel.PlanElementViewModel;
import com.application.zomato.red.screens.search.recyclerview.viewmodel.PlanListViewModel;

public final class PlanListBinding extends BaseViewModelBinding {

    /**
     * Starts at -1 until the constructor's invalidateAll overwrites it with 0x40. The bits are
     * 0x1, 0x2 and 0x4 for third, second and first element changes, 0x8 for the view model, 0x10
     * for property 398, 0x20 for property 519, and 0x40 for a full rebind.
     */
    public long dirtyFlags = -1;
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    static {
        // Index 0, the root LinearLayout, holds three includes of item_vertical_plan_element
        // placed in binding slots 1, 2 and 3, which the constructor reads back as the three child
        // bindings.
        includedLayouts =  new ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(0, 
            new String[] {"item_vertical_plan_element", "item_vertical_plan_element", "item_vertical_plan_element"},
            new int[] {1, 2, 3}, 
            new int[] {com.application.zomato.R.layout.item_vertical_plan_element, 
            com.application.zomato.R.layout.item_vertical_plan_element,
            com.application.zomato.R.layout.item_vertical_plan_element});
    }


    public PlanListBinding(DataBindingComponent bindingComponent, @NonNull View root) {

        // Reserves four observable slots, matching local field IDs 0 to 3 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 4);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, null);
        this.firstPlanElement = (com.application.zomato.databinding.PlanElementBinding) bindings[1];
        // Ties each child to this binding as its container before it is used.
        setContainedBinding(this.firstPlanElement);
        ((LinearLayout) bindings[0]).setTag(null);
        this.secondPlanElement = (com.application.zomato.databinding.PlanElementBinding) bindings[2];
        setContainedBinding(this.secondPlanElement);
        this.thirdPlanElement = (com.application.zomato.databinding.PlanElementBinding) bindings[3];
        setContainedBinding(this.thirdPlanElement);
        setRootTag(root);
        // Must run after all three children are assigned, since invalidateAll calls into each of
        // them.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; that is enough because 0x40 is part of every mask
                // tested in executeBindings.
                dirtyFlags = 0x40L;
        }
        // The children are invalidated too, so they also report pending bindings until this
        // binding's pass runs them.
        firstPlanElement.invalidateAll();
        secondPlanElement.invalidateAll();
        thirdPlanElement.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child counts as pending here, since executeBindings runs the
        // children's bindings at its end.
        if (firstPlanElement.hasPendingBindings()) {
            return true;
        }
        if (secondPlanElement.hasPendingBindings()) {
            return true;
        }
        if (thirdPlanElement.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable ID 566 is accepted; any other ID returns false and leaves state unchanged,
        // and a variable of another type makes the cast throw ClassCastException.
        if (566 == variableId) {
            PlanListViewModel viewModel = (PlanListViewModel) variable;
            // Moves observable slot 3 onto the new view model, so its property changes arrive as
            // onFieldChange(3, ...).
            updateRegistration(3, viewModel);
            this.viewModel = viewModel;
            synchronized(this) {
                // Bit 0x8 is in every mask, so a new view model re-reads all three elements and
                // both visibility values.
                dirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(566);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        firstPlanElement.setLifecycleOwner(lifecycleOwner);
        secondPlanElement.setLifecycleOwner(lifecycleOwner);
        thirdPlanElement.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0, 1 and 2 observe the third, second and first element view models, the reverse of
        // the child order, and are pointed at them by executeBindings; slot 3 observes the list
        // view model.
        switch (localFieldId) {
            case 0 : {
                PlanElementViewModel thirdElement = (PlanElementViewModel) object;
                return onThirdElementChanged(fieldId);
            }
            case 1 : {
                PlanElementViewModel secondElement = (PlanElementViewModel) object;
                return onSecondElementChanged(fieldId);
            }
            case 2 : {
                PlanElementViewModel firstElement = (PlanElementViewModel) object;
                return onFirstElementChanged(fieldId);
            }
            case 3 : {
                PlanListViewModel changedViewModel = (PlanListViewModel) object;
                boolean changed = true;
                // For example, fieldId 398 sets only 0x10, which in executeBindings matches only
                // mask 0x58, so only the second child's visibility is recomputed and no element is
                // handed over again.
                if (fieldId == 0) {
                    synchronized(this) {
                            dirtyFlags |= 0x8L;
                    }
                }
                else if (fieldId == 398) {
                    synchronized(this) {
                            dirtyFlags |= 0x10L;
                    }
                }
                else if (fieldId == 519) {
                    synchronized(this) {
                            dirtyFlags |= 0x20L;
                    }
                }
                else {
                    // Other property IDs of the view model report no change and mark nothing
                    // dirty.
                    changed = false;
                }
                return changed;
            }
        }
        return false;
    }

    /**
     * Only fieldId 0 of the first element counts; it sets 0x4, which matches only mask 0x4c and so
     * re-hands that element to firstPlanElement. The second and third handlers do the same with
     * 0x2 and 0x1.
     */
    public final boolean onFirstElementChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onSecondElementChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onThirdElementChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The mask is copied and cleared under the lock, so changes that arrive while this pass
        // runs set new bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PlanListViewModel ViewModel = (PlanListViewModel) viewModel;
        PlanElementViewModel ViewModelFirstElement = null;
        PlanElementViewModel ViewModelSecondElement;
        PlanElementViewModel ViewModelThirdElement;
        int ViewModelThirdElementVisibility;
        int ViewModelSecondElementVisibility;

        // 0x7f covers all seven bits; with none set, every value stays null or 0 and none of the
        // masks below match, so no child is touched.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 8 and 0 are View.GONE and View.VISIBLE. After setVariable with a view model whose
            // secondPlan is null, the mask is 0x8 and 0x8 & 0x58 is nonzero, so the second child
            // is hidden; with a null view model it stays visible.
            ViewModelSecondElementVisibility = (dirtyFlags & 0x58L) != 0 && ViewModel != null && ViewModel.secondPlan == null ? 8 : 0;
            if ((dirtyFlags & 0x49L) != 0) {
                if (ViewModel != null) {
                    ViewModelThirdElement = ViewModel.thirdElement;
                } else {
                    ViewModelThirdElement = null;
                }
                // Slot 0 follows whichever third element the view model holds now, so later
                // changes to that object come back through onThirdElementChanged.
                updateRegistration(0, ViewModelThirdElement);
            } else {
                ViewModelThirdElement = null;
            }
            if ((dirtyFlags & 0x4aL) != 0) {
                if (ViewModel != null) {
                    ViewModelSecondElement = ViewModel.secondElement;
                } else {
                    ViewModelSecondElement = null;
                }
                updateRegistration(1, ViewModelSecondElement);
            } else {
                ViewModelSecondElement = null;
            }
            // firstElement stays null when 0x4c is clear; the first child's setViewModel below is
            // guarded by the same mask, so that null is never applied.
            if ((dirtyFlags & 0x4cL) != 0) {
                if (ViewModel != null) {
                    ViewModelFirstElement = ViewModel.firstElement;
                } else {
                    ViewModelFirstElement = null;
                }
                updateRegistration(2, ViewModelFirstElement);
            }
            if ((dirtyFlags & 0x68L) != 0 && ViewModel != null) {
                // Same rule for the third child, driven by 0x68: a new view model, property 519 or
                // a full rebind.
                ViewModelThirdElementVisibility = ViewModel.thirdPlan == null ? 8 : 0;
            } else {
                ViewModelThirdElementVisibility = 0;
            }
        } else {
            ViewModelFirstElement = null;
            ViewModelSecondElement = null;
            ViewModelThirdElement = null;
            ViewModelThirdElementVisibility = 0;
            ViewModelSecondElementVisibility = 0;
        }
        // Each view-model hand-off and visibility change below uses the same mask as the
        // computation of its value above, so values left at their defaults are never applied.
        if ((dirtyFlags & 0x4cL) != 0) {
            this.firstPlanElement.setViewModel(ViewModelFirstElement);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            this.secondPlanElement.getRoot().setVisibility(ViewModelSecondElementVisibility);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            this.secondPlanElement.setViewModel(ViewModelSecondElement);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.thirdPlanElement.getRoot().setVisibility(ViewModelThirdElementVisibility);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            this.thirdPlanElement.setViewModel(ViewModelThirdElement);
        }
        // Children execute last, so they bind against the element view models just assigned above.
        executeBindingsOn(firstPlanElement);
        executeBindingsOn(secondPlanElement);
        executeBindingsOn(thirdPlanElement);
    }
    /**
     * Child binding from slot 1, assigned once in the constructor and fed firstElement.
     */
    @NonNull
    public final com.application.zomato.databinding.PlanElementBinding firstPlanElement;
    /**
     * Child binding from slot 2; it receives secondElement and its root's visibility follows
     * secondPlan.
     */
    @NonNull
    public final com.application.zomato.databinding.PlanElementBinding secondPlanElement;
    /**
     * Child binding from slot 3; it receives thirdElement and its root's visibility follows
     * thirdPlan.
     */
    @NonNull
    public final com.application.zomato.databinding.PlanElementBinding thirdPlanElement;
}
