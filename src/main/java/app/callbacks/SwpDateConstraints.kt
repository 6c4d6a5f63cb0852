/*
 * Limits the date picker opened by showDatePicker to allowed SWP days. It shares Ref holders with
 * that method, so the minimum year, month and day and the start calendar are read live, and it
 * reads frequency and selectableDates from the fragment on every check. A day is allowed when it
 * is not before the minimum day in the minimum's month and its weekday (Once a Week) or two-digit
 * day of the month is in selectableDates. The first allowed day seen is copied into today.
 */
package app.callbacks

import android.os.Parcel
import com.wdullaer.materialdatetimepicker.date.DateRangeLimiter as CalendarConstraints
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.IntRef
import kotlin.jvm.internal.Ref.ObjectRef

class SwpDateConstraints(
    private val yearRef: IntRef,
    private val selectedRef: ObjectRef<Calendar>,
    private val dateFormat: SimpleDateFormat,
    private val monthRef: IntRef,
    private val dayRef: IntRef,
    private val owner: AdditionalSwpFragment,
    private val firstPickRef: BooleanRef,
    private val today: Calendar,
) : CalendarConstraints {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    /**
     * The picker starts at the calendar in the shared holder, which showDatePicker may have moved
     * to day 1 of a later month.
     */
    override fun getStartDate(): Calendar =
        selectedRef.element

    /**
     * The upper bound is 40 years from now.
     */
    override fun getEndDate(): Calendar {
        val maxDate = Calendar.getInstance()
        maxDate.add(Calendar.YEAR, 40)
        maxDate.get(Calendar.YEAR)
        return maxDate
    }

    /**
     * Dates are returned unchanged rather than moved to an allowed day.
     */
    override fun setToNearestDate(calendar: Calendar): Calendar = calendar

    override fun getMinYear(): Int =
        yearRef.element

    override fun getMaxYear(): Int =
        yearRef.element + 40

    // Returns true for dates that must not be picked
    override fun isOutOfRange(year: Int, month: Int, day: Int): Boolean {
        // Builds dd-MM-yyyy text. The month is zero-based here, so month 2 with day 5 becomes
        // 05-03 followed by the year.
        val selectableDate = "" + DecimalFormat("00").format(day.toLong()) + "-" + DecimalFormat(
            "00"
        ).format((month + 1).toLong()) + "-" + year
        val selectableDateObject = dateFormat.parse(selectableDate)
        val selectableDateCalender = Calendar.getInstance()
        selectableDateCalender.time = selectableDateObject!!
        // Calendar weekdays as text: 1 for Sunday through 7 for Saturday.
        val dayOfWeek = selectableDateCalender[Calendar.DAY_OF_WEEK].toString() + ""

        return when {
            // Only days before the minimum day, in the minimum's year and month, are cut by date;
            // later months rely on the frequency rules alone.
            yearRef.element == year && monthRef.element == month && day < dayRef.element -> true

            else -> if (owner.frequency.equals(
                    "Once a Week",
                    true
                )
            ) {
                if (owner.selectableDates.contains(dayOfWeek)) {

                    if (firstPickRef.element) {
                        today.time = selectableDateObject
                        firstPickRef.element = (false)
                        dateFormat.format(today.time)
                    }

                    false
                } else {
                    true
                }

            } else {
                // Non-weekly frequencies match the two-digit day, so day 5 must appear as 05.
                val dayOfWeek = "" + DecimalFormat("00").format(day.toLong())
                if (owner.selectableDates.contains(dayOfWeek)) {

                    if (firstPickRef.element) {
                        today.time = selectableDateObject
                        dateFormat.format(today.time)
                        firstPickRef.element = (false)
                    }
                    false
                } else {
                    true
                }
            }
        }
    }
}
