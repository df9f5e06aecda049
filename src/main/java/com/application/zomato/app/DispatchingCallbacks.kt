/*
 * Forwards callbacks from many unrelated listener interfaces to one target object, casting it to
 * the concrete type each working callback expects, so an instance serves only the callbacks whose
 * type matches its target. viewType picks between the V3 and V2 crystal fragments in
 * getFragmentManager. The longest path, m, parses a panorama configuration from UTF-8 JSON bytes
 * and builds a panorama of the named type. It also passes the reset, scrolling, inertia and
 * accelerometer values to calls on target.b, loads preview, hotspot and face images, and posts the
 * result to the main looper. Any failure in m lands in target.q1, and several other callbacks
 * adjust padding or visibility from view model state.
 */
package com.application.zomato.app

import android.app.Dialog
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.application.zomato.R
import com.application.zomato.trainOrdering.TrainOrderingFragment
import com.calvizo.commonWidgetizedUiKit.ui.view.CommonWidgetizedFragment
import com.calvizo.commonWidgetizedUiKit.ui.view.layoutconfig.interfaces.LayoutDetailsProvider
import com.google.android.gms.measurement.internal.V0
import com.google.android.gms.measurement.internal.q2
import com.google.android.gms.measurement.internal.v0
import com.google.android.gms.measurement.internal.v2
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import com.daldelia.quickdelivery.ui.screens.gifting.GiftingFragment
import com.daldelia.quickdelivery.ui.screens.gifting.models.GiftMessageProvider
import com.daldelia.quickdelivery.ui.screens.gifting.models.MessagaData
import com.library.zomato.ordering.instructions.view.InstructionsFragment
import com.panoramagl.PLBlankPanorama
import com.panoramagl.PLCubicPanorama
import com.panoramagl.PLCylindricalPanorama
import com.panoramagl.PLImage
import com.panoramagl.PLPanoramaBase
import com.panoramagl.PLSpherical2Panorama
import com.panoramagl.PLSphericalPanorama
import com.panoramagl.downloaders.b_2
import com.panoramagl.enumerations.PLCubeFaceOrientation
import com.panoramagl.enumerations.PLPanoramaType
import com.panoramagl.enumerations.PLTextureColorFormat
import com.panoramagl.enumerations.PLViewParameterType
import com.zomato.android.zcommons.baseinterface.GlobalLayoutCallback
import com.zomato.android.zmediakit.viewzoom.zoom.zoomy.ZoomyListener
import com.zomato.crystal.communicator.CrystalCommunicator
import com.zomato.crystal.data.CrystalData
import com.zomato.crystal.v3.views.CrystalFragmentV3
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.library.locations.address.v2.rv.AddressRecyclerListener
import com.zomato.library.locations.address.v2.views.SaveAddressFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.ClickHandler
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.interfaces.TabData
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextType35Listener
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.ControlsHelper
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZVideoSelectiveControlsType1
import java.lang.annotation.RetentionPolicy
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.EnumMap
import java.util.Locale
import org.json.JSONObject
import payments.zomato.paymentkit.wallets.activity.WalletActivity

/**
 * target is mutable and nullable, but every working callback except onKeyboardHidden casts it to a
 * non-null type, so a null or wrongly typed target throws when that callback runs, not at
 * construction.
 */
class DispatchingCallbacks(var target: Any?, val viewType: Int) :
    GlobalLayoutCallback,
    LayoutDetailsProvider,
    v2,
    ObjectConstructor<Any>,
    GiftMessageProvider,
    ImageTextType35Listener,
    b_2,
    ZoomyListener,
    CrystalCommunicator,
    AddressRecyclerListener,
    ControlsHelper,
    ClickHandler {
    /**
     * The no-argument form leaves target null and viewType 13, which getFragmentManager sends to
     * the CrystalFragmentV2 branch; target must be set before any casting callback is invoked.
     */
    constructor() : this(null, 13)

    /**
     * The clicked view is ignored; the click is handed to the activity as a whole.
     */
    override fun onClick(v: View) {
        (target as WalletActivity).handleClick()
    }

    /**
     * A null snippet passes a null click action through, and a null viewModel skips the call
     * through the safe call.
     */
    override fun onImageTextType35Click(snippetData: ImageTextSnippetDataType35?) {
        (target as InstructionsFragment).viewModel?.handleClickAction(
            snippetData?.clickAction,
        )
    }

    /**
     * Builds an empty EnumMap for Gson from the Type held in target. Example: for EnumMap<Color,
     * String>, actualTypeArguments[0] is the Color class, so the map is keyed by Color.
     */
    override fun construct(): Any {
        val valueType = target as Type
        // A raw EnumMap with no type arguments is not a ParameterizedType, so the enum class
        // cannot be found and the type is rejected.
        if (valueType !is ParameterizedType) {
            throw JsonIOException(
                "Invalid EnumMap type: " + valueType.toString(),
            )
        }
        val enumType = (valueType.actualTypeArguments[0])
        // A wildcard or type variable, as in EnumMap<K, V>, gives a non-Class argument and is
        // rejected with the same message.
        if (enumType !is Class<*>) {
            throw JsonIOException(
                "Invalid EnumMap type: " + valueType.toString(),
            )
        }
        // Type arguments are erased; the map's key type comes from enumType at runtime.
        @Suppress("UNCHECKED_CAST")
        return EnumMap<RetentionPolicy, Any>(
            enumType as Class<RetentionPolicy>,
        )
    }

    /**
     * TextUtils.isEmpty is true for both a null and a zero-length appId, so either case takes the
     * logging branch instead of posting a V0 built from this callback and its arguments.
     */
    override fun e(appId: String?, eventName: String?, extras: Bundle?) {
        if (TextUtils.isEmpty(appId)) {
            // When l is null, the event is dropped with no logging at all.
            val appMeasurement = ((target) as q2).l
            if (appMeasurement != null) {
                val logger = appMeasurement.i
                v0.c(logger)
                logger.f.a(eventName, "AppId not known when logging event")
            }
        } else {
            (target as q2).i().o(V0(this, appId, eventName, extras))
        }
    }

    /**
     * Wraps the message in an Exception and hands it to q1 on the target, the same call that the
     * catch block in m uses for its failures.
     */
    override fun i(message: String?) {
        (target as com.panoramagl.loaders.b_2).q1(Exception(message))
    }

    override fun getCrystalData(): CrystalData? {
        when (viewType) {
            10 -> {}
            else -> {
            }
        }
        return null
    }

    /**
     * viewType 10 selects CrystalFragmentV3, and any other value, including the default 13,
     * selects CrystalFragmentV2; a target of the other class throws ClassCastException.
     */
    override fun getFragmentManager(): FragmentManager {
        when (viewType) {
            10 -> {
                return (target as CrystalFragmentV3).childFragmentManager
            }
            else -> {
                return (target as CrystalFragmentV2).childFragmentManager
            }
        }
    }

    /**
     * The whole load runs inside one try block, so bad JSON, a null byte array, an unknown type or
     * a missing required key (urlBase, type, images or hotspots) all throw and reach target.q1
     * instead of escaping.
     */
    override fun m(targetConfig: ByteArray?) {
        // This local shadows the property; from here on, target means the loader-typed cast.
        val target = target as com.panoramagl.loaders.b_2
        try {
            // The parsed object is stored on target.h before any validation, so it is replaced
            // even when a later check throws.
            target.h = JSONObject(String(targetConfig!!, charset("utf-8")))
            val urlBase = target.h.getString("urlBase").trim()
            if ((!com.panoramagl.loaders.b_2.t1(urlBase)) &&
                !urlBase.startsWith("res://") &&
                !urlBase.startsWith("file://")
            ) {
                throw java.lang.RuntimeException("urlBase property is wrong")
            }
            val typeStr = target.h.getString("type").trim()
            // Type names are matched exactly after trimming, so "Cubic" or "sphere" map to -1 and
            // raise the type error below. Example: "cubic" gives 2, which builds a
            // PLCubicPanorama.
            val num = when (typeStr) {
                "spherical" -> 0
                "spherical2" -> 1
                "cubic" -> 2
                "cylindrical" -> 3
                else -> -1
            }
            var panorama: PLPanoramaBase
            val pLPanoramaType: PLPanoramaType
            when (num) {
                0 -> {
                    pLPanoramaType = PLPanoramaType.PLPanoramaTypeSpherical
                    panorama = PLSphericalPanorama()
                }
                1 -> {
                    pLPanoramaType = PLPanoramaType.PLPanoramaTypeSpherical2
                    panorama = PLSpherical2Panorama()
                }
                2 -> {
                    pLPanoramaType = PLPanoramaType.PLPanoramaTypeCubic
                    panorama = PLCubicPanorama()
                }
                3 -> {
                    pLPanoramaType = PLPanoramaType.PLPanoramaTypeCylindrical
                    panorama = PLCylindricalPanorama()
                }
                else -> throw java.lang.RuntimeException("Panorama type is wrong")
            }
            // RGBA8888 is the default. The name is trimmed and upper-cased with Locale.US, so
            // "rgb565" also matches, while any other name such as "ARGB" keeps the default.
            var pLTextureColorFormat =
                PLTextureColorFormat.PLTextureColorFormatRGBA8888
            if (target.h.has("imageColorFormat")) {
                val colorFormatName = target.h.getString("imageColorFormat").trim().toUpperCase(
                    Locale.US,
                )
                if (colorFormatName == "RGB565") {
                    pLTextureColorFormat = PLTextureColorFormat.PLTextureColorFormatRGB565
                } else if (colorFormatName == "RGBA4444") {
                    pLTextureColorFormat = PLTextureColorFormat.PLTextureColorFormatRGBA4444
                }
            }
            // Only cylindrical panoramas read height. A value of 2.0 sets R to 2.0 and S to 1.0;
            // zero or negative values leave R and S unchanged.
            if (pLPanoramaType == PLPanoramaType.PLPanoramaTypeCylindrical) {
                val cylindricalPanorama = panorama as PLCylindricalPanorama
                if (target.h.has("height")) {
                    val height = target.h.getDouble("height").toFloat()
                    if (height > 0.0f) {
                        cylindricalPanorama.R = height
                        cylindricalPanorama.S = height * 0.5f
                    }
                }
            }
            // Divisions apply only when the panorama is also a com.panoramagl.m; for other types
            // the divisions object is ignored without error.
            if ((target.h.has("divisions")) && (panorama is com.panoramagl.m)) {
                val divisionsJson = target.h.getJSONObject("divisions")
                val divisionConfigurablePanorama = panorama as com.panoramagl.m
                if (divisionsJson.has("preview")) {
                    divisionConfigurablePanorama.F(divisionsJson.getInt("preview"))
                }
                if (divisionsJson.has("panorama")) {
                    divisionConfigurablePanorama.y(divisionsJson.getInt("panorama"))
                }
            }
            // The keep string is read only when a non-blank panorama is already shown. On first
            // load, after a blank panorama, or with no keep key, PLViewParameterType.a(0) is used.
            val currentPanorama = target.b.Aa()
            target.j = if ((currentPanorama == null) || (currentPanorama is PLBlankPanorama) || (!target.h.has("keep"))) {
                PLViewParameterType.a(0)
            } else {
                PLViewParameterType.b(target.h.getString("keep"))
            }
            // Each of the four groups (reset, scrolling, inertia, accelerometer) is skipped when
            // its flag on target.j (a, b, c, d in that order) is true. Inside a group, only keys
            // present in the JSON produce a call on target.b.
            if ((!target.j.a) && (target.h.has("reset"))) {
                val resetJson = target.h.getJSONObject("reset")
                if (resetJson.has("enabled")) {
                    target.b.E6(resetJson.getBoolean("enabled"))
                }
                if (resetJson.has("numberOfTouches")) {
                    target.b.Y6(resetJson.getInt("numberOfTouches"))
                }
                if (resetJson.has("shake")) {
                    val shakeJson = resetJson.getJSONObject("shake")
                    if (shakeJson.has("enabled")) {
                        target.b.Fb(shakeJson.getBoolean("enabled"))
                    }
                    if (shakeJson.has("threshold")) {
                        target.b.Da(shakeJson.getDouble("threshold").toFloat())
                    }
                }
            }
            if ((!target.j.b) && (target.h.has("scrolling"))) {
                val scrollingJson = target.h.getJSONObject("scrolling")
                if (scrollingJson.has("enabled")) {
                    target.b.ec(scrollingJson.getBoolean("enabled"))
                }
                if (scrollingJson.has("minDistanceToEnableScrolling")) {
                    target.b.ld(scrollingJson.getInt(
                        "minDistanceToEnableScrolling",
                    ))
                }
            }
            // Intervals are read with getDouble and narrowed to Float, so integer JSON values such
            // as 1 are accepted as well.
            if ((!target.j.c) && (target.h.has("inertia"))) {
                val inertiaJson = target.h.getJSONObject("inertia")
                if (inertiaJson.has("enabled")) {
                    target.b.M4(inertiaJson.getBoolean("enabled"))
                }
                if (inertiaJson.has("interval")) {
                    target.b.vc(inertiaJson.getDouble("interval").toFloat())
                }
            }
            // All five accelerometer keys are optional and independent; any subset can be present.
            if ((!target.j.d) && (target.h.has("accelerometer"))) {
                val accelerometerJson = target.h.getJSONObject("accelerometer")
                if (accelerometerJson.has("enabled")) {
                    target.b.yd(accelerometerJson.getBoolean("enabled"))
                }
                if (accelerometerJson.has("interval")) {
                    target.b.O3(accelerometerJson.getDouble("interval").toFloat())
                }
                if (accelerometerJson.has("sensitivity")) {
                    target.b.r5(accelerometerJson.getDouble("sensitivity").toFloat())
                }
                if (accelerometerJson.has("leftRightEnabled")) {
                    target.b.U3(accelerometerJson.getBoolean("leftRightEnabled"))
                }
                if (accelerometerJson.has("upDownEnabled")) {
                    target.b.r3(accelerometerJson.getBoolean("upDownEnabled"))
                }
            }
            // images is required even though the faces are loaded later. hasPreview records
            // whether a preview image was set, and that later decides whether a missing
            // images.image is an error.
            var imagesJson = target.h.getJSONObject("images")
            var hasPreview = false
            if (imagesJson.has("preview")) {
                // The preview string is combined with urlBase by p1, and the t1 result then
                // chooses between reading bytes through c_2 and calling target.r1. A null result
                // from either path leaves hasPreview false without throwing.
                val previewUrl = com.panoramagl.loaders.b_2.p1(
                    imagesJson.getString("preview"),
                    urlBase,
                )
                if (com.panoramagl.loaders.b_2.t1(previewUrl)) {
                    val previewBytes = com.panoramagl.downloaders.c_2(
                        previewUrl,
                    ).z()
                    if (previewBytes != null) {
                        panorama.G1(PLImage(previewBytes))
                        hasPreview = true
                    }
                } else {
                    val imageFromUrlOrAssetName = target.r1(
                        previewUrl,
                        pLTextureColorFormat,
                    )
                    if (imageFromUrlOrAssetName != null) {
                        panorama.G1(imageFromUrlOrAssetName)
                        hasPreview = true
                    }
                }
            }
            // target.k is emptied before the hotspot loop and again right after it, so it is empty
            // when the face images are loaded.
            if (target.k.size > 0) {
                target.k.clear()
            }
            val jsonArray = target.h.getJSONArray("hotspots")
            var i = 0
            val length = jsonArray.length()
            // Entries that are null or lack an image key are skipped without error, and the index
            // still advances for them.
            while (i < length) {
                val j = jsonArray.getJSONObject(i)
                if (!((j == null) || (!j.has("image")))) {
                    // Missing fields fall back to defaults: an entry with only image gets id -1,
                    // atv 0, ath 0 and a size of 0.1 by 0.1.
                    val id = if (j.has("id")) j.getLong("id") else -1L
                    val atv = if (j.has("atv")) j.getDouble("atv").toFloat() else 0.0f
                    val ath = if (j.has("ath")) j.getDouble("ath").toFloat() else 0.0f
                    val width = if (j.has("width")) j.getDouble("width").toFloat() else 0.1f
                    val height = if (j.has("height")) j.getDouble("height").toFloat() else 0.1f
                    val pLHotspot = com.panoramagl.hotspots.c_2(
                        id,
                        atv,
                        ath,
                        width,
                        height,
                    )
                    // alpha is stored on s and passed to c at once, while overAlpha is only stored
                    // on I.
                    if (j.has("alpha")) {
                        pLHotspot.s = j.getDouble("alpha").toFloat()
                        pLHotspot.c(pLHotspot.s)
                    }
                    if (j.has("overAlpha")) {
                        pLHotspot.I = j.getDouble("overAlpha").toFloat()
                    }
                    if (j.has("onClick")) {
                        val onClick = j.getString("onClick")
                        // The trim drops every leading and trailing character up to and including
                        // space, so tabs and newlines are removed too.
                        pLHotspot.H = onClick?.trim { it <= ' ' }
                    }

                    // The hotspot, its raw image string, urlBase and the chosen color format go to
                    // v1, and D1 is called on the panorama only after that.
                    target.v1(
                        pLHotspot,
                        j.getString("image"),
                        urlBase,
                        pLTextureColorFormat,
                    )
                    panorama.D1(pLHotspot)
                }
                i += 1
            }

            target.k.clear()
            // Cubic panoramas make six u1 calls, one per key (front, back, left, right, up, down),
            // each given hasPreview; they never read images.image.
            if (pLPanoramaType == PLPanoramaType.PLPanoramaTypeCubic) {
                val cubicPanorama = panorama as PLCubicPanorama
                target.u1(
                    cubicPanorama,
                    PLCubeFaceOrientation.PLCubeFaceOrientationFront,
                    imagesJson,
                    "front",
                    urlBase,
                    hasPreview,
                    pLTextureColorFormat,
                )
                target.u1(
                    cubicPanorama,
                    PLCubeFaceOrientation.PLCubeFaceOrientationBack,
                    imagesJson,
                    "back",
                    urlBase,
                    hasPreview,
                    pLTextureColorFormat,
                )
                target.u1(
                    cubicPanorama,
                    PLCubeFaceOrientation.PLCubeFaceOrientationLeft,
                    imagesJson,
                    "left",
                    urlBase,
                    hasPreview,
                    pLTextureColorFormat,
                )
                target.u1(
                    cubicPanorama,
                    PLCubeFaceOrientation.PLCubeFaceOrientationRight,
                    imagesJson,
                    "right",
                    urlBase,
                    hasPreview,
                    pLTextureColorFormat,
                )
                target.u1(
                    cubicPanorama,
                    PLCubeFaceOrientation.PLCubeFaceOrientationUp,
                    imagesJson,
                    "up",
                    urlBase,
                    hasPreview,
                    pLTextureColorFormat,
                )
                target.u1(
                    cubicPanorama,
                    PLCubeFaceOrientation.PLCubeFaceOrientationDown,
                    imagesJson,
                    "down",
                    urlBase,
                    hasPreview,
                    pLTextureColorFormat,
                )
            } else {
                // Non-cubic types need images.image unless a preview was set. When t1 accepts the
                // URL, the image goes to target.b.Ie() as a c_2 built with d_2. Otherwise
                // spherical2 uses r1, and other types use s1 only when the panorama is a
                // com.panoramagl.m.
                imagesJson = if (imagesJson.has("image")) {
                    val imageUrl = com.panoramagl.loaders.b_2.p1(
                        imagesJson.getString("image"),
                        urlBase,
                    )
                    if (com.panoramagl.loaders.b_2.t1(imageUrl)) {
                        target.b.Ie().a(
                            com.panoramagl.downloaders.c_2(
                                imageUrl,
                                target.d_2(
                                    panorama,
                                    pLTextureColorFormat,
                                ),
                            ),
                        )
                    } else if (pLPanoramaType == PLPanoramaType.PLPanoramaTypeSpherical2) {
                        (panorama as PLSpherical2Panorama).C(
                            target.r1(
                                imageUrl,
                                pLTextureColorFormat,
                            ),
                        )
                    } else {
                        if (panorama is com.panoramagl.m) {
                            (panorama as com.panoramagl.m).C(
                                target.s1(
                                    imageUrl,
                                    pLTextureColorFormat,
                                ),
                            )
                        }
                    }
                    imagesJson
                } else {
                    // With neither images.image nor a usable preview, loading fails here and the
                    // error reaches q1.
                    if (!hasPreview) {
                        throw java.lang.RuntimeException("images.image and images.preview properties not exist")
                    }
                    imagesJson
                }
            }
            // preload overrides target.i only when the key is present; otherwise the existing
            // value of target.i decides whether Ie().start() runs.
            if (imagesJson.has("preload")) {
                target.i = imagesJson.getBoolean("preload")
            }
            if (target.i) {
                target.b.Ie().start()
            }
            // The finished panorama is wrapped in a_2 and posted to the main looper, so that work
            // runs later on the main thread, outside this try block.
            Handler(target.b.context.mainLooper).post(com.panoramagl.loaders.a_2(target, panorama))
        } catch (th: Throwable) {
            // Catches Throwable, not just Exception, so errors such as OutOfMemoryError are also
            // passed to q1.
            target.q1(th)
        }
    }

    override fun refreshFourthControl() {
        (target as ZVideoSelectiveControlsType1).let {
            // Only View.VISIBLE shows the view. Any other value, including a null view model
            // or View.INVISIBLE, hides the view with GONE.
            it.muteView?.visibility = if (it.videoViewModel?.getMuteVisibility() == View.VISIBLE) View.VISIBLE else View.GONE
        }
    }

    override fun getTabData(): TabData? {
        when (viewType) {
            10 -> {}
            else -> {
            }
        }
        return null
    }

    override fun getTabId(): String? {
        when (viewType) {
            10 -> {}
            else -> {
            }
        }
        return null
    }

    override fun getLayoutDetails(): List<*>? {
        return (target as CommonWidgetizedFragment).viewModel.layoutDetailsList
    }

    override fun onStop() {}

    /**
     * A dialog without a window gives null, and a null decorView also gives null through the
     * nullable cast.
     */
    override fun getDecorView(): ViewGroup? {
        return (target as Dialog).window?.decorView as ViewGroup?
    }

    /**
     * Follows the same rule as the fourth control: only View.VISIBLE from the view model shows
     * playControlsView, and anything else sets GONE.
     */
    override fun refreshSecondaryControl() {
        (target as ZVideoSelectiveControlsType1).let {
            it.playControlsView?.visibility = if (it.videoViewModel?.getPlayControlsVisibility() == View.VISIBLE) View.VISIBLE else View.GONE
        }
    }

    override fun refreshTertiaryControl() {
        (target as ZVideoSelectiveControlsType1).let {
            it.tertiaryControlsView?.visibility = if (it.videoViewModel?.getTertiaryControlsVisibility() == View.VISIBLE) View.VISIBLE else View.GONE
        }
    }

    override fun handleAction(actionItemData: ActionItemData?) {
        when (viewType) {
            10 -> {}
            else -> {
            }
        }
    }

    /**
     * Resets only the bottom padding to 0, reversing onKeyboardShown. The update is skipped when
     * the fragment is null, detached, or its activity is finishing or destroyed.
     */
    override fun onKeyboardHidden() {
        val fragment = target as TrainOrderingFragment?
        if (fragment != null) {
            // isAdded gates the activity lookup, so a detached fragment is treated the same as a
            // missing activity.
            val activity = (if (fragment.isAdded) fragment else null)?.activity
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                val container = fragment.contentContainer
                container?.setPadding(container.paddingStart, container.paddingTop, container.paddingEnd, 0)
            }
        }
    }

    override fun onSaveState() {}

    /**
     * The changed field, possibly null, goes straight to the fragment's view model.
     */
    override fun onFormFieldChanged(formFieldData: FormFieldDataType2?) {
        (target as SaveAddressFragment).viewmodel.updateFormField(formFieldData)
    }

    override fun refreshTabs() {
        when (viewType) {
            10 -> {}
            else -> {
            }
        }
    }

    override fun onEmpty() {}

    override fun onHide() {}

    override fun onInit() {}

    override fun refreshPrimaryControl() {
        (target as ZVideoSelectiveControlsType1).let {
            it.controlsView?.visibility = if (it.videoViewModel?.getControlsVisibility() == View.VISIBLE) View.VISIBLE else View.GONE
        }
    }

    override fun onDismiss() {}

    override fun onClear() {}

    override fun onRefresh() {}

    /**
     * A null LiveData value comes back as null through the nullable cast.
     */
    override fun getGiftMessage(): MessagaData? {
        return (target as GiftingFragment).viewModel.messageLd.value as MessagaData?
    }

    /**
     * The message is written before isProceedEnabled is checked, so the check runs after the
     * update. The proceed button data is refreshed only when that check returns true.
     */
    override fun onMessageChanged(messaga: MessagaData?) {
        val fragment = target as GiftingFragment
        fragment.viewModel._messageLd.value = messaga
        if (fragment.viewModel.isProceedEnabled()) {
            fragment.viewModel.updateProceedButtonData()
        }
    }

    override fun onRefreshDateChipClick() {}

    override fun onRelease() {}

    override fun onDetach() {
    }

    override fun onReady() {}

    override fun onRestore() {}

    override fun onFinish() {}

    override fun onKeyboardShown() {
        val rect = Rect()
        val fragment = target as TrainOrderingFragment
        fragment.view?.getWindowVisibleDisplayFrame(rect)
        // Space hidden below the visible frame is taken up by the keyboard.
        val keyboardHeight = AtomicViewUtils.getDisplayHeight() - rect.bottom
        // Example: with a display height of 2400 and rect.bottom of 1600, keyboardHeight is 800,
        // and the sushi_spacing_alone offset is added on top as bottom padding; start, top and end
        // padding are kept.
        val spacing = fragment.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_alone)
        val container = fragment.contentContainer
        container?.setPadding(container.paddingStart, container.paddingTop, container.paddingEnd, keyboardHeight + spacing)
    }

    private fun refreshTabsV3() {}
    private fun refreshTabsV2() {}

    private fun handleActionV3(actionItemData: ActionItemData?) {}

    private fun handleActionV2(actionItemData: ActionItemData?) {}
}
