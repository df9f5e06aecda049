/*
 * Checks AppUtils' process-wide communicator after Robolectric starts the app. It also checks the
 * small helpers: array insert and remove, bit packing, overflow guards, location priority checks
 * and buffer size clamping. Glide options are checked for key-based equality.
 */
package unnamed

import com.application.zomato.app.ZomatoApp
import com.bumptech.glide.load.Option
import com.google.android.gms.location.Priority
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The process-wide holders that the app's start fills, and the small rules AppUtils keeps. */
@RunWith(RobolectricTestRunner::class)
class AppUtilsTest {

    @Test
    fun appStartFillsTheCommunicator() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is ZomatoApp)
        // The started application is the very instance held in communicator.
        assertSame(app, AppUtils.communicator)
    }

    @Test
    fun insertAndRemoveShiftTheTail() {
        // removeOne gets the same four-item array after removeTwo, so its expected a, y, b holds
        // only if removeTwo leaves its input unchanged.
        val inserted = AppUtils.insertTwo(1, "x", "y", arrayOf("a", "b"))
        assertArrayEquals(arrayOf<Any?>("a", "x", "y", "b"), inserted)
        assertArrayEquals(arrayOf<Any?>("a", "b"), AppUtils.removeTwo(1, inserted))
        assertArrayEquals(arrayOf<Any?>("a", "y", "b"), AppUtils.removeOne(1, inserted))
        assertThrows(RuntimeException::class.java) { AppUtils.removeOne(0, arrayOf()) }
    }

    @Test
    fun packedFloatKeepsTypeBitsAndRawBits() {
        val packed = AppUtils.packFloatBits(-1f, 4294967296L)
        // 4294967296 is 2^32, which has only bit 32 set. The mask keeps the high 32 bits, which
        // must still hold it, while the low 32 bits read back as -1f.
        assertEquals(4294967296L, packed and 0xffffffff00000000uL.toLong())
        assertEquals(-1f, Float.fromBits(packed.toInt()))
        assertFalse(AppUtils.hasNoHighBits(AppUtils.packInt(3)))
        // 0xffffffff has all low 32 bits set and none above, so it passes; packInt(3) is expected
        // to set a high bit.
        assertTrue(AppUtils.hasNoHighBits(0xffffffffL))
        // 96 is 0b1100000, and 96 shifted right by 5 is 3, which is the value expected.
        assertEquals(3, AppUtils.extractBits(96, 5))
    }

    @Test
    fun overflowChecksThrowOnlyOnFailure() {
        // The boolean comes last for the int check and first for the long one. True passes, while
        // false throws with the operation and its operands in the message.
        AppUtils.requireNoIntOverflow("add", 1, 2, true)
        val e = assertThrows(ArithmeticException::class.java) {
            AppUtils.requireNoLongOverflow(false, "multiply", 3L, 4L)
        }
        assertEquals("overflow: multiply(3, 4)", e.message)
        assertTrue(AppUtils.equalsNullSafe(null, null))
        assertFalse(AppUtils.equalsNullSafe(null, "a"))
    }

    @Test
    fun onlyTheFourLocationPrioritiesPass() {
        AppUtils.checkPriority(Priority.PRIORITY_BALANCED_POWER_ACCURACY)
        assertEquals("PASSIVE", AppUtils.priorityName(Priority.PRIORITY_PASSIVE))
        // 101 is not one of the four Priority constants, so both calls must reject it.
        assertThrows(IllegalArgumentException::class.java) { AppUtils.checkPriority(101) }
        assertThrows(IllegalArgumentException::class.java) { AppUtils.priorityName(101) }
    }

    @Test
    fun allocatorClampsTheBufferSize() {
        val utils = AppUtils()
        // Sizes are held between 4096 and 1048576: 100 rises to 4096, 2000000 falls to 1048576 and
        // 8192 is kept as it is.
        assertEquals(4096, utils.allocate(100).writableBytes())
        assertEquals(1048576, utils.allocate(2000000).writableBytes())
        assertEquals(8192, utils.allocate(8192).writableBytes())
    }

    @Test
    fun glideOptionsAreEqualByKeyOnly() {
        val first = Option.a(1, "size")
        assertEquals(first, Option.a(2, "size"))
        assertNotEquals(first, Option.a(1, "width"))
        assertEquals("Option{key='size'}", first.toString())
        assertThrows(IllegalArgumentException::class.java) { Option.a(1, "") }
    }
}
