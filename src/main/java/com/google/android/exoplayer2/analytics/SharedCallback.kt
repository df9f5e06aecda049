/*
 * Implements many unrelated callback interfaces in one class, where the single field kind picks
 * the branch that the multi-case members h, apply and get run: parsing three Tink key types,
 * mapping resources into text models, a colour or a flag, and building view models. The other
 * members ignore kind and each do one fixed thing, such as rebuilding an ad-playback state from a
 * Bundle, adding headers to a DataSpec, scoring codec names or reading one JSON report entry. A
 * caller must pair a kind with the argument type that its branch casts to; any other argument
 * throws ClassCastException at the cast. The companion holds small static float and string helpers
 * that use no instance state.
 */
package com.google.android.exoplayer2.analytics

import android.net.Uri
import android.os.Bundle
import android.util.JsonReader
import android.view.MotionEvent

import androidx.core.util.h_2
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.k_2

import com.application.zomato.R
import com.application.zomato.activities.recentRestaurants.CallbackAdapter
import com.calvizo.calvizoCommonsKit.base.interaction.constants.CalvizoInteractionSources
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider
import com.google.android.exoplayer2.extractor.q
import com.google.android.exoplayer2.g_2
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.android.exoplayer2.source.B
import com.google.android.exoplayer2.util.ParsableByteArray
import com.google.android.exoplayer2.util.i_2
import com.google.android.filament.utils.Float3
import com.google.android.filament.utils.Float4
import com.google.android.gms.tasks.Task
import com.google.crypto.tink.Key
import com.google.crypto.tink.aead.A
import com.google.crypto.tink.aead.z
import com.google.crypto.tink.internal.r
import com.google.crypto.tink.internal.t
import com.google.crypto.tink.proto.h0
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform
import com.google.firebase.crashlytics.internal.model.w
import com.google.firebase.crashlytics.internal.model.x
import com.google.firebase.encoders.proto.ProtobufEncoder
import com.daldelia.quickdelivery.ui.screens.productListing.repo.AgeConsentRepository
import com.daldelia.quickdelivery.ui.screens.productListing.repo.ProductListingRepository
import com.daldelia.quickdelivery.ui.screens.productListing.viewmodels.AgeConsentViewModel
import com.daldelia.quickdelivery.ui.screens.productListing.viewmodels.ProductListingViewModel
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator as SnippetCurator
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Data
import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.PlaylistData
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailPageData
import com.zomato.android.zcommons.faq.models.GenericFaqResponse
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.crystal.view.TouchableWrapper
import com.zomato.gamification.handcricket.teamselection.HCTeamSelectionInitModel
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException

import kotlin.math.abs

/**
 * Shared callback implementation; [kind] selects which behaviour the multi-case members run.
 */
@Suppress(
    "REDUNDANT_SUPERTYPE_NAMES",
    "RemoveRedundantQualifierName",
    "UNUSED_PARAMETER"
)
/**
 * kind is set once at construction and read on every call, so one instance always runs the same
 * branch of each multi-case member, and members with no when never look at it.
 */
class SharedCallback(
    @JvmField val kind : Int
) : i_2.a_2<Any?>,
com.google.android.exoplayer2.drm.b_2.b_3,
MediaCodecUtil.f_2<Any?>,
com.google.android.exoplayer2.util.e_2<Any?>,
g_2.a_2<g_2>,
com.google.crypto.tink.internal.c_2.a_2<t>,
CrashlyticsReportJsonTransform.a_2<Any>,
com.google.android.gms.tasks.Continuation<Any?, Any>,
com.google.android.datatransport.d_2<Any?, Any?>,
h_2<Any>,
androidx.arch.core.util.a_2<Any?, Any?>,
k_2.b_2,
TouchableWrapper.TouchEventListener {

    /**
     * These helpers read no instance field, so Java callers reach them as statics without a
     * SharedCallback.
     */
    companion object {
        /**
         * Absolute z distance, so argument order does not matter; for example, z 3 and mapZ 5 give
         * 2.
         */
        @JvmStatic
        fun n(sourcePos: Float3, mapZ: Float): Float { return abs(sourcePos.z - mapZ) }
        /**
         * Same absolute z distance as n, but for a Float4; for example, z 1.5 and zPosition 4 give
         * 2.5.
         */
        @JvmStatic
        fun o(slotPosition: Float4, zPosition: Float): Float { return abs(slotPosition.z - zPosition) }
        @JvmStatic
        fun m(parts: StringBuilder, partsQ: ImageData?, s7: String?, partsP: ButtonData?, s5: String?) {
            // Appends in the fixed order image, s7, button, s5; each null argument appends the
            // text "null".
            parts.append(partsQ)
            parts.append(s7)
            parts.append(partsP)
            parts.append(s5)
        }
        /**
         * Same result as o with the operands swapped, since abs makes their order irrelevant; z 4
         * and zPosition 1 give 3.
         */
        @JvmStatic
        fun k(slotPosition: Float4, zPosition: Float): Float { return abs(zPosition - slotPosition.z) }
        /**
         * Absolute distance on the y axis only; y 2 and mapY -1 give 3.
         */
        @JvmStatic
        fun j(sourcePos: Float3, mapY: Float): Float { return abs(mapY - sourcePos.y) }
        /**
         * Scales the slot's y by distance, then adds the offset, so y 2, distance 3 and offsetY 1
         * give 7; unlike the other helpers there is no abs, so the result can be negative.
         */
        @JvmStatic
        fun l(slotPosition: Float4, distance: Float, offsetY: Float): Float { return distance * slotPosition.y + offsetY }
        /**
         * Passes newBufferLimit first and the buffer second, the reverse of this method's own
         * parameter order.
         */
        @JvmStatic
        fun i(extractor: q, byteArrayBuffer: ParsableByteArray?, newBufferLimit: Int) { extractor.a(newBufferLimit, byteArrayBuffer) }
    }

    /**
     * The type-URL checks throw IllegalArgumentException outside any try, so a wrong key type
     * escapes as that exception, not as the declared GeneralSecurityException.
     */
    @Throws(GeneralSecurityException::class)
    override fun h(serialization: t): Key {
        // Selects the key type by a: 11 parses AES-EAX, 12 parses XChaCha20Poly1305, and any other
        // value, including the 0 set by the secondary constructor, parses AES-CMAC.
        when(kind){
            11 -> {
                val serialization : r = serialization as r

                // The type URL is checked before any bytes are parsed, so a serialization for
                // another key type fails here without touching the key block.
                if (serialization.a !="type.googleapis.com/google.crypto.tink.AesEaxKey") {
                    throw  IllegalArgumentException("Wrong type URL in call to AesEaxParameters.parseParameters")
                }
                try{
                    val aesEaxKeyblock = serialization.c
                    // Malformed bytes raise InvalidProtocolBufferException, which the catch below
                    // turns into a GeneralSecurityException.
                    val protoKey :  com.google.crypto.tink.proto.i_2= com.google.crypto.tink.proto.i_2.K(com.google.crypto.tink.shaded.protobuf.k_2.a(),aesEaxKeyblock)

                    // The version is checked before the sizes, so a version 1 key is rejected even
                    // when its key and IV sizes are valid.
                    if(protoKey.I() != 0){
                        throw  GeneralSecurityException("Only version 0 keys are accepted")
                    }

                    val keySize = protoKey.G().size()
                    // Only AES-128, AES-192 and AES-256 key lengths in bytes pass; for example, a
                    // 20-byte key is rejected here before any parameters are built.
                    if(keySize != 16 && keySize != 24 && keySize != 32){
                        throw InvalidAlgorithmParameterException("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported".format(keySize))
                    }
                    val ivSize = protoKey.H().F()

                    // IV length must be 12 or 16 bytes; any other value is rejected before the
                    // parameters are created.
                    if(ivSize != 12 && ivSize != 16){
                        throw GeneralSecurityException("Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes".format(ivSize))
                    }

                    // The variant comes from the serialization, not from the proto key, so the
                    // same key bytes can yield different variants.
                    val variant =   com.google.crypto.tink.aead.h_2.a(serialization.e)
                    // The tag size is fixed at 16 bytes whatever the serialized key carries.
                    val parameters = com.google.crypto.tink.aead.g_2(keySize, ivSize, 16, variant)

                    val key = com.google.crypto.tink.aead.e_2.a_2()
                    // Builder fields are cleared first, then parameters, key bytes and id
                    // requirement are set before a() builds the key.
                    key.b = null
                    key.c = null
                    key.a = parameters
                    val keyBytes = com.google.crypto.tink.util.a_2.a(protoKey.G().toByteArray())
                    // Key bytes are copied out of the proto and wrapped in CallbackAdapter with 5,
                    // the same wrapping that the other two branches use.
                    key.b = CallbackAdapter(keyBytes, 5)
                    key.c = serialization.f

                    // Any exception from a() other than InvalidProtocolBufferException passes
                    // through this branch unchanged.
                    return key.a()

                }catch (e : InvalidProtocolBufferException){
                    // The caught exception is not attached as the cause, so only this message
                    // reaches the caller.
                    throw GeneralSecurityException("Parsing AesEaxcKey failed")
                }
            }

            12-> {
                val serialization : r = serialization as r

                // Same type-URL guard as case 11, against the XChaCha20Poly1305 key type.
                if (serialization.a !="type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key") {
                    throw  IllegalArgumentException("Wrong type URL in call to XChaCha20Poly1305Parameters.parseParameters")
                }
                try {
                    val aesXchaPolyKeyBlock = serialization.c
                    val protoKey : h0 = h0.I(com.google.crypto.tink.shaded.protobuf.k_2.a(),aesXchaPolyKeyBlock)

                    // Unlike the AES branches there is no size check; only the version is
                    // validated before the key is built.
                    if (protoKey.G() != 0){
                        throw GeneralSecurityException("Only version 0 keys are accepted")
                    }
                    val variant: z.a_2 = A.a(serialization.e)
                    val keyBytes = com.google.crypto.tink.util.a_2.a(protoKey.F().toByteArray())
                    // The key is built in one call from the variant, the wrapped key bytes and
                    // serialization.f, with no builder.
                    return  com.google.crypto.tink.aead.x.a(variant, CallbackAdapter(keyBytes, 5), serialization.f)

                }catch (e : InvalidProtocolBufferException){
                    throw GeneralSecurityException("Parsing XChaCha20Poly1305Key failed")
                }
            }
            else -> {
                val serialization : r = serialization as r

                // Every kind other than 11 and 12 reaches this AES-CMAC branch, so an unexpected
                // kind meets this type-URL check.
                if (serialization.a !="type.googleapis.com/google.crypto.tink.AesCmacKey") {
                    throw  IllegalArgumentException("Wrong type URL in call to AesCmacParameters.parseParameters")
                }
                try{
                    val aesCmacBlock = serialization.c
                    val protoKey :  com.google.crypto.tink.proto.a_2= com.google.crypto.tink.proto.a_2.K(com.google.crypto.tink.shaded.protobuf.k_2.a(),aesCmacBlock)

                    if(protoKey.I() != 0){
                        throw  GeneralSecurityException("Only version 0 keys are accepted")
                    }
                    // The builder starts with both size fields null and a default variant in c;
                    // the calls below fill the sizes from the proto.
                    val parameterBuilder = com.google.crypto.tink.mac.d_2.a_2()
                    parameterBuilder.a = null
                    parameterBuilder.b = null
                    parameterBuilder.c = com.google.crypto.tink.mac.d_2.b_2.e
                    // Takes the key length from the byte count of G(), so a 32-byte key passes 32.
                    parameterBuilder.b(protoKey.G().size())
                    parameterBuilder.c(protoKey.H().F())
                    // The variant from the output prefix replaces the default assigned above, so
                    // the final variant always comes from the serialization.
                    parameterBuilder.c = com.google.crypto.tink.mac.e_2.a(serialization.e)
                    // Builds the parameters only after the variant has been overwritten, so the
                    // default in c never reaches the result.
                    val parameter = parameterBuilder.a()

                    val key = com.google.crypto.tink.mac.a_2.a_3()
                    key.b = null
                    key.c = null
                    key.a = parameter
                    val keyBytes = com.google.crypto.tink.util.a_2.a(protoKey.G().toByteArray())
                    key.b = CallbackAdapter(keyBytes, 5)
                    key.c = serialization.f

                    return  key.a()

                }catch (e : InvalidProtocolBufferException){
                    throw GeneralSecurityException("Parsing AesCmacKey failed")
                }catch (e : IllegalArgumentException){
                    // Only this branch also maps an IllegalArgumentException raised inside the try
                    // to GeneralSecurityException; the type-URL check above sits outside the try
                    // and is not mapped.
                    throw GeneralSecurityException("Parsing AesCmacKey failed")
                }
            }
        }
    }

    override fun apply(p0: Any?): Any? {
        when(kind){
            16-> {
                val dtoObj = p0 as com.google.firebase.messaging.reporting.a_2

                // Encodes the report with the shared encoder and returns whatever bytes the stream
                // holds afterwards.
                val protoEncoder: ProtobufEncoder = com.google.firebase.messaging.q.a
            val programWriter =  ByteArrayOutputStream()
            try {
                protoEncoder.a(dtoObj, programWriter)
            } catch (ignored: IOException) {
            }
            return programWriter.toByteArray()
        }
            21 -> {
        // A null data or null parentData still produces a ZTextData, coloured sushi_white, with
        // null text.
        val data = p0 as FullScreenVideoPlayer1Data?
                    return ZTextData.Companion.create(
                    13,
                    data?.parentData?.description,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0,
                    com.application.zomato.R.color.sushi_white,
                    null,
                    0,
                    0,
                    null,
                    null,
                    0,
                    0,
                    8,
                    0,
                    0,
                    null,
                    null,
                    null,
                    null,
                    null
                )
            }
            22 -> {
                // Returns null unless the resource succeeded; on success a null data or title
                // still produces a ZTextData.
                return if ((p0 as Resource<*>).status == Resource.Status.SUCCESS) ZTextData.Companion.create(
                    25,
                    (p0.data as PlaylistData?)?.title,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0,
                    com.application.zomato.R.color.sushi_black,
                    null,
                    0,
                    0,
                    null,
                    null,
                    0,
                    0,
                    0,
                    0,
                    0,
                    null,
                    null,
                    null,
                    null,
                    null
                ) else null
            }
            23 -> {
                // A non-success resource yields true; on success the result is true only when
                // getShowPlay() is 1, so missing data or header gives false.
                return if ((p0 as Resource<*>).status == Resource.Status.SUCCESS) (p0.data as TvShowDetailPageData?)?.headerData?.getShowPlay() == 1 else true
            }
            24 -> {
                // Unlike case 22, a non-success resource still yields a ZTextData, built with null
                // text, instead of null.
                val showTitleTemp = if ((p0 as Resource<*>).status == Resource.Status.SUCCESS) {
                    ZTextData.Companion.create(
                        23,
                        (p0.data as TvShowDetailPageData?)?.bottomSheetData?.header?.subtitle3,
                        null,
                        null,
                        null,
                        null,
                        null,
                        0,
                        com.application.zomato.R.color.sushi_grey_700,
                        null,
                        0,
                        0,
                        null,
                        null,
                        0,
                        0,
                        0,
                        0,
                        0,
                        null,
                        null,
                        null,
                        null,
                        null
                    )
                } else {
                    ZTextData.Companion.create(
                        24,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        0,
                        0,
                        null,
                        0,
                        0,
                        null,
                        null,
                        0,
                        0,
                        0,
                        0,
                        0,
                        null,
                        null,
                        null,
                        null,
                        null
                    )
                }
                return showTitleTemp
            }
            25 -> {
                val resource = p0 as Resource<*>
                // The background colour is returned only on success; otherwise, or with no data,
                // the result is null.
                return if (resource.status == Resource.Status.SUCCESS) (resource.data as GenericFaqResponse?)?.bgColor else null
            }
            // Returns the header as it is; a null p0 fails the non-null cast with
            // NullPointerException.
            28 -> {
                return (p0 as HCTeamSelectionInitModel).headerData
            }
            else -> {
                // Any kind not matched above lands here and needs an HCTeamSelectionInitModel.
                val model = p0 as HCTeamSelectionInitModel
                // toMutableList gives a list that the spacer can be appended to, whatever list
                // type curate returns.
                val list = SnippetCurator.curate(model.items).toMutableList()
                // A trailing empty snippet sized by R.dimen.size_100 is appended after the curated
                // items, so the list is never empty.
                list.add(EmptySnippetData(null, null, null, null, ResourceUtils.getDimensionPixelOffset(R.dimen.size_100)))
                return list

            }
        }

    }

    /**
     * Calls release() on field b of the argument; kind plays no part.
     */
    override fun accept(p0: Any?) {
        (p0 as B.b_2).b.release()
    }

    override fun a(p0 : Bundle): g_2{
        // The keys are the numbers 1 to 4 written in base 36, which for single digits are just "1"
        // to "4".
        val adBreakDurationsUs =
        p0.getParcelableArrayList<Bundle>(Integer.toString(1, Character.MAX_RADIX))
        // A missing list gives an empty group array, never null, so the constructor below always
        // receives an array.
        val adBreakGroups = if (adBreakDurationsUs == null) {
            arrayOf<com.google.android.exoplayer2.source.ads.a_2.a_3>()
        } else {
            // Each entry is converted in list order, so group i comes from bundle i.
            Array(adBreakDurationsUs.size) {
                com.google.android.exoplayer2.source.ads.a_2.a_3.h.a(adBreakDurationsUs[it]) as com.google.android.exoplayer2.source.ads.a_2.a_3
            }
        }
        // Missing keys "2" and "3" fall back to 0 and to the long default given, and getInt
        // returns 0 for a missing "4".
        return com.google.android.exoplayer2.source.ads.a_2(
            null,
            adBreakGroups,
            p0.getLong(Integer.toString(2, Character.MAX_RADIX), 0L),
            p0.getLong(Integer.toString(3, Character.MAX_RADIX), -9223372036854775807L),
            p0.getInt(Integer.toString(4, Character.MAX_RADIX))
        );
    }

     override fun b(dataSpec : DataSpec): DataSpec{
         // Every DataSpec passing through here gets the headers from the AtomicInitHolder provider
         // added.
         return dataSpec.b(AtomicInitHolder.getProvider().getHeaders())
     }

     /**
      * Returns the Uri unchanged, null included, so no mapping is applied.
      */
     override fun c(p0 : Uri?): Uri?{
        return p0;
     }

    override fun onTouchEvent(p0 : MotionEvent?){
        // Touch events need no handling here.
    }

    /**
     * The cast works in place, so a is read through the smart cast below; any other type throws
     * ClassCastException.
     */
    override fun e(p0: Any?): Int{
        p0 as com.google.android.exoplayer2.mediacodec.h_2;
        // Codec names starting with "OMX.google" score 1 and all others 0.
        return if (p0.a.startsWith("OMX.google")) 1 else 0
    }

    override fun then(p0: Task<Any?>?): Any{
        // Returns 403 whatever the task holds, including null.
        return 403;
    }

    /**
     * Reads one JSON object into a report builder; unknown fields at either level are skipped with
     * skipValue so the reader stays aligned.
     */
    override fun g(p0: JsonReader): Any{
        val jsonEncoder = com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform.a
        val builder = w.a_2()
        // Expects the reader to sit at the start of an object; the matching endObject below leaves
        // it just past that object.
        p0.beginObject()
        while (p0.hasNext()) {
            // Field names are matched exactly, so a differently cased name such as ParameterKey is
            // skipped as unknown.
            val name = p0.nextName()
            when(name){
                "parameterKey" -> {builder.b(p0.nextString())}
                "parameterValue" -> {builder.c(p0.nextString())}
                "templateVersion" -> {builder.d(p0.nextLong())}
                "rolloutVariant" -> {
                    // rolloutVariant is a nested object, read and closed here before the outer
                    // loop continues.
                    val rolloutVariantBuilder = x.a_2()

                    p0.beginObject()
                    while (p0.hasNext()) {
                        val variantField = p0.nextName()
                        when(variantField){
                            "rolloutId" -> { rolloutVariantBuilder.b(p0.nextString()) }
                            "variantId" -> { rolloutVariantBuilder.c(p0.nextString()) }
                            else -> {p0.skipValue()}
                        }
                    }
                    p0.endObject()
                    // A repeated rolloutVariant key overwrites a, so only the last such object in
                    // the JSON is kept.
                    builder.a = rolloutVariantBuilder.a()

                }
                else -> {
                    p0.skipValue()
                }
            }

        }
        p0.endObject()
        // Fields missing from the JSON are left as the builder had them before a() runs.
        return builder.a()
    }

    override fun get(): Any{
        when(kind){
            // Case 17 builds the age consent model; 18 and every other value build the same
            // ProductListingViewModel.
            17 -> { return AgeConsentViewModel(
                        AgeConsentRepository(),
                        CalvizoSnippetInteractionProvider(CalvizoInteractionSources.AGE_CONSENT_BOTTOM_SHEET),
                        false
                        )
                    }
            // Each call creates a new view model with a new repository, so nothing is shared
            // between calls.
            18 -> { return ProductListingViewModel(ProductListingRepository()) }
            else -> {
                return ProductListingViewModel(ProductListingRepository())
            }
        }
    }

    /**
     * Holds nothing to free, so calling it any number of times does nothing.
     */
    override fun release() {

    }

    override fun invoke(p0: Any?) {
        // The cast fails with ClassCastException for anything that is not d_2.
        p0 as d_2
        // Calls n0 on the cast argument; the instance's kind is not read.
        p0.n0()
    }

    /**
     * Fixes a at 0, so every multi-case member takes its else branch.
     */
    constructor(ignored: d_2.a_2) : this(0)
}
