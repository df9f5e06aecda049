/*
 * A Retrofit callback shared by several screens, where the integer type decides how the untyped
 * target is cast and notified. Type 0 adds fetched comments for ZPhotoCommentsLikes, 1 delivers
 * instructions to an InstructionsCallback, and 2 passes the body to a NetworkCallback. Type 3
 * fills a CategoryPhotosPresenter, and any other type appends a page to a PhotoPageLoader. For
 * type 3 and the default, onResponseImpl sends rejected responses into onFailureImpl, so each type
 * keeps its error handling in one place. Type and target must match, because a mismatch throws
 * ClassCastException at the cast.
 */
package com.application.zomato.gallery;

import android.widget.Toast;

import com.application.zomato.R;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.commons.network.NetworkCallback;
import com.zomato.commons.network.retrofit.APICallback;
import com.zomato.commons.network.utils.NetworkUtils;
import com.zomato.crystal.data.InstructionCommonResponse;
import com.zomato.crystal.data.InstructionResponse;
import com.zomato.crystal.data.InstructionsCallback;
import com.zomato.library.mediakit.photos.photo.CategoryPhotosPresenter;
import com.zomato.library.mediakit.photos.photo.fragments.PhotoFragment;
import com.zomato.library.mediakit.photos.photo.fragments.PhotoPageLoader;
import com.zomato.library.mediakit.photos.photo.recyclerview.PhotosRecyclerAdapter;
import com.zomato.ui.atomiclib.init.AtomicInitHolder;
import com.zomato.zdatakit.restaurantModals.CategoryPhotoResponse;
import com.zomato.zdatakit.restaurantModals.PhotoAlbum;
import com.zomato.zdatakit.restaurantModals.ZComment;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;

import java.util.ArrayList;

import kotlin.Unit;

import okhttp3.Response;

public final class PhotoCommentsCallback extends APICallback {
    /**
     * Fixed at construction. Both callbacks cast target to a different class for each type.
     */
    public final /* synthetic */ int type;
    public final /* synthetic */ Object target;

    public PhotoCommentsCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    private final void handleResponse(retrofit2.Call call, retrofit2.Response response) {
    }

    @Override // com.zomato.commons.network.retrofit.APICallback
    public final void onFailureImpl(retrofit2.Call call, Throwable th) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                ((ZPhotoCommentsLikes) target).onCommentsLoaded(Boolean.FALSE);
                return;
            case 1:
                // The throwable may be null. It is logged only when present, but it is always
                // forwarded to onError.
                if (th != null) {
                    AtomicInitHolder.logError(th);
                }
                ((InstructionsCallback) target).onError(th);
                return;
            case 2:
                ((NetworkCallback) target).onFailure(new Throwable(ResourceUtils.getString(R.string.error_try_again)));
                return;
            case 3:
                // An empty response replaces the stored one, so the presenter keeps no earlier
                // albums. Then the loader is hidden and the empty state is shown.
                CategoryPhotoResponse categoryPhotoResponse = new CategoryPhotoResponse();
                CategoryPhotosPresenter presenter = (CategoryPhotosPresenter) target;
                presenter.response = categoryPhotoResponse;
                presenter.view.showLoader(false);
                presenter.view.showEmptyState(true);
                return;
            default:
                PhotoPageLoader loader = (PhotoPageLoader) target;
                PhotoFragment fragment = (PhotoFragment) loader.callback;
                // The loading row is removed first. The toast then shows either the offline or the
                // retry text depending on the network state, and isLoading is cleared last.
                fragment.adapter.removeLoadingItem();
                if (NetworkUtils.isOffline(fragment.context)) {
                    Toast.makeText(fragment.context, ResourceUtils.getString(R.string.emptycases_no_internet), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(fragment.context, ResourceUtils.getString(R.string.error_try_again), Toast.LENGTH_SHORT).show();
                }
                loader.isLoading = false;
                return;
        }
    }

    @Override // com.zomato.commons.network.retrofit.APICallback
    public final void onResponseImpl(retrofit2.Call call, retrofit2.Response response) {
        Unit unit;
        InstructionCommonResponse commonResponse;
        Throwable th;
        int type = this.type;
        Object target = this.target;
        InstructionResponse instructionResponse = null;
        switch (type) {
            case 0:
                // A null body returns without calling onCommentsLoaded, so the view is left as it
                // was.
                ZPhotoDetails zPhotoDetails = (ZPhotoDetails) response.body();
                if (zPhotoDetails != null) {
                    ZPhotoCommentsLikes zPhotoCommentsLikes = (ZPhotoCommentsLikes) target;
                    ArrayList<ZComment> comments = zPhotoCommentsLikes.photoDetails.getComments();
                    // Inserting at index 0 puts the fetched comments before those already held.
                    // With 3 held and 10 fetched, the old three end up at positions 10 to 12.
                    comments.addAll(0, zPhotoDetails.getComments());
                    zPhotoCommentsLikes.photoDetails.setComments(comments);
                    zPhotoCommentsLikes.onCommentsLoaded(Boolean.TRUE);
                    return;
                }
                return;
            case 1:
                InstructionsCallback instructionsCallback = (InstructionsCallback) target;
                // A null response or body leaves unit null, and a body without an instruction
                // response leaves instructionResponse null. Both cases call onError(null).
                if (response == null || (commonResponse = (InstructionCommonResponse) response.body()) == null) {
                    unit = null;
                } else {
                    instructionResponse = commonResponse.getInstructionResponse();
                    unit = Unit.INSTANCE;
                }
                if (instructionResponse == null || unit == null) {
                    instructionsCallback.onError(null);
                    return;
                } else {
                    instructionsCallback.onSuccess(instructionResponse);
                    return;
                }
            case 2:
                ((NetworkCallback) target).onSuccess(response.body());
                return;
            case 3:
                Response rawResponse = response.raw();
                // A non-2xx status goes to the failure path with the code and message joined: 404
                // and "Not Found" give "404Not Found".
                if (!rawResponse.isSuccessful()) {
                    onFailureImpl(call, new Throwable(rawResponse.code() + rawResponse.message()));
                    return;
                }
                CategoryPhotoResponse categoryPhotoResponse = (CategoryPhotoResponse) response.body();
                CategoryPhotosPresenter presenter = (CategoryPhotosPresenter) target;
                // Stored before it is checked. If the album list is null or empty, onFailureImpl
                // type 3 then overwrites it with an empty response.
                presenter.response = categoryPhotoResponse;
                if (categoryPhotoResponse == null || categoryPhotoResponse.getAlbums() == null || presenter.response.getAlbums().size() == 0) {
                    onFailureImpl(call, new Throwable(rawResponse.code() + rawResponse.message()));
                    return;
                }
                presenter.view.showLoader(false);
                presenter.view.showPhotos(presenter.response, presenter.selection);
                return;
            default:
                // A failed status and a body without albums both fall through to onFailureImpl
                // with the same message.
                if (!response.raw().isSuccessful()) {
                    th = new Throwable("AccountDetailResponse Invalid");
                } else {
                    CategoryPhotoResponse categoryPhotoResponse2 = (CategoryPhotoResponse) response.body();
                    if (categoryPhotoResponse2 == null || categoryPhotoResponse2.getAlbums() == null || categoryPhotoResponse2.getAlbums().size() <= 0) {
                        th = new Throwable("AccountDetailResponse Invalid");
                    } else {
                        // Only the first album's photos are used as this page.
                        ArrayList<ZPhotoDetails.Container> photos = ((PhotoAlbum) categoryPhotoResponse2.getAlbums().get(0)).getPhotos();
                        PhotoPageLoader loader = (PhotoPageLoader) target;
                        loader.pagePhotos = photos;
                        if (loader.allPhotos == null) {
                            loader.allPhotos = new ArrayList<>();
                        }
                        loader.allPhotos.addAll(loader.pagePhotos);
                        int size = loader.pagePhotos.size();
                        // The offset advances by the page size: at offset 30, a 15-photo page
                        // moves it to 45.
                        loader.offset += size;
                        PhotoFragment fragment = (PhotoFragment) loader.callback;
                        PhotosRecyclerAdapter adapter = fragment.adapter;
                        ArrayList list = fragment.itemsProvider.buildItems(false);
                        // Items are appended only when the adapter has a list and the rebuilt list
                        // is non-empty. Otherwise the loading row stays, but isLoading is still
                        // cleared.
                        if (adapter.items != null && list.size() != 0) {
                            adapter.removeLoadingItem();
                            adapter.addItems(list);
                        }
                        loader.isLoading = false;
                        return;
                    }
                }
                onFailureImpl(call, th);
                return;
        }
    }
}
