package com.zomato.library.mediakit.photos.photo

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zomato.library.mediakit.photos.photo.fragments.PhotosParentFragment

/** A restaurant's photo gallery, opened with the restaurant in its extras ("res_id", "res_name", "position"). */
class PhotosActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, PhotosParentFragment.newInstance(intent?.extras))
                .commitNow()
        }
    }
}
