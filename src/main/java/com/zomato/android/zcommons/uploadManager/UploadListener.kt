package com.zomato.android.zcommons.uploadManager

/** Told of the uploads (photos, reviews) that the upload manager runs. */
interface UploadListener
