package lorvabex.common.alltransactions

import android.os.Parcel
import com.wdullaer.materialdatetimepicker.date.DateRangeLimiter
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Date limiter for the NSE SIP start and end pickers: only the days the scheme allows (the
 * screen's availableDates, weekdays for a weekly SIP) can be picked, from the proposed default day
 * of the searched month on, up to 40 years ahead.
 */
class DateSetCallback(
    val year: Int,
    val date: Calendar,
    val dateFormat: SimpleDateFormat,
    val month: Int,
    val day: Int,
    val activity: NseTransactionActivity,
    val purchaseMode: Boolean,
    val calendar: Calendar
) : DateRangeLimiter {

    override fun isOutOfRange(year: Int, month: Int, day: Int): Boolean {
        // Days of the searched month before the proposed default stay closed.
        if (year == this.year && month == this.month && day < this.day) {
            return true
        }
        val twoDigits = DecimalFormat("00")
        val picked = dateFormat.parse(twoDigits.format(day.toLong()) + "-" + twoDigits.format((month + 1).toLong()) + "-" + year)
            ?: return true
        val cal = Calendar.getInstance()
        cal.time = picked
        return if (activity.frequency.equals("Once a Week", ignoreCase = true)) {
            !activity.availableDates.contains(cal[Calendar.DAY_OF_WEEK].toString())
        } else {
            !activity.availableDates.contains(day.toString()) && !activity.availableDates.contains(twoDigits.format(day.toLong()))
        }
    }

    override fun getMinYear(): Int = year

    override fun getMaxYear(): Int = year + 40

    override fun getStartDate(): Calendar {
        val start = date.clone() as Calendar
        start.set(year, month, day)
        return start
    }

    override fun getEndDate(): Calendar {
        val end = calendar.clone() as Calendar
        end.add(Calendar.YEAR, 40)
        return end
    }

    override fun setToNearestDate(date: Calendar): Calendar = date

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
    }
}
