/*
 * Downloads a rider asset archive into the rider-assets directory under the asset's id. It then
 * hands any file with that id to ZipUtils.unzip together with a rider-assets subfolder, and
 * reports progress and failures through trackRiderAssetEvent. As a suspend extension on
 * CrystalFragmentV2VMImpl, it can await the download and reach that class's directory and tracking
 * helpers.
 */
package com.zomato.crystal.viewmodel

import com.zomato.android.zcommons.utils.downloadHelper.FileDownloadApi
import com.zomato.android.zcommons.utils.downloadHelper.FileDownloadHelper
import com.zomato.android.zcommons.utils.ZipUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.crystal.data.RiderAssetData
import java.io.File

suspend fun CrystalFragmentV2VMImpl.downloadRiderAsset(riderAssetData: RiderAssetData) {
    val assetDirectory = riderAssetsDirectory()
    val assetFile = File(assetDirectory, riderAssetData.id)
    // Rejects an id that would not resolve directly inside the directory, such as one containing a
    // separator or "..". Canonical paths are compared, so ".." and symlinks are resolved first.
    // The check is skipped when the directory is null.
    if (assetDirectory != null && !isDirectChildOf(assetFile, assetDirectory)) {
        trackRiderAssetEvent("Track3DRiderErrorWhileDownloading")
        return
    }
    val apiService = RetrofitHelper.createService(FileDownloadApi::class.java, "Zomato")
    val response = apiService.downloadFile(riderAssetData.url)

    val responseBody = response.body()

    if (responseBody == null) {
        trackRiderAssetEvent("Track3DRiderErrorWhileDownloading")
        return
    } else {
        trackRiderAssetEvent("Track3DAssetSavingDownloadedFile")
    }
    val fileDownloadHelper = FileDownloadHelper()
    fileDownloadHelper.writeResponseBodyToDisk(responseBody, assetFile.absolutePath)
    val internalCacheDir = riderAssetsDirectory()
    internalCacheDir?.listFiles()?.forEach { file ->
        if (file.name == riderAssetData.id) {
            trackRiderAssetEvent("Track3DAssetStartingDecompress")
            ZipUtils.unzip(File(riderAssetsDirectory(), "rider-assets"), file.absolutePath)
        }
    }
}

private fun isDirectChildOf(file: File, directory: File): Boolean {
    return file.canonicalFile.parentFile == directory.canonicalFile
}
