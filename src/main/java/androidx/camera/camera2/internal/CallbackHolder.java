/*
 * Lets one object stand in for many unrelated listener, loader and provider interfaces, each with
 * a tiny body that forwards to the object in target. Behaviour is fixed by the constructor used:
 * the general constructor takes a kind from the caller, while the others fix kind to 2, 3 or 8.
 * Kinds 9 and 10 split the tab, data and fragment-manager getters. Kind 14 splits the
 * video-control visibility updates. Any other value falls to the default branches. No method
 * changes kind, and none of the shown methods reassign target after construction.
 */
package androidx.camera.camera2.internal;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.view.View;
import android.view.ViewGroup;

import androidx.arch.core.util.Function;
import androidx.camera.core.impl.utils.futures.AsyncFunction;
import androidx.camera.core.impl.utils.futures.FutureCallback;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.measurement.internal.q2;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;
import com.daldelia.quickdelivery.ui.screens.cart.views.CartFragment;
import com.panoramagl.PLActivity;
import com.panoramagl.loaders.PLLoaderBase;
import com.zomato.android.zmediakit.viewzoom.zoom.zoomy.ZoomTargetContainer;
import com.zomato.crystal.communicator.CrystalCommunicator;
import com.zomato.crystal.data.CrystalDataProvider;
import com.zomato.crystal.v3.viewmodel.CrystalFragmentV3VMImpl;
import com.zomato.crystal.v3.views.CrystalFragmentV3;
import com.zomato.crystal.view.CrystalBottomSheetFragmentV2;
import com.zomato.crystal.view.CrystalScrollListener;
import com.zomato.crystal.view.CrystalTopFragmentV2;
import com.zomato.crystal.viewmodel.CrystalTopViewModel;
import com.zomato.restaurantkit.newRestaurant.v14respage.vm.RestaurantSnippetVM;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.interfaces.ActionItemHandler;
import com.zomato.ui.lib.utils.InteractionProvider;
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM;
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoControlsBaseVM;
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoControlsListener;
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZVideoAllControlsType1;
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZVideoSelectiveControlsType2;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;
import java.util.Map;

/**
 * Holds one of several callbacks in a single class: the selector kind picks the behaviour where a
 * method switches on it, and target is the object that each method casts to its own type. A method
 * whose cast does not match target throws ClassCastException.
 */
public final class CallbackHolder implements FutureCallback, AsyncFunction, com.google.android.gms.measurement.internal.V, 
        com.google.android.play.integrity.internal.h_2, ObjectConstructor, com.panoramagl.loaders.c_2, ZoomTargetContainer, CrystalCommunicator, 
                CrystalScrollListener, ActionItemHandler, VideoControlsListener, View.OnClickListener {

    /**
     * Set once in a constructor. Only getTabId, getInteractionProvider, getCrystalData,
     * getFragmentManager and the update*Visibility methods read it. Every other method ignores it
     * and just casts target.
     */
    public final int kind;
    /**
     * Stays null after the no-argument constructor. A method that casts and then dereferences it
     * would then throw NullPointerException, while a() would simply return null.
     */
    public Object target;

    private void G() {
    }

    private void H() {
    }

    private void J(ActionItemData actionItemData) {
    }

    private void K(ActionItemData actionItemData) {
    }

    private void L(ActionItemData actionItemData) {
    }

    private void M() {
    }

    private void N() {
    }

    private void O() {
    }

    private void P() {
    }

    private void Q() {
    }

    private void R() {
    }

    private void S() {
    }

    private void T() {
    }

    private void U() {
    }

    private void V() {
    }

    private void W() {
    }

    private void X() {
    }

    private void Y() {
    }

    private void Z() {
    }

    private void a0() {
    }

    private void b0() {
    }

    private void c0() {
    }

    private void d0() {
    }

    private void e0() {
    }

    private void f0() {
    }

    private void g0() {
    }

    private void h0() {
    }

    private void i0() {
    }

    private void j0() {
    }

    private void k0() {
    }

    private void l0() {
    }

    private void m0() {
    }

    private void n0() {
    }

    private void o0() {
    }

    private void p0() {
    }

    private void v() {
    }

    @Override
    public ListenableFuture apply(Object obj) {
        // Runs the synchronous Function at once and wraps its result in an already-completed
        // future. An exception thrown by apply escapes directly instead of becoming a failed
        // future.
        return Futures.immediateFuture(((Function) this.target).apply(obj));
    }

    @Override
    public ViewGroup getRootView() {
        // Needs target to be an Activity whose window exists. The window's decor view is cast to
        // ViewGroup so it can serve as the zoom container root.
        return (ViewGroup) ((Activity) this.target).getWindow().getDecorView();
    }

    @Override
    public Object a() {
        // Returns target unchanged. For the kind-4 holder made by the Context constructor, this is
        // the Context itself.
        return this.target;
    }

    @Override
    public void b(PLLoaderBase loader) {
    }

    /**
     * The loader callbacks i, l and m all make the same call on the activity. b does nothing.
     */
    @Override
    public void i(PLLoaderBase loader) {
        ((PLActivity) this.target).xf();
    }

    @Override
    public void l(PLLoaderBase loader, String str) {
        ((PLActivity) this.target).xf();
    }

    @Override
    public void m(PLLoaderBase loader) {
        ((PLActivity) this.target).xf();
    }

    @Override
    public Object construct() {
        // target must be the reflected type of the EnumSet being built. For example,
        // EnumSet<TimeUnit> is a ParameterizedType whose first argument is TimeUnit.class, so the
        // result is the empty set EnumSet.noneOf(TimeUnit.class).
        Type type = (Type) this.target;
        // A raw EnumSet arrives as a plain Class, not a ParameterizedType. Without an element
        // type, noneOf cannot be called, so it is rejected here.
        if (!(type instanceof ParameterizedType)) {
            throw new JsonIOException("Invalid EnumSet type: " + type.toString());
        }
        // Index 0 is the only type argument EnumSet declares.
        Type type2 = ((ParameterizedType) type).getActualTypeArguments()[0];
        // An argument that is a type variable or wildcard, as in EnumSet<T>, is not a Class and
        // falls through to the exception below.
        if (type2 instanceof Class) {
            return EnumSet.noneOf((Class) type2);
        }
        throw new JsonIOException("Invalid EnumSet type: " + type.toString());
    }

    /**
     * Forwards the status code, exception and body to the q2 target with true as the first flag.
     * The string and map arguments are not passed on.
     */
    @Override
    public void e(String str, int i, IOException iOException, byte[] bArr, Map map) {
        ((q2) this.target).u(true, i, iOException, bArr);
    }

    @Override 
    public String getTabId() {
        // Only kind 9 has a tab id, read from the view-model field. All other kinds report null.
        switch (this.kind) {
            case 9:
                return ((CrystalFragmentV3VMImpl) this.target).tabId;
            case 10:
                return null;
            default:
                return null;
        }
    }

    public InteractionProvider getInteractionProvider() {
        // Returns null for every kind.
        switch (this.kind) {
            case 9:
                return null;
            case 10:
                return null;
            default:
                return null;
        }
    }

    @Override 
    public CrystalDataProvider getCrystalData() {
        // Kinds 9 and 10 report null. Any other kind treats target as the bottom-sheet fragment,
        // which itself serves as the data provider.
        switch (this.kind) {
            case 9:
                return null;
            case 10:
                return null;
            default:
                return (CrystalBottomSheetFragmentV2) this.target;
        }
    }

    @Override
    public void handleAction(ActionItemData actionItemData) {
    }

    @Override
    public com.zomato.ui.lib.data.interfaces.TabDataProvider getTabData() {
        return null;
    }

    @Override
    public void refreshTabs() {
    }

    /**
     * The caller must pair target with a kind whose methods cast it to a matching type. A mismatch
     * only shows up as ClassCastException when such a method runs.
     */
    public CallbackHolder(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    /**
     * Fixes kind 2 for a q2 target, the type that e casts to.
     */
    public CallbackHolder(q2 target, String str) {
        this.kind = 2;
        this.target = target;
    }

    /**
     * The context is held by an inner CallbackHolder with kind 4, and this instance keeps the built
     * provider in b.
     */
    public CallbackHolder(Context context) {
        this.kind = 3;
        CallbackHolder contextHolder = new CallbackHolder(context, 4);
        // Builds the Play Integrity provider graph around the context holder.
        this.target = com.google.android.play.integrity.internal.g_2.b(new com.google.android.play.core.integrity.d_2(com.google.android.play.integrity.internal.g_2.b(new com.google.android.play.core.integrity.k_2(contextHolder, com.google.android.play.integrity.internal.g_2.b(com.google.android.play.core.integrity.e_2.a), new com.google.android.play.core.integrity.r(contextHolder, com.google.android.play.core.integrity.t.a), com.google.android.play.core.integrity.t.a))));
    }

    public CallbackHolder() {
        // target is left null, so only methods that never dereference it are usable on this
        // instance.
        this.kind = 8;
    }

    @Override
    public void onFailure(Throwable th) {
        // When the awaited future fails, the processing session held in target is closed. A
        // success needs no action, so onSuccess is empty.
        androidx.camera.core.M.c("ProcessingCaptureSession");
        ((ProcessingCaptureSession) this.target).close();
    }

    @Override
    public void onSuccess(Object obj) {
    }

    public void onLocationFetched(Location location) {
        CartFragment cartFragment = (CartFragment) this.target;
        // A location that arrives after the fragment's view is gone is dropped instead of being
        // pushed into the view model.
        if (cartFragment.isViewActive()) {
            cartFragment.getCartViewModel().setCurrentLocation(location);
        }
    }

    /**
     * Unlike onLocationFetched, this clears the location without checking whether the view is
     * active.
     */
    public void onLocationFailed() {
        ((CartFragment) this.target).getCartViewModel().setCurrentLocation(null);
    }

    @Override
    public void onScrolled(float f, float f2) {
        CrystalTopViewModel viewModel = ((CrystalTopFragmentV2) this.target).viewModel;
        // Scroll offsets received before the fragment has a view model are ignored.
        if (viewModel != null) {
            viewModel.handleScroll(f, f2);
        }
    }

    @Override
    public FragmentManager getFragmentManager() {
        // Kind 9 has no fragment manager, and kind 10 uses the V3 fragment's child manager. Any
        // other kind uses the bottom sheet's child manager, the same fragment that getCrystalData
        // returns for those kinds.
        switch (this.kind) {
            case 9:
                return null;
            case 10:
                return ((CrystalFragmentV3) this.target).getChildFragmentManager();
            default:
                return ((CrystalBottomSheetFragmentV2) this.target).getChildFragmentManager();
        }
    }

    /**
     * Requires target to be a RestaurantSnippetVM. Every click is forwarded to its interaction,
     * whatever view was clicked.
     */
    @Override
    public void onClick(View view) {
        ((RestaurantSnippetVM) this.target).interaction.onClicked();
    }

    @Override
    public void updateControlsVisibility() {
        // Kind 14 reads a ZVideoAllControlsType1 and every other kind reads a
        // ZVideoSelectiveControlsType2, but both hold the same view-model type. The view is shown
        // only when a view model exists and reports 0, the value of View.VISIBLE. A report of 8 or
        // a null view model gives GONE. A missing controls view means nothing is changed.
        switch (this.kind) {
            case 14:
                ZVideoAllControlsType1 snippet = (ZVideoAllControlsType1) this.target;
                View view = snippet.controlsView;
                if (view != null) {
                    VideoAllControlsType1VM videoAllControlsType1VM = snippet.viewModel;
                    view.setVisibility(videoAllControlsType1VM != null && videoAllControlsType1VM.getControlsVisibility() == 0 ? View.VISIBLE : View.GONE);
                    return;
                }
                return;
            default:
                ZVideoSelectiveControlsType2 zVideoSelectiveControlsType2 = (ZVideoSelectiveControlsType2) this.target;
                View view2 = zVideoSelectiveControlsType2.controlsView;
                if (view2 != null) {
                    VideoAllControlsType1VM videoAllControlsType1VM2 = zVideoSelectiveControlsType2.viewModel;
                    view2.setVisibility(videoAllControlsType1VM2 != null && videoAllControlsType1VM2.getControlsVisibility() == 0 ? View.VISIBLE : View.GONE);
                    break;
                }
        }
    }

    @Override
    public void updateExpandVisibility() {
        // Only kind 14 has an expand view to update. Any other kind leaves visibility untouched.
        switch (this.kind) {
            case 14:
                ZVideoAllControlsType1 snippet = (ZVideoAllControlsType1) this.target;
                View view = snippet.expandView;
                if (view != null) {
                    VideoControlsBaseVM baseVM = snippet.viewModel;
                    view.setVisibility(baseVM != null && baseVM.getExpandVisibility() == 0 ? View.VISIBLE : View.GONE);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void updateMuteVisibility() {
        // The same rule as the controls update applies, using the mute visibility from the view
        // model for both snippet types.
        switch (this.kind) {
            case 14:
                ZVideoAllControlsType1 snippet = (ZVideoAllControlsType1) this.target;
                View view = snippet.muteView;
                if (view != null) {
                    VideoAllControlsType1VM videoAllControlsType1VM = snippet.viewModel;
                    view.setVisibility(videoAllControlsType1VM != null && videoAllControlsType1VM.getMuteVisibility() == 0 ? View.VISIBLE : View.GONE);
                    return;
                }
                return;
            default:
                ZVideoSelectiveControlsType2 zVideoSelectiveControlsType2 = (ZVideoSelectiveControlsType2) this.target;
                View view2 = zVideoSelectiveControlsType2.muteView;
                if (view2 != null) {
                    VideoAllControlsType1VM videoAllControlsType1VM2 = zVideoSelectiveControlsType2.viewModel;
                    view2.setVisibility(videoAllControlsType1VM2 != null && videoAllControlsType1VM2.getMuteVisibility() == 0 ? View.VISIBLE : View.GONE);
                    break;
                }
        }
    }

    @Override
    public void updatePlayVisibility() {
        // Only kind 14 updates the play view. Other kinds return without touching any view.
        switch (this.kind) {
            case 14:
                ZVideoAllControlsType1 snippet = (ZVideoAllControlsType1) this.target;
                View view = snippet.playView;
                if (view != null) {
                    VideoAllControlsType1VM videoAllControlsType1VM = snippet.viewModel;
                    view.setVisibility(videoAllControlsType1VM != null && videoAllControlsType1VM.getPlayControlsVisibility() == 0 ? View.VISIBLE : View.GONE);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * This and the remaining update callbacks have empty bodies, so these events change nothing
     * for any kind.
     */
    @Override
    public void updateTitleVisibility() {
    }

    @Override
    public void updateSubtitleVisibility() {
    }

    @Override
    public void updateProgressVisibility() {
    }

    @Override
    public void updateSeekBarVisibility() {
    }

    @Override
    public void updateTimerVisibility() {
    }

    @Override
    public void updateReplayVisibility() {
    }

    @Override
    public void updateLoaderVisibility() {
    }

    @Override
    public void updateThumbnailVisibility() {
    }

    @Override
    public void updateFullScreenVisibility() {
    }

    @Override
    public void updateCaptionVisibility() {
    }

    @Override
    public void updateOverlayVisibility() {
    }

    @Override
    public void updateBufferingVisibility() {
    }

    @Override
    public void updateDurationVisibility() {
    }

    @Override
    public void updateForwardVisibility() {
    }

    @Override
    public void updateRewindVisibility() {
    }
}
