package com.library.zomato.jumbo2.tables

import com.library.zomato.jumbo2.Jumbo
import kotlin.reflect.KProperty

/**
 * One row of the "jevent" table: an event name and up to six values (var1 .. var6).
 * Rows are built with an [EventRecord] (also reached as Builder, CustomEventBuilder, builder(), newRecord() ...):
 * values go into a numbered slot (var1/firstValue/value1 = slot 1, putValue(n, v)), and a value given under any
 * other name (source, resId, status ...) takes the next free slot, in the order the values are set.
 */
class CustomEventMetrics(private val eventName: String?, private val values: List<String?>) {

    fun getEventName(): String? = eventName

    fun getValue1(): String? = values.getOrNull(0)

    fun getValue2(): String? = values.getOrNull(1)

    fun getValue3(): String? = values.getOrNull(2)

    fun getValue4(): String? = values.getOrNull(3)

    fun getValue5(): String? = values.getOrNull(4)

    fun getValue6(): String? = values.getOrNull(5)

    override fun toString(): String = "CustomEventMetrics(eventName=$eventName, values=$values)"

    open class EventRecord {
        var eventName: String? = null
        private val slots = arrayOfNulls<String>(SLOT_COUNT)
        private val namedSlots = HashMap<String, Int>()

        /** Puts [value] into slot [slot] (1-based); slots past the table's six are dropped. */
        fun putValue(slot: Int, value: Any?) {
            if (slot in 1..SLOT_COUNT) slots[slot - 1] = value?.toString()
        }

        fun setValue(slot: Int, value: Any?) = putValue(slot, value)

        fun build(): CustomEventMetrics = CustomEventMetrics(eventName, slots.toList())

        /** Builds the row and logs it to the "jevent" table. */
        fun send() = Jumbo.logEvent(build())

        /** Same as [send]. */
        fun track() = send()

        var var1: String? by Slot(1)
        var var2: String? by Slot(2)
        var var3: String? by Slot(3)
        var var4: String? by Slot(4)
        var var5: String? by Slot(5)
        var var6: String? by Slot(6)
        var firstValue: String? by Slot(1)
        var secondValue: String? by Slot(2)
        var thirdValue: String? by Slot(3)
        var fourthValue: String? by Slot(4)
        var fifthValue: String? by Slot(5)
        var sixthValue: String? by Slot(6)
        var value1: String? by Slot(1)
        var value2: String? by Slot(2)
        var value3: String? by Slot(3)
        var value4: String? by Slot(4)
        var value5: String? by Slot(5)
        var value6: String? by Slot(6)

        /** The session (e.g. the location session) the event belongs to. */
        var sessionId: Any? by NextFreeSlot
        var value: Any? by NextFreeSlot
        var eventValue: Any? by NextFreeSlot
        var primaryValue: Any? by NextFreeSlot
        var secondaryValue: Any? by NextFreeSlot
        var tertiaryValue: Any? by NextFreeSlot
        var source: Any? by NextFreeSlot
        var eventSource: Any? by NextFreeSlot
        var tag: Any? by NextFreeSlot
        var type: Any? by NextFreeSlot
        var action: Any? by NextFreeSlot
        var label: Any? by NextFreeSlot
        var category: Any? by NextFreeSlot
        var status: Any? by NextFreeSlot
        var result: Any? by NextFreeSlot
        var error: Any? by NextFreeSlot
        var detail: Any? by NextFreeSlot
        var details: Any? by NextFreeSlot
        var description: Any? by NextFreeSlot
        var message: Any? by NextFreeSlot
        var extraData: Any? by NextFreeSlot
        var eventData: Any? by NextFreeSlot
        var metadata: Any? by NextFreeSlot
        var payload: Any? by NextFreeSlot
        var data: Any? by NextFreeSlot
        var id: Any? by NextFreeSlot
        var name: Any? by NextFreeSlot
        var url: Any? by NextFreeSlot
        var deeplink: Any? by NextFreeSlot
        var soundUri: Any? by NextFreeSlot
        var resId: Any? by NextFreeSlot
        var orderId: Any? by NextFreeSlot
        var itemId: Any? by NextFreeSlot
        var itemIds: Any? by NextFreeSlot
        var orderItems: Any? by NextFreeSlot
        var itemCount: Any? by NextFreeSlot
        var count: Any? by NextFreeSlot
        var rank: Any? by NextFreeSlot
        var totalCost: Any? by NextFreeSlot
        var orderTotal: Any? by NextFreeSlot
        var memberType: Any? by NextFreeSlot
        var version: Any? by NextFreeSlot
        var queryParams: Any? by NextFreeSlot
        var elementTitle1: Any? by NextFreeSlot
        var elementTitle2: Any? by NextFreeSlot
        var elementTitle3: Any? by NextFreeSlot
        var elementTitle4: Any? by NextFreeSlot
        var elementTitle5: Any? by NextFreeSlot

        private class Slot(private val slot: Int) {
            operator fun getValue(record: EventRecord, property: KProperty<*>): String? = record.slots[slot - 1]

            operator fun setValue(record: EventRecord, property: KProperty<*>, value: String?) = record.putValue(slot, value)
        }

        private object NextFreeSlot {
            operator fun getValue(record: EventRecord, property: KProperty<*>): Any? =
                record.namedSlots[property.name]?.let { record.slots[it - 1] }

            operator fun setValue(record: EventRecord, property: KProperty<*>, value: Any?) {
                val slot = record.namedSlots[property.name]
                    ?: ((1..SLOT_COUNT).firstOrNull { it !in record.namedSlots.values && record.slots[it - 1] == null } ?: return)
                        .also { record.namedSlots[property.name] = it }
                record.putValue(slot, value)
            }
        }
    }

    class Builder : EventRecord()

    class CustomEventBuilder : EventRecord()

    companion object {
        const val SLOT_COUNT = 6

        @JvmStatic
        fun builder(): EventRecord = EventRecord()

        @JvmStatic
        fun newBuilder(): EventRecord = EventRecord()

        @JvmStatic
        fun newRecord(): EventRecord = EventRecord()

        @JvmStatic
        fun newEventRecord(): EventRecord = EventRecord()

        @JvmStatic
        fun create(): EventRecord = EventRecord()

        /** A built row with just an event name and its first value. */
        @JvmStatic
        fun create(eventName: String?, var1: String?): CustomEventMetrics = CustomEventMetrics(eventName, listOf(var1))
    }
}
