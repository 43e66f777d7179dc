package unnamed

import java.util.Calendar

object TimeUtils {

    /**
     * The hour of the day, 0 to 23, of [timeMillis]; 0 means now.
     */
    fun getHour(timeMillis: Long): Int {
        val calendar = Calendar.getInstance()
        if (timeMillis != 0L) calendar.timeInMillis = timeMillis
        return calendar.get(Calendar.HOUR_OF_DAY)
    }
}
