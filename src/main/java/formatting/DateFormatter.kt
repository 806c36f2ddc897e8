/*
 * Formats epoch milliseconds with DateUtils.formatDateTime, showing date, year and time in the
 * context's locale and 12/24-hour setting.
 */
package formatting

import android.content.Context
import android.text.format.DateUtils
import javax.inject.Inject

class DateFormatter @Inject constructor(private val context: Context) {

    /** Date and time, e.g. "March 3, 2024, 14:05". */
    fun format(date: Long): CharSequence? = DateUtils.formatDateTime(context, date,
        DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_SHOW_TIME)

}
