/*
 * Collects device facts into one JSON string: screen size, memory, CPU ABI, battery percentage,
 * per-camera properties and the key-value pairs of /proc/cpuinfo. getDeviceInfo builds the object
 * and calls getBatteryLevel, getCameraInfo and getCpuInfo in turn, nesting their results under
 * short keys. The helpers catch their own failures and hand back null or whatever they had built
 * so far. getDeviceInfo returns null if anything it does itself throws. Unexpected throwables go
 * to AppHolder.atomicProvider when one is set, while IO, JSON and camera-access exceptions are
 * only printed.
 */
package com.zomato.android.zcommons.helpers

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.ImageFormat
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.BatteryManager
import android.os.Build
import android.util.DisplayMetrics
import android.util.Size
import android.util.SizeF
import android.view.WindowManager
import com.zomato.commons.helpers.CommonsHelper
import io.perfmark.AppHolder
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

fun getBatteryLevel(context: Context): Float? = try {
    // Registering a null receiver for this sticky broadcast registers nothing and just returns the
    // last battery intent, or null if there is none.
    val batteryStatus = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
    val level: Int = batteryStatus?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
    val scale: Int = batteryStatus?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: -1
    // Float division scaled to a percentage, so level 45 of scale 100 gives 45.0 rather than 0.45.
    level.toFloat() / scale.toFloat() * 100f
} catch (e: Throwable) {
    // Logged only when a provider is set; either way the caller gets null instead of a reading.
    AppHolder.atomicProvider?.logException(e)
    null
}

// Reads /proc/cpuinfo and maps every "key: value" line into the result.
@Throws(JSONException::class)
fun getCpuInfo(): JSONObject {
    var text = ""
    val jSONObject = JSONObject()
    // The file is read through a cat child process, so its contents arrive on the process's
    // standard output stream.
    val command: Array<out String> = arrayOf("/system/bin/cat", "/proc/cpuinfo")
    try {
        val pb = ProcessBuilder(*command)
        val process = pb.start()
        val `is` = process.inputStream
        val br = BufferedReader(InputStreamReader(`is`))
        var line: String? = br.readLine()
        while (line != null) {
            text += line + "\n"
            line = br.readLine()
        }
        // If reading fails midway, the text gathered so far is still parsed below.
        `is`.close()
    } catch (e: IOException) {
        e.printStackTrace()
    } catch (e: Throwable) {
        AppHolder.atomicProvider?.logException(e)
    }
    val lineText = text.split("\n")
    lineText.forEach {
        val keyAndValue = it.split(":")
        // Only lines with exactly one colon are kept, so blank lines and values that themselves
        // contain a colon are dropped; "processor\t: 0" becomes key "processor" with value "0". A
        // repeated key overwrites the earlier one, so with several cores only the last core's
        // block remains.
        if (keyAndValue.size == 2) {
            jSONObject.put(
                CommonsHelper.getSafely(0, keyAndValue)?.trim(),
                CommonsHelper.getSafely(1, keyAndValue)?.trim()
            )
        }
    }
    return jSONObject
}

fun getCameraInfo(context: Context): JSONArray {
    val cameras = JSONArray()
    try {
        val manager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        for (cameraId in manager.cameraIdList) {
            val characteristics = manager.getCameraCharacteristics(cameraId)
            // Anything other than a front lens, including a missing value, is reported as "B".
            val lensFacing = characteristics.get(CameraCharacteristics.LENS_FACING)?.let {
                when (it) {
                    CameraCharacteristics.LENS_FACING_FRONT -> "F"
                    else -> "B"
                }
            } ?: "B"

            // A camera without a reported sensor size gets -1 by -1, which shows up as "-1.0x-1.0"
            // below.
            val sensorSize = characteristics.get(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE)
                ?: SizeF(-1f, -1f)

            // Largest JPEG output size by pixel count.
            val maxResolution: Size =
                characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                    ?.getOutputSizes(ImageFormat.JPEG)
                    ?.maxByOrNull { it.width * it.height } ?: Size(-1, -1)

            val fpsRanges = characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES)
            val fpsArray = JSONArray()
            // Each auto-exposure target range becomes a two-element [lower, upper] array, e.g.
            // [15, 30].
            fpsRanges?.forEach {
                val fpsMinMax = JSONArray()
                fpsMinMax.put(it.lower)
                fpsMinMax.put(it.upper)
                fpsArray.put(fpsMinMax)
            }
            val cam = JSONObject()
            cam.put("id", cameraId)
            cam.put("face", lensFacing)
            cam.put("ss", "${sensorSize.width}x${sensorSize.height}")
            cam.put("mr", "${maxResolution.width}x${maxResolution.height}")
            cam.put("fps", fpsArray)
            cameras.put(cam)

        }
    } catch (e: CameraAccessException) {
        e.printStackTrace()
    } catch (e: JSONException) {
        e.printStackTrace()
    } catch (e: Throwable) {
        // Any failure stops the loop, so the array keeps the cameras added before it and omits the
        // rest.
        AppHolder.atomicProvider?.logException(e)
    }
    return cameras
}


fun getDeviceInfo(context: Context): String? {
    val data = JSONObject()
    try {
        val displayMetrics = DisplayMetrics()
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(
            displayMetrics
        )
        val screenWidth: Int = displayMetrics.widthPixels
        val screenHeight: Int = displayMetrics.heightPixels
        data.put("sw", screenWidth)
        data.put("sh", screenHeight)

        val memInfo = ActivityManager.MemoryInfo()
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(memInfo)
        // Total and available memory as MemoryInfo reports them, in bytes.
        data.put("tm", memInfo.totalMem)
        data.put("am", memInfo.availMem)

        data.put("cpu_arch", Build.CPU_ABI)
        // org.json drops a key whose value is null, so "bp" is absent when the battery could not
        // be read.
        data.put("bp", getBatteryLevel(context))
        data.put("cam", getCameraInfo(context))

        // A JSONException thrown by getCpuInfo is caught below, so the whole result becomes null.
        data.put("cpu", getCpuInfo())

        return data.toString()
    } catch (ex: JSONException) {
        ex.printStackTrace()
    } catch (e: Throwable) {
        AppHolder.atomicProvider?.logException(e)
    }
    return null
}
