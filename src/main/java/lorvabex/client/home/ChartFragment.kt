package lorvabex.client.home

import android.app.Dialog
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import lorvabex.activity.AppApplication
import java.text.DateFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ChartFragment : Fragment() {

    // Labels only the first and the last axis entry with a date
    class DateAxisFormatter : w9.d_2() {
        override fun a(value: Float, axis: u9.a_2): String {
            try {
                val inputFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale("en", "in"))
                var dateResult: Date
                val input: String
                val outputFormat: DateFormat = SimpleDateFormat("dd MMM yyyy")
                val axisSet = axis.k
                val labelCount = axis.l
                // Floats are matched exactly. The first entry shows the first chart date; the last
                // date goes on entry labelCount-1 up to six labels, else on labelCount-2.
                if (axisSet[0] == value) {
                    input = AppApplication.chartDataList[0].optString("date")
                    dateResult = inputFormat.parse(input)!!
                } else if (labelCount <= 6) {
                    if (axisSet[labelCount - 1] == value) {
                        input = AppApplication.chartDataList[AppApplication.chartDataList.size - 1].optString("date")
                        dateResult = inputFormat.parse(input)!!
                    } else {
                        return ""
                    }
                } else if (labelCount > 6) {
                    if (axisSet[labelCount - 2] == value) {
                        dateResult = inputFormat.parse(AppApplication.chartDataList[AppApplication.chartDataList.size - 1].optString("date")) ?: return ""
                    } else {
                        return ""
                    }
                } else {
                    if (axisSet[labelCount - 1] == value) {
                        input = AppApplication.chartDataList[AppApplication.chartDataList.size - 1].optString("date")
                        dateResult = inputFormat.parse(input)!!
                    } else {
                        return ""
                    }
                }
                return outputFormat.format(dateResult)
            } catch (ignored: Exception) {
            }
            return ""
        }
    }

    class DecimalAxisFormatter : w9.d_2() {
        override fun b(value: Float): String {
            val localeIN = Locale("en", "in")
            val decimalFormat = NumberFormat.getNumberInstance(localeIN)
            // Values are rounded to whole numbers and grouped by the en-IN locale, e.g. 12.6 gives
            // "13".
            decimalFormat.maximumFractionDigits = 0
            decimalFormat.minimumFractionDigits = 0
            return decimalFormat.format(value.toDouble())
        }
    }

    class ChartLoadCallback(private val dialog: Dialog, private val imageView: ImageView) : com.squareup.picasso.Callback {
        /**
         * The dialog is shown only from here; an exception passed to a instead hides the image
         * view.
         */
        override fun onSuccess() {
            dialog.show()
        }

        override fun onError(exception: Exception) {
            imageView.visibility = View.GONE
        }
    }
}
