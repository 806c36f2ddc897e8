/*
 * Stacks a spinner date picker over a 24-hour time picker, and converts between their fields and
 * an epoch-millisecond value through a Calendar in the device's default time zone.
 */
package com.soltetix.textsms.messaging.feature.aftercall.helper

import android.content.Context
import android.util.AttributeSet
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.TimePicker
import java.util.Calendar

/** A date picker above a 24-hour time picker; [timeInMillis] is the moment they show together. */
class DateTimePicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /**
     * Spinners only: the calendar grid is hidden.
     */
    private val datePicker = DatePicker(context).apply { calendarViewShown = false; spinnersShown = true }
    private val timePicker = TimePicker(context).apply { setIs24HourView(true) }

    init {
        orientation = VERTICAL
        addView(datePicker)
        addView(timePicker)
    }

    /**
     * Seconds and milliseconds are always zeroed. For example, setting 10:15:42.500 and reading it
     * back gives 10:15:00.000 on the same day.
     */
    var timeInMillis: Long
        get() = Calendar.getInstance().apply {
            set(datePicker.year, datePicker.month, datePicker.dayOfMonth, timePicker.hour, timePicker.minute, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
        set(value) {
            val calendar = Calendar.getInstance().apply { timeInMillis = value }
            // Calendar.MONTH and the picker's month are both zero-based, so the value passes
            // straight through.
            datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
            timePicker.hour = calendar.get(Calendar.HOUR_OF_DAY)
            timePicker.minute = calendar.get(Calendar.MINUTE)
        }
}
