/*
 * Collects app-wide helpers in one class. An instance is both a gRPC write-buffer allocator and a
 * crop-viewport config. The companion holds process-wide references that are assigned from
 * outside, plus static helpers for splicing arrays, styling tags and header icons, overflow
 * checks, float bit packing and checking location priorities. The helpers do not depend on each
 * other, except that packDouble and packInt both go through packFloatBits.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.application.zomato.app.utils.ARKitCommunicatorImpl
import com.application.zomato.login.AllowedLoginsResponse
import com.google.android.gms.common.internal.Preconditions
import com.zomato.dining.resPageV2.HeaderConfig
import com.zomato.sushilib.molecules.tags.TagView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.interfaces.CropViewportConfig
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import io.grpc.internal.WritableBufferAllocator
import okio.Buffer
import kotlin.math.max
import kotlin.math.min

class AppUtils : CropViewportConfig, WritableBufferAllocator {
    /**
     * Clamps the hint to a range of 4096 to 1048576 and pairs the result with a new empty okio
     * Buffer. For example, a hint of 100 becomes 4096 and a hint of 2,000,000 becomes 1,048,576.
     */
    override fun allocate(capacityHint: Int): io.grpc.okhttp.k_2 {
        return io.grpc.okhttp.k_2(min(1048576, max(4096, capacityHint)), Buffer())
    }

    override fun dropCropParams(): Boolean {
        return false
    }

    /**
     * Height and width both read the same size_48 dimension, so the viewport is always square.
     */
    override val viewportHeight: Int
        get() {
            return AtomicInitHolder.getDimensionPixelSize(R.dimen.size_48)
        }
    override val viewportWidth: Int
        get() {
            return AtomicInitHolder.getDimensionPixelSize(R.dimen.size_48)
        }

    companion object {
        /** The host app, set by the app start; reading it before then fails at once. */
        @JvmStatic
        lateinit var communicator: com.application.zomato.app.AppCommunicator

        /** The chat library's entry point, once the app has one; without it no chat opens. */
        @JvmField
        var chatCommunicator: com.library.zomato.chat.ChatInterface? = null

        /**
         * Global holder with no value until it is assigned, so every reader must handle null.
         */
        @JvmField
        var context: Context? = null
        @JvmField
        var instance: AppUtils? = null

        /**
         * Returns a new array two slots longer, with o and o1 at positions i and i+1. For example,
         * [a,b,c] with i=1 gives [a,x,y,b,c]. i must be in 0..os.size.
         */
        @JvmStatic
        fun insertTwo(i: Int, o: Any?, o1: Any?, os: Array<Any?>): Array<Any?> {
            val objs = arrayOfNulls<Any>(os.size + 2)
            os.copyInto(objs, endIndex = i)
            os.copyInto(objs, i + 2, i, os.size)
            objs[i] = o
            objs[i + 1] = o1
            return objs
        }

        /**
         * Returns a copy without positions i and i+1. For example, [a,b,c,d] with i=1 gives [a,d].
         * The array needs at least two elements and i must be at most os.size-2.
         */
        @JvmStatic
        fun removeTwo(i: Int, os: Array<Any?>): Array<Any?> {
            val objs = arrayOfNulls<Any>(os.size - 2)
            os.copyInto(objs, endIndex = i)
            os.copyInto(objs, i, i + 2, os.size)
            return objs
        }

        /**
         * Returns a copy without position i. For example, [a,b,c] with i=1 gives [a,c]. An empty
         * array fails when the new array is sized.
         */
        @JvmStatic
        fun removeOne(i: Int, os: Array<Any?>): Array<Any?> {
            val objs = arrayOfNulls<Any>(os.size - 1)
            os.copyInto(objs, endIndex = i)
            os.copyInto(objs, i, i + 1, os.size)
            return objs
        }

        /**
         * Null until something assigns it, and readers must check for that.
         */
        @JvmField
        var cropper: com.application.zomato.photocake.cropper.ImageCropper? = null
        @JvmField
        var arKitCommunicator: ARKitCommunicatorImpl? = null
        @JvmField
        var allowedLogins: AllowedLoginsResponse? = null


        @JvmStatic
        fun TagView.applyTagStyle(
                cornerRadius: Float,
                colorList: ColorStateList,
                filled: Boolean = false,
                dashed: Boolean = false,
                strokeColor: Int = 0
        ) {
            // Stroke width in pixels, taken from the sushi_spacing_pico dimension. Both branches
            // below use it.
            val strokeWidth = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
            val gradientDrawable = GradientDrawable()
            gradientDrawable.shape = GradientDrawable.RECTANGLE
            gradientDrawable.color = colorList
            gradientDrawable.cornerRadii = floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius)
            // A dash width and gap of 10 give a dashed border, and 0 gives a solid line. When
            // filled, the stroke falls back to colorList if no strokeColor is given.
            if (filled) {
                setTextColor(colorList)
                if (strokeColor != 0)
                    gradientDrawable.setStroke(strokeWidth, strokeColor, if (dashed) 10f else 0f, if (dashed) 10f else 0f)
                else
                    gradientDrawable.setStroke(strokeWidth, colorList, if (dashed) 10f else 0f, if (dashed) 10f else 0f)
            } else {
                // When not filled, the text is white and a border is drawn only if strokeColor is
                // non-zero. Otherwise the width is 0.
                setTextColor(ContextCompat.getColor(context, R.color.sushi_white))
                gradientDrawable.setStroke(if (strokeColor != 0) strokeWidth else 0, strokeColor)
            }
            background = gradientDrawable
        }

        /**
         * The caller does the overflow test and passes its outcome as result. For example, a false
         * result for add gives "overflow: add(2147483647, 1)". Note that the Long version takes
         * result first.
         */
        @JvmStatic
        fun requireNoIntOverflow(operation: String, val1: Int, val2: Int, result: Boolean) {
            if (!result) {
                throw ArithmeticException("overflow: $operation($val1, $val2)")
            }
        }

        @JvmStatic
        fun requireNoLongOverflow(result: Boolean, operation: String, val1: Long, val2: Long) {
            if (!result) {
                throw ArithmeticException("overflow: $operation($val1, $val2)")
            }
        }

        /**
         * Two nulls are equal through the identity check, and a null paired with a non-null value
         * is false. Otherwise the result comes from equals.
         */
        @JvmStatic
        fun equalsNullSafe(first: Any?, second: Any?): Boolean {
            return first === second || first != null && first == second
        }

        // Keeps the type bits of i in the high word and stores the float's raw bits in the low word.
        @JvmStatic
        fun packFloatBits(f: Float, i: Long): Long {
            return i or (f.toBits().toLong() and 0xffffffffL)
        }

        /**
         * Both of these set bit 32 (2^32) as the tag. For example, packInt(1) stores the bits of
         * 1.0f, which gives 0x13F800000.
         */
        @JvmStatic
        fun packDouble(d: Double): Long = packFloatBits(d.toFloat(), 4294967296L)

        @JvmStatic
        fun packInt(i: Int): Long = packFloatBits(i.toFloat(), 4294967296L)

        /**
         * Shifts right first, then keeps the low 5 bits. For example, 116 shifted by 2 gives 29,
         * and 29 and 31 is 29.
         */
        @JvmStatic
        fun extractBits(i: Int, i2: Int): Int = i shr i2 and 31

        // True when none of the type bits above the low word are set.
        @JvmStatic
        fun hasNoHighBits(i: Long): Boolean = (i and 0xff00000000L) == 0L

        /**
         * These initializers stay null until they are assigned.
         */
        @JvmField
        var commonsKitInitializer: com.library.zomato.commonskit.initializers.CommonsKitInitializer? = null
        @JvmField
        var locationsInitializer: com.zomato.library.locations.init.LocationsInitializer? = null

        @JvmStatic
        fun applyHeaderIconColor(
                data: HeaderConfig?,
                isExpandedMode: Boolean,
                context: Context?,
                iconView: View?,
                secondIconView: View?,
                iconTextViews: List<ZIconFontTextView>?
        ) {
            // Returns without doing anything if there is no context, so no view is touched.
            if (context == null) return

            // Chooses the expanded or collapsed state's color. If the color is missing or cannot
            // be resolved, 0 is used.
            val surface = if (isExpandedMode) {
                AtomicViewUtils.getColorFromData(context, data?.headerExpandedState?.iconBgColor) ?: 0
            } else {
                AtomicViewUtils.getColorFromData(context, data?.headerCollapsedState?.iconBgColor) ?: 0
            }

            // Every target that is present gets the same color.
            if (iconView != null) {
                AtomicViewUtils.applyBackgroundColor(iconView, surface, 0, 0)
            }
            if (secondIconView != null) {
                AtomicViewUtils.applyBackgroundColor(secondIconView, surface, 0, 0)
            }

            iconTextViews?.forEach { view ->
                AtomicViewUtils.applyBackgroundColor(view, surface, 0, 0)
            }
        }

        private const val PRIORITY_HIGH_ACCURACY = 100
        private const val PRIORITY_BALANCED_POWER_ACCURACY = 102
        private const val PRIORITY_LOW_POWER = 104
        private const val PRIORITY_PASSIVE = 105

        /**
         * Only 100, 102, 104 and 105 pass. Any other value, such as 101, makes checkArgument throw
         * IllegalArgumentException with the formatted message.
         */
        @JvmStatic
        fun checkPriority(priority: Int) {
            val validPriority = priority == PRIORITY_HIGH_ACCURACY || priority == PRIORITY_BALANCED_POWER_ACCURACY ||
                    priority == PRIORITY_LOW_POWER || priority == PRIORITY_PASSIVE
            Preconditions.checkArgument(validPriority, "priority %d must be a Priority.PRIORITY_* constant", priority)
        }

        @JvmStatic
        fun priorityName(priority: Int): String {
            // Gives the name for each accepted priority. Any other value throws
            // IllegalArgumentException with no message.
            return when (priority) {
                PRIORITY_HIGH_ACCURACY -> "HIGH_ACCURACY"
                PRIORITY_BALANCED_POWER_ACCURACY -> "BALANCED_POWER_ACCURACY"
                PRIORITY_LOW_POWER -> "LOW_POWER"
                PRIORITY_PASSIVE -> "PASSIVE"
                else -> throw IllegalArgumentException()
            }
        }
    }
}
