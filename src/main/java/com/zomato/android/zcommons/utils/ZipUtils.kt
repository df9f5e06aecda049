/*
 * Unpacks a zip file into a directory one entry at a time from a stream, so the archive is never
 * held whole in memory.
 */
package com.zomato.android.zcommons.utils

import java.io.File
import java.util.zip.ZipInputStream

object ZipUtils {

    /** Extracts the archive at zipPath into targetDirectory; entries that would land outside it are skipped. */
    @JvmStatic
    fun unzip(targetDirectory: File, zipPath: String) {
        targetDirectory.mkdirs()
        val root = targetDirectory.canonicalFile
        ZipInputStream(File(zipPath).inputStream()).use { zip ->
            generateSequence { zip.nextEntry }.forEach { entry ->
                val out = File(root, entry.name).canonicalFile
                // An entry such as "../a.txt" resolves outside root, so its canonical path lacks
                // the root-plus-separator prefix and the entry is passed over.
                if (!out.path.startsWith(root.path + File.separator)) return@forEach
                if (entry.isDirectory) {
                    out.mkdirs()
                } else {
                    out.parentFile?.mkdirs()
                    out.outputStream().use { zip.copyTo(it) }
                }
            }
        }
    }
}
