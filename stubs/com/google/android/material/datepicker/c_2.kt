// Stand-in for material's date-field text watcher under its renamed name (package-private in the served library): the
// field [a] whose text is read as a date in the format [b]; [a()] is told when the text is no date.
package com.google.android.material.datepicker

import com.google.android.material.textfield.TextInputLayout
import java.text.DateFormat

abstract class c_2(@JvmField val a: TextInputLayout, @JvmField val b: DateFormat) {
    abstract fun a()
}
