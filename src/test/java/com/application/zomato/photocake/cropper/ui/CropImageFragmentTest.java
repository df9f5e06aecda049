/*
 * Runs CropImageFragment inside a plain FragmentActivity. Each test attaches the fragment through
 * open, taps the action or edit button, and checks the outcome for the mode held in the view
 * model's uiState: an upload in crop mode, a result in preview mode, or the content picker whose
 * file is loaded into the image view. Tests that need preview mode write a copied state straight
 * into the LiveData and drain the main looper before reading the buttons.
 */
package com.application.zomato.photocake.cropper.ui;

import static com.zomato.stubserver.AwaitUntilKt.awaitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.application.zomato.R;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The photo-cake crop screen: its buttons act by the mode the view model holds. */
@RunWith(RobolectricTestRunner.class)
public class CropImageFragmentTest {

    /**
     * commitNow attaches the fragment synchronously, so requireView works once this returns; the
     * idle then runs anything the fragment posted to the main looper while starting.
     */
    private CropImageFragment open(FragmentActivity activity) {
        CropImageFragment fragment = CropImageFragment.newInstance(new CropImageInitModel("variant-7"));
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    @Test
    public void previewInCropModeStartsTheUploadAndCancelCloses() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CropImageFragment fragment = open(activity);
        View root = fragment.requireView();
        Button action = root.findViewById(R.id.crop_image_action_button);
        // A freshly opened fragment's action button reads Preview, which is the crop-mode label
        // this test starts from.
        assertEquals("Preview", action.getText().toString());

        action.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CropImageUiState state = fragment.getUiState();
        // After the click the state holds both the shimmer and the uploading flag, and the view
        // reflects them: the shimmer text is visible and the action button is disabled.
        assertTrue(state.getShimmer() && state.isUploading());
        TextView shimmer = root.findViewById(R.id.crop_image_shimmer_text);
        assertEquals(View.VISIBLE, shimmer.getVisibility());
        assertEquals("Uploading photo…", shimmer.getText().toString());
        assertFalse(action.isEnabled());

        // The edit button here finishes the host activity even while the upload flag is set.
        root.findViewById(R.id.crop_image_edit_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void saveInPreviewModeFinishesWithResult() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CropImageFragment fragment = open(activity);
        // Java has no named or default arguments, so every field of the state is passed to copy;
        // only the PREVIEW mode matters to this test.
        fragment.getViewModel().getUiState().setValue(
                fragment.getUiState().copy(CropImageUiState.Mode.PREVIEW, null, null, null, null, false, null, false, false));
        shadowOf(Looper.getMainLooper()).idle();
        Button action = fragment.requireView().findViewById(R.id.crop_image_action_button);
        assertEquals("Save", action.getText().toString());
        action.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // In preview mode the action sets RESULT_OK on the host before finishing it.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void changePhotoOpensThePickerAndShowsThePickedPhoto() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CropImageFragment fragment = open(activity);
        fragment.getViewModel().getUiState().setValue(
                fragment.getUiState().copy(CropImageUiState.Mode.PREVIEW, null, null, null, null, false, null, false, false));
        shadowOf(Looper.getMainLooper()).idle();
        fragment.requireView().findViewById(R.id.crop_image_edit_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The picker is started for a result, so the test takes it from the shadow's
        // started-for-result record and later answers that same intent.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());

        File photo = File.createTempFile("cake", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // userImage is polled for rather than checked once, so the photo may reach the state after
        // receiveResult returns.
        awaitUntil(15_000, 0, () -> fragment.getUiState().getUserImage() != null);
        assertNotNull(fragment.getUiState().getUserImage());
        ImageView image = fragment.requireView().findViewById(R.id.crop_image_view);
        assertNotNull(image.getDrawable());
    }
}
