/*
 * Limits a date picker to days on or after a reference day held in shared Ref cells that also
 * match the fragment's availableDates list. For the "Once a Week" frequency a day matches by its
 * Calendar day-of-week number; otherwise it matches by its two-digit day of month. While valFirst
 * is true, the first matching day checked is copied into valCalendar, and valFirst is then cleared
 * so later days leave it alone. Selection runs from the calendar in valDateOrNull to forty years
 * ahead.
 */
package app.mandate

import android.os.Parcel
import com.wdullaer.materialdatetimepicker.date.DateRangeLimiter
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.jvm.internal.Ref

class DateSelectableFilter(val valYear : Ref.IntRef, val valDateOrNull : Ref.ObjectRef<Calendar>,
                           valFormat : SimpleDateFormat, val valMonth : Ref.IntRef, val valDay : Ref.IntRef, val valFragment : AdditionalSipNseFragment, val valFirst : Ref.BooleanRef, val valCalendar : Calendar) : DateRangeLimiter {

    val valFormat : DateFormat = valFormat

    override fun isOutOfRange(year: Int, month: Int, day: Int): Boolean {
        val daysInMonth: String

        val formatter: NumberFormat = DecimalFormat("00")
        // month is zero-based, so month 2 and day 5 give "03" and "05" and the string "05-03-"
        // plus the year. valFormat must parse that day-month-year order, or parse throws.
        val monthNumber = formatter.format((month + 1).toLong())
        val dayOfMonth = formatter.format(day.toLong())
        daysInMonth = "$dayOfMonth-$monthNumber-$year"
        val date = valFormat.parse(daysInMonth)
        val cal = Calendar.getInstance()
        cal.time = date!!
        var outOfRange = true

        // Calendar numbers Sunday as 1, so a Monday matches only an availableDates entry "2".
        val dayOfWeek = cal[Calendar.DAY_OF_WEEK].toString()

        // days before the given day of the current month stay out of range
        if (valYear.element != year || valMonth.element != month || day >= valDay.element) {
            if (valFragment.frequency.equals("Once a Week", true)) {
                val flag = !valFragment.availableDates.contains(dayOfWeek)
                outOfRange = flag
                if(!flag){
                    if(valFirst.element) {
                        valCalendar.time = date
                        valFirst.element = false
                        valFormat.format(valCalendar.getTime())
                    }
                }
            }else {
                val formatter: NumberFormat = DecimalFormat("00")
                // Day 7 becomes "07", so availableDates entries must be zero-padded to match.
                val resultDate =
                    "" + formatter.format(day.toLong())
                val flag = !valFragment.availableDates.contains(resultDate)
                outOfRange = flag
                if(!flag) {
                    if(valFirst.element){
                        valCalendar.time = date
                        valFormat.format(valCalendar.getTime())
                        valFirst.element = false
                    }
                }
            }
        }
        return outOfRange
    }

    override fun getMinYear(): Int {
        return valYear.element
    }

    override fun getEndDate(): Calendar {
        val endCalendar = Calendar.getInstance()
        endCalendar.add(Calendar.YEAR, 40)
        endCalendar[Calendar.YEAR]
        return endCalendar
    }

    /**
     * Kept at forty years past the reference year, in step with getEndDate.
     */
    override fun getMaxYear(): Int {
        return valYear.element + 40
    }

    override fun setToNearestDate(date: Calendar): Calendar {
        return date
    }

    override fun getStartDate(): Calendar {
        return valDateOrNull.element
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {

    }


}
