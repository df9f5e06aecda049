/*
 * Holds the views of the restaurant menu screen. They are resolved once from the inflated layout
 * into a 59-slot array and handed to the ResMenuCartBinding superclass constructor. Its one bound
 * variable is a ResHeaderViewHolder, set through setViewModel or setVariable with id 356, which
 * marks dirty bit 1 and requests a rebind. executeBindings takes the dirty bits under a lock and
 * pushes the holder into the included info-bar binding. It then runs the pending bindings of that
 * info bar and of whichever of its four view stubs have been inflated. The info bar also shares
 * this binding's lifecycle owner, full invalidation and pending-state check.
 */
package com.application.zomato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LifecycleOwner;

import com.application.zomato.R;
import com.application.zomato.newRestaurant.viewholders.ResHeaderViewHolder;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.library.zomato.ordering.databinding.FullPageCartShimmerLayoutBinding;
import com.library.zomato.ordering.databinding.LayoutMenuBottomContainerBinding;
import com.library.zomato.ordering.databinding.LayoutMenuSubcategoryRailBinding;
import com.library.zomato.ordering.databinding.LayoutMenuTopSnippetsAndTabsLayoutBinding;
import com.library.zomato.ordering.databinding.ResBottomsheetViewBinding;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.molecules.ShimmerView;
import com.zomato.ui.atomiclib.molecules.VSearchBar;
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container;

public final class RestaurantMenuBinding extends ResMenuCartBinding {
    /**
     * The slot count here must match the 59 passed to mapBindings, because both describe the same
     * bindings array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(59);
    
    public static final SparseIntArray sViewsWithIds;
    
    /**
     * Bit 1 means the header holder was replaced or reported a whole-object change, bit 2 records
     * field 0 changes on observer slot 1, and bit 4 is the full-rebind bit written by
     * invalidateAll.
     */
    public long dirtyFlags;
    
    static {
        // Layout slot 2 includes item_res_info_bar, and that included binding is stored at slot 8,
        // which the constructor later casts to ItemResInfoBarBinding.
        sIncludes.setIncludes(2, new String[]{"item_res_info_bar"}, new int[]{8},
                new int[]{R.layout.item_res_info_bar});
        // Maps each view id to its slot in the bindings array, so the constructor can cast
        // bindings[n] to the right view type.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_menu_bottom_container, 5);
        sViewsWithIds.put(R.id.cartFullPageDummy, 7);
        sViewsWithIds.put(R.id.video_container, 9);
        sViewsWithIds.put(R.id.base_gallery_view, 10);
        sViewsWithIds.put(R.id.top_video_stub, 11);
        sViewsWithIds.put(R.id.header_bottom_container_view_stub, 12);
        sViewsWithIds.put(R.id.video_gradient, 13);
        sViewsWithIds.put(R.id.toolbar_gradient, 14);
        sViewsWithIds.put(R.id.gradient_layer, 15);
        sViewsWithIds.put(R.id.muteButton, 16);
        sViewsWithIds.put(R.id.top_video_title, 17);
        sViewsWithIds.put(R.id.dragButton, 18);
        sViewsWithIds.put(R.id.video_container_shimmer_white, 19);
        sViewsWithIds.put(R.id.video_container_shimmer, 20);
        sViewsWithIds.put(R.id.resMenuCartAppBarLayout, 21);
        sViewsWithIds.put(R.id.collapsingLayout, 22);
        sViewsWithIds.put(R.id.header_container, 23);
        sViewsWithIds.put(R.id.header_image, 24);
        sViewsWithIds.put(R.id.header_lottie, 25);
        sViewsWithIds.put(R.id.bill_board_view_stub, 26);
        sViewsWithIds.put(R.id.top_image, 27);
        sViewsWithIds.put(R.id.rootLayout, 28);
        sViewsWithIds.put(R.id.recyclerView, 29);
        sViewsWithIds.put(R.id.orp_shimmer_layout, 30);
        sViewsWithIds.put(R.id.toolbar_restaurant, 31);
        sViewsWithIds.put(R.id.toolbar_arrow_back, 32);
        sViewsWithIds.put(R.id.restaurantNameToolbar, 33);
        sViewsWithIds.put(R.id.titleImage, 34);
        sViewsWithIds.put(R.id.subtitleToolbar, 35);
        sViewsWithIds.put(R.id.toolbar_subtitle_button, 36);
        sViewsWithIds.put(R.id.subtitle_switcher, 37);
        sViewsWithIds.put(R.id.rightItemsBarrier, 38);
        sViewsWithIds.put(R.id.buttonToolbar, 39);
        sViewsWithIds.put(R.id.buttonToolbarIcon, 40);
        sViewsWithIds.put(R.id.buttonToolbarText, 41);
        sViewsWithIds.put(R.id.search_bar, 42);
        sViewsWithIds.put(R.id.toolbarRestaurantBottomSeparator, 43);
        sViewsWithIds.put(R.id.frame_menu_res_review_container, 44);
        sViewsWithIds.put(R.id.menu_fragment_container, 45);
        sViewsWithIds.put(R.id.res_shimmer_layout, 46);
        sViewsWithIds.put(R.id.search_container, 47);
        sViewsWithIds.put(R.id.smart_menu_container, 48);
        sViewsWithIds.put(R.id.menu_stories_container, 49);
        sViewsWithIds.put(R.id.choose_sides_bg_container, 50);
        sViewsWithIds.put(R.id.choose_sides_container, 51);
        sViewsWithIds.put(R.id.fragment_container, 52);
        sViewsWithIds.put(R.id.cart_bg_container, 53);
        sViewsWithIds.put(R.id.cart_container, 54);
        sViewsWithIds.put(R.id.cart_full_container, 55);
        sViewsWithIds.put(R.id.bottom_button_parent, 56);
        sViewsWithIds.put(R.id.bottom_button, 57);
        sViewsWithIds.put(R.id.no_cvv_flow_container, 58);
    }
    
    public RestaurantMenuBinding(DataBindingComponent bindingcomponent, @NonNull View view) {
        // mapBindings walks the view tree once and fills the array using the include table and the
        // id map.
        this(bindingcomponent, view, ViewDataBinding.mapBindings(bindingcomponent, view, 59, sIncludes, sViewsWithIds));
    }
    
    /**
     * ViewStub slots are wrapped in ViewStubProxy so they can be inflated later, and the included
     * layouts at slots 5 and 7 are bound only if present, otherwise null is passed.
     */
    private RestaurantMenuBinding(DataBindingComponent bindingcomponent, View view, Object[] bindings) {
        super(bindingcomponent, view,
                new ViewStubProxy((ViewStub) bindings[10]),
                new ViewStubProxy((ViewStub) bindings[26]),
                (LinearLayout) bindings[39],
                (ZIconFontTextView) bindings[40],
                (ZTextView) bindings[41],
                bindings[7] != null ? FullPageCartShimmerLayoutBinding.bind((View) bindings[7]) : null,
                (CollapsingToolbarLayout) bindings[22],
                (ZIconFontTextView) bindings[18],
                (View) bindings[15],
                new ViewStubProxy((ViewStub) bindings[12]),
                (ConstraintLayout) bindings[23],
                (ZRoundedImageView) bindings[24],
                (ZLottieAnimationView) bindings[25],
                bindings[5] != null ? LayoutMenuBottomContainerBinding.bind((View) bindings[5]) : null,
                (FrameLayout) bindings[49],
                (ZIconFontTextView) bindings[16],
                (ShimmerView) bindings[30],
                (Container) bindings[29],
                (ItemResInfoBarBinding) bindings[8],
                (AppBarLayout) bindings[21],
                (ZTextView) bindings[33],
                (CoordinatorLayout) bindings[0],
                (LinearLayout) bindings[28],
                (VSearchBar) bindings[42],
                (FrameLayout) bindings[48],
                (TextSwitcher) bindings[37],
                (ZTextView) bindings[35],
                (ZRoundedImageView) bindings[34],
                (ZIconFontTextView) bindings[32],
                (ConstraintLayout) bindings[2],
                (View) bindings[14],
                (Toolbar) bindings[31],
                (ZButton) bindings[36],
                (ZRoundedImageView) bindings[27],
                new ViewStubProxy((ViewStub) bindings[11]),
                (ZTextView) bindings[17],
                (FrameLayout) bindings[9],
                (View) bindings[20],
                (View) bindings[19],
                (View) bindings[13]);
        // Starts with every bit set until invalidateAll at the end narrows the flags to bit 4.
        dirtyFlags = -1L;
        // Each stub proxy needs its containing binding so that, once inflated, its binding is tied
        // to this one and returned by getBinding during executeBindings.
        baseGalleryView.setContainingBinding(this);
        billBoardViewStub.setContainingBinding(this);
        headerBottomContainerViewStub.setContainingBinding(this);
        // Slots 4, 6 and 3 can be null when the layout lacks those includes, so each is bound only
        // when present.
        if (bindings[4] != null) {
            LayoutMenuSubcategoryRailBinding.bind((View) bindings[4]);
        }
        if (bindings[6] != null) {
            ResBottomsheetViewBinding.bind((View) bindings[6]);
        }
        ((LinearLayout) bindings[1]).setTag(null);
        if (bindings[3] != null) {
            LayoutMenuTopSnippetsAndTabsLayoutBinding.bind((View) bindings[3]);
        }
        // Registers the info bar as a child so it is driven by this binding's rebinds.
        setContainedBinding(itemResInfoBar);
        rootCoordinatorLayout.setTag(null);
        toolbarContainer.setTag(null);
        topVideoStub.setContainingBinding(this);
        // Lets this binding be looked up from the root view.
        setRootTag(view);
        // Schedules the first binding pass with bit 4 set.
        invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        long l;
        // Snapshot and clear under the lock, so changes made while bindings run set fresh bits for
        // the next pass instead of being lost.
        synchronized (this) {
            l = dirtyFlags;
            dirtyFlags = 0L;
        }
        ResHeaderViewHolder resheaderviewholder = headerViewHolder;
        // Mask 5 covers bits 1 and 4: after setViewModel l is 1 and after invalidateAll l is 4,
        // and either pushes the holder, which may be null.
        if ((5L & l) != 0L)
            itemResInfoBar.setHeaderViewHolder(resheaderviewholder);
        // Runs the child's pending bindings right away so the info bar updates in the same pass.
        ViewDataBinding.executeBindingsOn(itemResInfoBar);
        // Bindings inflated from view stubs are only present once inflated
        ViewDataBinding binding = baseGalleryView.getBinding();
        if (binding != null) {
            ViewDataBinding.executeBindingsOn(binding);
        }
        binding = billBoardViewStub.getBinding();
        if (binding != null) {
            ViewDataBinding.executeBindingsOn(binding);
        }
        binding = headerBottomContainerViewStub.getBinding();
        if (binding != null) {
            ViewDataBinding.executeBindingsOn(binding);
        }
        binding = topVideoStub.getBinding();
        if (binding != null) {
            ViewDataBinding.executeBindingsOn(binding);
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding has dirty bits or the info bar still has work.
            if (dirtyFlags != 0L)
                return true;
        }
        return itemResInfoBar.hasPendingBindings();
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 4 alone satisfies the mask in executeBindings.
            dirtyFlags = 4L;
        }
        itemResInfoBar.invalidateAll();
        requestRebind();
    }
    
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleowner) {
        super.setLifecycleOwner(lifecycleowner);
        // Passes the same owner to the info bar so its lifecycle-aware bindings follow this
        // screen.
        itemResInfoBar.setLifecycleOwner(lifecycleowner);
    }
    
    @Override
    public final void setViewModel(ResHeaderViewHolder resheaderviewholder) {
        // Observing the holder on slot 0 routes its change events to onFieldChange with i equal to
        // 0.
        updateRegistration(0, resheaderviewholder);
        headerViewHolder = resheaderviewholder;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(356);
        super.requestRebind();
    }
    
    public final boolean onChangeHeaderViewHolder(int fieldId) {
        // Only field id 0 marks the holder dirty; any other id returns false and triggers no
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final boolean onFieldChange(int i, Object obj, int j) {
        // Slot 0 goes to the header handler, slot 1 sets bit 2 only for field 0, and any other
        // slot is ignored; the return value tells the framework whether a rebind is needed.
        if (i != 0) {
            boolean z = false;
            if (i != 1) {
                return false;
            }
            if (j == 0) {
                synchronized (this) {
                    dirtyFlags |= 2L;
                    z = true;
                }
            }
            return z;
        }
        return onChangeHeaderViewHolder(j);
    }
    
    @Override
    public final boolean setVariable(int i, Object obj) {
        // Accepts only id 356; any other object for that id fails the cast with
        // ClassCastException.
        if (356 != i)
            return false;
        setViewModel((ResHeaderViewHolder) obj);
        return true;
    }
}
