package com.zomato.android.zmediakit.photos.photos.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.zomato.android.zcommons.permissions.StoragePermissionMediaType

/**
 * Picks photos from the device for an upload: opens the system picker and hands the chosen photos back
 * to its caller, with the extras it was opened with ("res_id", "res_name", "source").
 */
class SelectMediaActivity : AppCompatActivity() {

    /** The media the page picks, and its request for the permission to read them (the picker opens either way). */
    var mediaType: StoragePermissionMediaType = StoragePermissionMediaType.IMAGES
    val storagePermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {}

    companion object {
        const val KEY_SELECTED_MEDIA = "selected_media"
        private const val REQUEST_PICK = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val pick = Intent(Intent.ACTION_GET_CONTENT).setType("image/*").putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            runCatching { startActivityForResult(pick, REQUEST_PICK) }.onFailure { finish() }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_PICK) return
        val uris = ArrayList<Uri>()
        data?.clipData?.let { clip -> for (i in 0 until clip.itemCount) uris.add(clip.getItemAt(i).uri) }
        data?.data?.let { if (it !in uris) uris.add(it) }
        if (resultCode == Activity.RESULT_OK && uris.isNotEmpty()) {
            setResult(Activity.RESULT_OK, Intent().putExtras(intent.extras ?: Bundle()).putParcelableArrayListExtra(KEY_SELECTED_MEDIA, uris))
        }
        finish()
    }
}
