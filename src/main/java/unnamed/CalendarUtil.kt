/*
 * Returns today's day, month and year as strings from a fresh default Calendar, zero-padding day
 * and month to two digits.
 */
package unnamed

import java.util.Calendar

object CalendarUtil {
    fun dayOfMonth(): String =
        with(Calendar.getInstance()) {
            get(Calendar.DAY_OF_MONTH).let { if (it > 9) it.toString() else "0$it" }
        }

    fun monthOfYear(): String {
        // Calendar.MONTH counts from zero, so January 0 becomes 1 and then "01".
        val month = with(Calendar.getInstance()) {
            get(Calendar.MONTH) + 1
        }
        return if (month > 9) month.toString() else "0$month"
    }

    fun year(): String =
        with(Calendar.getInstance()) {
            get(Calendar.YEAR).toString()
        }
}
