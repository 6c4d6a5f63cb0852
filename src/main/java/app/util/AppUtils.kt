/*
 * Gathers the app's shared helpers for network sessions, dates, snackbars, dialogs, files and
 * fixed lookup tables in one singleton object. processAuthCookies reads the connect.sid, reAuth
 * and c_ux cookies and the reAuth expiry from a response into UserSession. checkAndRefreshReAuth
 * compares that stored expiry with the clock and, when it is close or past, sends the user to the
 * splash screen to renew it. Failed requests go to handleVolleyError, which shows a toast, a
 * dialog or the network error screen and calls refreshSession for some HTTP status codes. The four
 * snackbar helpers that write the shared snackbar field work with SnackbarDismissListener, and
 * most members after openLandingScreen are one-line delegates exposing these helpers under other
 * names.
 */
package app.util

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Base64
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.Header
import com.android.volley.NetworkResponse
import com.android.volley.NoConnectionError
import com.android.volley.VolleyError
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.iw.ninestar.R
import lorvabex.activity.AppApplication
import lorvabex.activity.NetworkErrorActivity
import lorvabex.activity.SplashActivity
import lorvabex.common.allorderstatus.BseOrderStatusActivity
import broker.callbacks.DebugSubmitListener
import app.broker.onboarding.DismissClickListener
import app.callback2.DateFormatter
import callback.AnimationCallback
import com.squareup.picasso.Transformation
import permission.PermissionChecker
import app.session.SessionHelper
import kotlin.jvm.internal.Ref
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.text.DateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object AppUtils {

    /**
     * Holds the snackbar most recently built by showRetrySnackbar, showOkSnackbar,
     * showErrorSnackbar or showSuccessSnackbar, and SnackbarDismissListener dismisses whatever
     * this holds at click time. Because it is lateinit, reading it before the first of those calls
     * throws UninitializedPropertyAccessException.
     */
    lateinit var snackbar: Snackbar

    /**
     * Display labels for income ranges, matched by index with incomeRangeCodes: index 0 "Below 1
     * Lakh" goes with "31" and index 5 "Above 1 Crore" goes with "36". Both arrays must keep the
     * same length and order.
     */
    @JvmField
    var incomeRangeLabels: Array<String> = arrayOf(
        "Below 1 Lakh",
        "> 1 <=5 Lacs",
        ">5 <=10 Lacs",
        ">10 <= 25 Lacs",
        "> 25 Lacs < = 1 Crore",
        "Above 1 Crore"
    )

    /**
     * Codes for the income range at the same index in incomeRangeLabels.
     */
    @JvmField
    var incomeRangeCodes: Array<String> = arrayOf(
        "31",
        "32",
        "33",
        "34",
        "35",
        "36"
    )

    /**
     * Holds the same six labels as incomeRangeLabels in a separate array instance. Writing an
     * element here leaves the first array unchanged, and the reverse is also true.
     */
    @JvmField
    var incomeRangeLabelsCopy: Array<String> = arrayOf(
        "Below 1 Lakh",
        "> 1 <=5 Lacs",
        ">5 <=10 Lacs",
        ">10 <= 25 Lacs",
        "> 25 Lacs < = 1 Crore",
        "Above 1 Crore"
    )

    /**
     * Holds the same codes as incomeRangeCodes, kept index-aligned with incomeRangeLabelsCopy in
     * its own array instance.
     */
    @JvmField
    var incomeRangeCodesCopy: Array<String> = arrayOf(
        "31",
        "32",
        "33",
        "34",
        "35",
        "36"
    )

    /**
     * Thirteen identity proof names in a fixed order; code that picks an entry by position depends
     * on this order staying as it is.
     */
    @JvmField
    var identityProofTypes: Array<String> = arrayOf(
        "Passport",
        "Election ID Card",
        "PAN Card",
        "ID Card",
        "Driving License",
        "UIDIA / Aadhar letter",
        "NREGA Job Card",
        "Others",
        "Not categorized",
        "TIN [Tax Payer Identification Number]",
        "Company Identification Number",
        "US GIIN",
        "Global Entity Identification Number"
    )

    /**
     * Thirteen codes, some of them two characters long such as "C1" and "G1", so they must be
     * compared as whole strings.
     */
    @JvmField
    var taxStatusCodes: Array<String> = arrayOf(
        "A", "B", "C", "D", "E", "G", "H", "O", "X",
        "T", "C1", "G1", "E1"
    )

    /**
     * Picasso transformation that redraws a loaded bitmap with rounded corners.
     */
    @JvmField
    val roundedCornerTransform: Transformation = object : Transformation {
        // Picasso puts this key into its cache key, so a change to the radius below needs a new
        // key, or images already cached keep the old shape.
        override fun key() = "roundedCorner"

        override fun transform(source: Bitmap): Bitmap {
            // The output has the source's size and uses ARGB_8888, so the area cut off by the
            // rounded corners stays transparent.
            val output = Bitmap.createBitmap(
                source.width,
                source.height,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(output)

            // The shader paints the source's pixels into whatever shape is drawn next. CLAMP only
            // matters outside the bitmap's bounds, which the rectangle below never reaches, and
            // anti-aliasing smooths the curved edges.
            val paint = Paint().apply {
                isAntiAlias = true
                val shader = BitmapShader(
                    source,
                    Shader.TileMode.CLAMP,
                    Shader.TileMode.CLAMP
                )
                setShader(shader)
            }

            val rect = RectF(
                0f,
                0f,
                source.width.toFloat(),
                source.height.toFloat()
            )

            // The radius is 20 pixels on both axes, not dp. On a screen with density 3 the corners
            // are therefore a third as round as on a density-1 screen.
            val size = 20f
            canvas.drawRoundRect(rect, size, size, paint)

            // Picasso expects a transformation to recycle its input when it returns a different
            // bitmap. The output here is always a new bitmap, so the source is recycled on every
            // call and must not be used afterwards.
            if (source != output) {
                source.recycle()
            }

            return output
        }
    }

    @SuppressLint("SimpleDateFormat")
    @JvmStatic
    fun getCurrentDate(): String? {
        // Returns today in the device's time zone as yyyy-MM-dd. A new formatter is made on each
        // call because SimpleDateFormat instances are not thread-safe to share.
        return SimpleDateFormat("yyyy-MM-dd", java.util.Locale("en", "in")).format(Date())
    }

    /**
     * Turns a fund name into a logo URL, and empty input or the text "null" in any case gives "".
     */
    @JvmStatic
    fun getFundLogoUrl(mFundName: String): String? {
        var mFundName = mFundName
        if (TextUtils.isEmpty(mFundName) || mFundName.equals("null", true)) {
            mFundName = ""
        } else {
            // The name is appended before cleaning, so the "&" removal and whitespace removal
            // below also act on fundLogoBaseUrl. Example: "ABC & Co" becomes base plus "ABC &
            // Co.png", then "ABC  Co.png", then "ABCCo.png".
            mFundName = ApiUrls.fundLogoBaseUrl + mFundName + ".png"
            if (mFundName.contains("&")) {
                mFundName = mFundName.replace("&", "")
            }
            mFundName = mFundName.replace("\\s".toRegex(), "")
        }
        return mFundName
    }

    /**
     * Reads auth cookies from a Volley response into the session. For status 404, 500, 502, 503 or
     * 504 it calls refreshSession and reads no headers. For any other status it scans every header
     * value for the three cookie names.
     */
    @JvmStatic
    fun processAuthCookies(session: UserSession, response: NetworkResponse, context: Context) {
        try {
            when (response.statusCode) {
                404, 500, 502, 503, 504 -> refreshSession(context, session)
                else -> {
                    // The cast to a non-null List requires allHeaders to be non-null. When it is
                    // null the cast throws, and the catch below ends the call with nothing stored.
                    val headerList = response.allHeaders as List<Header>
                    // Iterate through the headers and pick up the auth cookies
                    for (i in headerList.indices) {
                        // Each header value is tested for all three names on its own, so one value
                        // holding more than one name updates each of them.
                        val allReAuthCookies = headerList[i].value
                        // The reAuth value comes from the first ";" segment, so the header must
                        // start with that pair: "reAuth=abc; Path=/" gives "abc". An empty value
                        // leaves one element after the "=" split, so cookies[1] throws and the
                        // catch skips all headers that follow.
                        if (allReAuthCookies.contains("reAuth")) {
                            val allCookies = allReAuthCookies.split(";".toRegex()).dropLastWhile { it.isEmpty() }
                                .toTypedArray()
                            val cookies = allCookies[0].split("=".toRegex()).dropLastWhile { it.isEmpty() }
                                .toTypedArray()
                            val reAuth = cookies[1]
                            session.setReAuth(reAuth)
                        }
                        // Splitting on the cookie name finds connect.sid wherever it sits in the
                        // value. For example, "x=1; connect.sid=s1; Path=/" gives "s1", taken from
                        // the text after the name up to the next ";".
                        if (allReAuthCookies.contains("connect.sid=")) {
                            val allCookies = allReAuthCookies.split("connect.sid=".toRegex())
                                .dropLastWhile { it.isEmpty() }.toTypedArray()
                            val cookies = allCookies[1].split(";".toRegex()).dropLastWhile { it.isEmpty() }
                                .toTypedArray()
                            val connectSid = cookies[0]
                            session.setConnectSid(connectSid)
                            val ConnectSid = session.connectSid
                        }

                        // c_ux is read the same way as reAuth, from the first segment of the
                        // value, and that split is kept in cookies2 for the Expires lookup.
                        if (allReAuthCookies.contains("c_ux")) {
                            val cookies2 = allReAuthCookies.split(";".toRegex()).dropLastWhile { it.isEmpty() }
                                .toTypedArray()
                            val cookies = cookies2[0].split("=".toRegex()).dropLastWhile { it.isEmpty() }
                                .toTypedArray()
                            val cUx = cookies[1]
                            session.setCUx(cUx)
                            // Extract the "Expires" attribute value
                            if (cookies2.size >= 4) {
                                // Index 3 of the ';'-split header is expected to hold the Expires
                                // attribute, as in "c_ux=v; Path=/; HttpOnly; Expires=...". If the
                                // header has fewer segments, the Expires step is skipped.
                                var reAuthTime = cookies2[3]
                                // The expiry is stored as epoch milliseconds, the unit
                                // checkAndRefreshReAuth compares against the clock.
                                var reAuthCreatedTime: Long? = null
                                // Expires uses the HTTP date form "EEE, dd MMM yyyy HH:mm:ss z".
                                // It is parsed with an English locale so day and month names match
                                // whatever the device language is.
                                if (reAuthTime.contains("Expires")) {
                                    reAuthTime = reAuthTime.replace("Expires=".toRegex(), "").trim()
                                    val inputDateFormat: DateFormat = SimpleDateFormat(
                                        "EEE, dd MMM yyyy HH:mm:ss z",
                                        Locale.ENGLISH
                                    )
                                    val inputDate = inputDateFormat.parse(reAuthTime)

                                    val outputDateFormat: DateFormat = SimpleDateFormat(
                                        "dd-MM-yyyy HH:mm:ss",
                                        java.util.Locale("en", "in")
                                    )
                                    // Formatting the instant in Asia/Calcutta and parsing it back
                                    // in the same zone gives the same instant in whole seconds.
                                    // The round trip only changes how the value is held, not the
                                    // moment it names.
                                    outputDateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"))

                                    val outputDate = outputDateFormat.parse(outputDateFormat.format(inputDate))
                                    if (outputDate != null) {
                                        reAuthCreatedTime = outputDate.time
                                    }

                                    // The value is saved as text under "lastReAuthTime" with
                                    // apply(), which writes asynchronously. preferences must be
                                    // non-null, or the !! throws and the catch below swallows it.
                                    val preferencesEditor = session.preferences!!.edit()
                                    preferencesEditor.putString("lastReAuthTime", "" + reAuthCreatedTime)
                                    preferencesEditor.apply()
                                }
                            }
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            // Any failure, such as a short header, a bad date or a null, ends the scan silently.
            // Values handed to the session before the failure stay set.
            ex.localizedMessage
        }
    }

    /**
     * Returns the weekday number of a date as Calendar's DAY_OF_WEEK text, "1" for Sunday through
     * "7" for Saturday. month is zero-based, so date 5 with month 0 builds "05-01-" plus the year.
     * The parser is lenient by default, so day 31 of a 30-day month rolls into the next month.
     */
    @JvmStatic
    fun getDayOfWeek(date: Int, month: Int, year: Int): String? {
        val dateFormat = SimpleDateFormat("dd-MM-yyyy", java.util.Locale("en", "in"))
        val decimalFormat = DecimalFormat("00")
        val formattedMonth = decimalFormat.format((month + 1).toLong())
        val dateOfMonth = decimalFormat.format(date.toLong()) + "-" + formattedMonth + "-" + year
        val selectedDate = dateFormat.parse(dateOfMonth)
        val calendar = Calendar.getInstance()
        calendar.time = selectedDate
        return calendar[Calendar.DAY_OF_WEEK].toString()
    }

    /**
     * Returns true and opens the splash screen to renew reAuth when the stored expiry is at most
     * two whole minutes away or already past; otherwise it returns false. The check only runs for
     * a logged-in session whose lastReAuthTime is not "". The stored text must be digits, or
     * toLong throws NumberFormatException to the caller.
     */
    @JvmStatic
    fun checkAndRefreshReAuth(context: Context, mSession: UserSession): Boolean {
        var lastReAuthTimeLong: Long
        var lastReAuthTime = mSession.lastReAuthTime

        var currentTime: Long
        if (mSession.isLoggedIn && lastReAuthTime != "") {
            lastReAuthTime = mSession.lastReAuthTime
            lastReAuthTimeLong = lastReAuthTime!!.toLong()

            // Scale down over-long timestamps
            if (("" + lastReAuthTimeLong).length > 14) {
                // Millisecond epoch values have 13 digits. Anything longer than 14 digits is
                // divided by 1,000,000, so a 19-digit nanosecond count becomes a 13-digit
                // millisecond count.
                lastReAuthTimeLong = lastReAuthTimeLong / 1000000
            }

            // Get the current time in milliseconds
            currentTime = GregorianCalendar(TimeZone.getTimeZone("Asia/Calcutta")).timeInMillis

            // Calculate the difference in seconds
            val timeDifferenceInSeconds = (lastReAuthTimeLong - currentTime) / 1000

            // Convert the difference to minutes
            val timeDifferenceInMinutes = timeDifferenceInSeconds / 60

            // Check if the difference is less than or equal to 2 minutes
            if (lastReAuthTimeLong > 0 && timeDifferenceInMinutes <= 2) {
                // Integer division truncates. An expiry 179 seconds away gives 2 minutes and
                // redirects, 180 seconds gives 3 and does not, and a past expiry gives a
                // difference of zero or below and always redirects. timeInMillis is epoch time
                // whatever zone GregorianCalendar is given, so the device zone plays no part.
                // redirectToSplash finishes the caller, so context must be an Activity.
                redirectToSplash(context, mSession)
                return true
            }
        }
        // Returns false when nobody is logged in, nothing is stored, the stored value is zero or
        // negative, or the expiry is 180 seconds or more away.
        return false
    }

    @JvmStatic
    fun hideKeyboardFromView(context: Context, view: View?) {
        // Both the input method service and the view must be non-null, or the !! operators throw.
        // The keyboard is hidden through the view's window token, so the view has to be attached
        // to a window for this to close it.
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputMethodManager!!.hideSoftInputFromWindow(view!!.windowToken, 0)
    }

    /**
     * Hides the keyboard for whatever has focus in the activity and then clears that focus. With
     * nothing focused, a new unattached View stands in so that nothing throws.
     */
    @JvmStatic
    fun hideKeyboardAndToggle(activity: FragmentActivity) {
        // Get the currently focused view
        val view = activity.currentFocus ?: View(activity)

        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        // Hide the keyboard
        inputMethodManager.hideSoftInputFromWindow(view.rootView.windowToken, 0)

        inputMethodManager.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0)

        view.clearFocus()
    }

    /*
     * Function to check for feature is available or not
     * */

    @JvmStatic
    fun hasFeature(session: UserSession, featureName: String): Boolean {
        val feature = JSONArray()
        var isFeatureAvailable = false
        // Reads the "FeatureList" array from SessionHelper.getFeatureJson, and a missing key or an
        // empty array gives false. The first entry whose FeatureName matches featureName, ignoring
        // case, decides the result, and later entries with the same name are never checked.
        if (SessionHelper.getFeatureJson(session).has("FeatureList")) {
            if (SessionHelper.getFeatureJson(session).optJSONArray("FeatureList")!!.length() > 0) {
                val featureList = SessionHelper.getFeatureJson(session).optJSONArray("FeatureList")!!
                for (i in 0..<featureList.length()) {
                    val mFeature = featureList.optJSONObject(i)
                    if (mFeature.getString("FeatureName").equals(featureName, true)) {
                        // ChartViewDefaultOpen is inverted: for it a status of "0" counts as
                        // available, while every other feature needs "1". This test compares
                        // featureName exactly, so passing the name in another case matches the
                        // entry but uses the "1" rule. Any other status gives false.
                        if (featureName == "ChartViewDefaultOpen") {
                            if (mFeature.getString("FeatureStatus") == "0") {
                                isFeatureAvailable = true
                            }
                        } else {
                            if (mFeature.getString("FeatureStatus") == "1") {
                                isFeatureAvailable = true
                            }
                        }
                        break
                    }
                }
            }
        }
        return isFeatureAvailable
    }

    /**
     * @param password password with at least 8 characters, a letter, a digit and no whitespace
     * @return boolean
     */
    @JvmStatic
    fun isValidPassword(password: String?): Boolean {
        // Letters count only from a-z and A-Z, so accented letters do not satisfy the letter rule.
        // "abc12345" passes, "abcdefgh" fails for lack of a digit, and "abc 12345" fails on the
        // space.
        val passwordPattern = "^(?=.*[a-zA-Z])(?=.*[0-9])(?=\\S+$).{8,}$"
        val pattern = Pattern.compile(passwordPattern)
        val matcher = pattern.matcher(password)
        return matcher.matches()
    }

    /**
     * Shows the debug-mode dialog: a secret-key field with a cancel button wired to
     * DismissClickListener and a submit button wired to DebugSubmitListener. The submit listener
     * receives the field, the session, the context and the dialog. Touching outside the dialog
     * does not close it.
     */
    @JvmStatic
    fun showDebugDialog(context: Context) {
        val mSession = UserSession.getInstance(context)
        val builder = AlertDialog.Builder(context)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The layout is inflated with a null parent, so its root layout params are ignored and the
        // AlertDialog sizes the view.
        val dialogLayout = inflater.inflate(R.layout.dialog_debug_mode, null)
        builder.setView(dialogLayout)
        val dialog = builder.create()
        val dialog_cancel_btn = dialogLayout.findViewById<TextView>(R.id.textView31)
        val dialog_submit_btn = dialogLayout.findViewById<TextView>(R.id.textView36)
        val et_secret_key = dialogLayout.findViewById<EditText>(R.id.et_secret_key)
        // A transparent window background lets the inflated layout's own background and shape show
        // instead of the default dialog frame.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog_cancel_btn.setOnClickListener(DismissClickListener(dialog, 3))
        dialog_submit_btn.setOnClickListener(DebugSubmitListener(et_secret_key, mSession, context, dialog))
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * Shows an indefinite red snackbar whose RETRY action runs SnackbarDismissListener, so it
     * stays until tapped or replaced. It is stored in the shared field so that the listener can
     * find it.
     */
    @JvmStatic
    fun showRetrySnackbar(view: View, mResMsg: String, mContext: Context) {
        snackbar = Snackbar.make(view, mResMsg, Snackbar.LENGTH_INDEFINITE)
        snackbar.setAction("RETRY", SnackbarDismissListener())
        ((snackbar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(Color.WHITE)
        snackbar.view.setPadding(0, 0, 0, 0)
        val snackbarLayout = snackbar.view
        snackbarLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorRed))
        // The message may span five lines at 10sp in white. The action is 15sp and bold in the
        // message's typeface.
        val textView = snackbarLayout.findViewById<TextView>(R.id.snackbar_text)
        val textViewBtn = snackbarLayout.findViewById<TextView>(R.id.snackbar_action)
        textViewBtn.textSize = 15f
        textViewBtn.setTypeface(textView.getTypeface(), Typeface.BOLD)
        textView.setTextColor(Color.WHITE)
        textView.textSize = 10f
        textView.maxLines = 5
        snackbar.show()
    }

    /**
     * Shows the same indefinite red style as showRetrySnackbar with an "Ok" action. activity is
     * used only for the color lookup and must be non-null, or the !! below throws.
     */
    @JvmStatic
    fun showOkSnackbar(view: RecyclerView, s1: String, activity: BseOrderStatusActivity?) {
        snackbar = Snackbar.make(view, s1, Snackbar.LENGTH_INDEFINITE)
        snackbar.setAction("Ok", SnackbarDismissListener())
        ((snackbar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(Color.WHITE)
        snackbar.view.setPadding(0, 0, 0, 0)
        val snackbarLayout = snackbar.view
        snackbarLayout.setBackgroundColor(ContextCompat.getColor(activity!!, R.color.colorRed))
        val textView = snackbarLayout.findViewById<TextView>(R.id.snackbar_text)
        val textViewBtn = snackbarLayout.findViewById<TextView>(R.id.snackbar_action)
        textViewBtn.textSize = 15f
        textViewBtn.setTypeface(textView.getTypeface(), Typeface.BOLD)
        textView.setTextColor(Color.WHITE)
        textView.textSize = 10f
        textView.maxLines = 5
        snackbar.show()
    }

    /**
     * Shows a red LENGTH_LONG snackbar with 12sp white text and no action. It is also stored in
     * the shared field, so a later SnackbarDismissListener click dismisses it if it is still
     * showing.
     */
    @JvmStatic
    fun showErrorSnackbar(view: View, s1: String, mContext: Context) {
        snackbar = Snackbar.make(view, s1, Snackbar.LENGTH_LONG)

        ((snackbar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(Color.WHITE)
        val snackbarLayout = snackbar.view
        snackbarLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorRed))
        val textData = snackbarLayout.findViewById<TextView>(R.id.snackbar_text)
        textData.setTextColor(Color.WHITE)
        textData.textSize = 12f
        snackbar.show()
    }

    /**
     * The green counterpart of showErrorSnackbar, with the same length and text style, and also
     * stored in the shared field.
     */
    @JvmStatic
    fun showSuccessSnackbar(view: View, mResMsg: String, mContext: Context) {
        snackbar = Snackbar.make(view, mResMsg, Snackbar.LENGTH_LONG)

        ((snackbar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(Color.WHITE)
        val snackbarLayout = snackbar.view
        snackbarLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorGreen))
        val textData = snackbarLayout.findViewById<TextView>(R.id.snackbar_text)
        textData.setTextColor(Color.WHITE)
        textData.textSize = 12f
        snackbar.show()
    }

    /**
     * Turns a Volley failure into feedback for the user. The first branches run only when the
     * error has a message. A response body gives a toast of its JSON "error", a NoConnectionError
     * is handled by its message text, and Timeout or Server errors (or a missing response on the
     * splash screen) open NetworkErrorActivity. Afterwards, any response with status 404, 500,
     * 502, 503 or 504 triggers refreshSession.
     */
    @JvmStatic
    fun handleVolleyError(volleyError: VolleyError, mSession: UserSession, context: Context, mTag: String?) {
        try {
            if (volleyError.message != null) {
                val networkResponse = volleyError.networkResponse
                // This test comes first, so a ServerError that carries a body gets the toast here
                // and reaches the ServerError branch below only when it has no body.
                if (networkResponse != null && networkResponse.data != null) {
                    val body = String(
                        volleyError.networkResponse.data, Charsets.UTF_8
                    )

                    val bodyError = VolleyError(body)
                    try {
                        // A body that is not JSON throws JSONException and shows nothing. A JSON
                        // body without "error" gives an empty string, which still passes the
                        // filter because only "invalid request" in any case is skipped.
                        val errorObj = JSONObject(bodyError.message)
                        val error = errorObj.optString("error")
                        if (!error.equals("invalid request", ignoreCase = true)) {
                            Toast.makeText(context, error, Toast.LENGTH_SHORT).show()
                        }
                    } catch (ec: JSONException) {
                    }
                } else if (volleyError is NoConnectionError) {
                    var exceptionMsg = ""
                    try {
                        exceptionMsg = volleyError.message!!
                    } catch (ignored: Exception) {
                        System.out.javaClass
                    }

                    // The cases are told apart by substrings of the message. An SSL peer failure
                    // gives a wrong-domain toast. For "Invalid host", context must be the
                    // AppApplication instance, or the cast throws and the outer catch swallows it.
                    if (exceptionMsg.contains("SSLPeerUnverifiedException")) {
                        Toast.makeText(
                            context,
                            context.getString(R.string.txt_please_enter_correct_domain_name),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else if (exceptionMsg.contains("Invalid host")) {
                        (context as AppApplication).showErrorDialog(
                            context,
                            context.getString(R.string.txt_login_error),
                            context.getString(R.string.txt_something_went_wrong_please_login_again),
                            "login_error"
                        )
                    } else {
                        // The flags clear the whole task, so NetworkErrorActivity becomes the only
                        // screen and Back cannot return to the failed one. NEW_TASK also allows
                        // the start from a non-Activity context, and "type" carries noInternet for
                        // the screen to read.
                        val errorActivity = Intent(context, NetworkErrorActivity::class.java)
                        errorActivity.setFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION
                        )
                        errorActivity.putExtra("type", "noInternet")
                        context.startActivity(errorActivity)
                    }
                } else if (volleyError is com.android.volley.TimeoutError || volleyError is com.android.volley.ServerError) {
                    // Reached only when there is no response body, so it covers timeouts and
                    // bodiless server errors, both sent as type noResponseApi.
                    val errorActivity = Intent(context, NetworkErrorActivity::class.java)
                    errorActivity.setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION
                    )
                    errorActivity.putExtra("type", "noResponseApi")
                    context.startActivity(errorActivity)
                } else if (networkResponse == null && mTag == "splash") {
                    val errorActivity = Intent(context, NetworkErrorActivity::class.java)
                    errorActivity.setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION
                    )
                    errorActivity.putExtra("type", "noResponseApi")
                    context.startActivity(errorActivity)
                }
            }

            // It will refresh the session if status code is 502/503/504/500/404
            when (volleyError.networkResponse.statusCode) {
                // With no response, reading statusCode throws NullPointerException, which the
                // catch absorbs, so refreshSession needs a real response with one of these codes.
                // This check also runs when the message was null and every branch above was
                // skipped.
                404, 500, 502, 503, 504 -> refreshSession(context, mSession)
            }
        } catch (ex: Exception) {
            // Every exception, including those thrown by the UI calls above, ends the method with
            // no further feedback.
            ex.message
            System.out.javaClass
        }
    }

    /**
     * A variant of handleVolleyError without the ServerError and splash branches. Only
     * TimeoutError opens the noResponseApi screen, and any other bodiless error that is not a
     * NoConnectionError shows nothing.
     */
    @JvmStatic
    fun handleVolleyErrorWithDomain(
        volleyError: VolleyError,
        mSession: UserSession,
        context: Context,
        domain: String,
        pathPrefix: String
    ) {
        try {

            if (volleyError.message != null) {
                if (volleyError.networkResponse != null && volleyError.networkResponse.data != null) {
                    val body = String(
                        volleyError.networkResponse.data, Charsets.UTF_8
                    )

                    val bodyError = VolleyError(body)
                    try {
                        val errorObj = JSONObject(bodyError.message)
                        val error = errorObj.optString("error")
                        if (!error.equals("invalid request", ignoreCase = true)) {
                            Toast.makeText(context, error, Toast.LENGTH_SHORT).show()
                        }
                    } catch (ec: JSONException) {
                    }
                } else if (volleyError is NoConnectionError) {
                    // The message was already checked for null above, so the !! here does not
                    // throw.
                    val exceptionMsg: String = volleyError.message!!
                    if (exceptionMsg.contains("SSLPeerUnverifiedException")) {
                        Toast.makeText(
                            context,
                            context.getString(R.string.txt_please_enter_correct_domain_name),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else if (exceptionMsg.contains("Invalid host")) {
                        (context as AppApplication).showErrorDialog(
                            context, context.getString(R.string.txt_login_error),
                            context.getString(R.string.txt_something_went_wrong_please_login_again),
                            "login_error"
                        )
                    } else {
                        val errorActivity = Intent(context, NetworkErrorActivity::class.java)
                        errorActivity.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION
                        errorActivity.putExtra("type", "noInternet")
                        context.startActivity(errorActivity)
                    }
                } else if (volleyError is com.android.volley.TimeoutError) {
                    val errorActivity = Intent(context, NetworkErrorActivity::class.java)
                    errorActivity.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION
                    errorActivity.putExtra("type", "noResponseApi")
                    context.startActivity(errorActivity)
                }
            }

            // It will refresh the session if status code is 502/503/504/500/404
            when (volleyError.networkResponse.statusCode) {
                // As in handleVolleyError, a null response makes this throw into the catch, so
                // refreshSession runs only for a real response with one of these codes.
                404, 500, 502, 503, 504 -> refreshSession(context, mSession)
            }
        } catch (ex: Exception) {
            ex.message
            System.out.javaClass
        }
    }

    /**
     * Starts SplashActivity with type "generateReAuth" in a fresh task and finishes the caller.
     * context must be an Activity. The cast comes after startActivity, so with another Context the
     * splash still opens and then ClassCastException reaches the caller.
     */
    @JvmStatic
    fun redirectToSplash(context: Context, session: UserSession) {
        // Refresh reAuth key using generateReAuth
        val splashi = Intent(context, SplashActivity::class.java)
        splashi.putExtra("type", "generateReAuth")
        splashi.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION
        context.startActivity(splashi)
        (context as Activity).finish()
    }

    /**
     * Builds the headers for signed-in calls: fixed app identification values, the device's unique
     * id, Build.ID and model, a cookie line rebuilt from the three session cookies, and a Referer
     * for the broker site. deviceUniqueID must be non-null, or the !! throws.
     */
    @JvmStatic
    fun getRequestHeaders(context: Context, session: UserSession): HashMap<String, String> {
        val headers = HashMap<String, String>()
        headers.put("User-Agent", "OrbitApp")
        headers.put("mintAndroidRelease", "13")
        headers.put("appAndroidVersion", "1.5.5")
        headers.put("isCustomApp", "0")
        headers.put("deviceUniqueId", session.deviceUniqueID!!)
        headers.put("deviceVendorCode", Build.ID)
        headers.put("deviceType", ApiUrls.manufacturerModel)
        val cookie: String = "connect.sid=" + session.connectSid + "; c_ux=" + session.cUx +
                "; reAuth=" + session.reAuthKey
        headers.put("cookie", cookie)

        val userBrokerUrl = ("https://" + session.userBrokerDomain +
                session.hostingPath).replace("webapi/", "")
        headers.put("Referer", userBrokerUrl)

        return headers
    }

    /**
     * Joins address1, address2, address3, city, state and pin with ", ", skipping parts that are
     * empty or the text "null" in any case. With address1 "null", address2 "B", city "C" and the
     * rest empty, the result is "B, C". When every part is empty, the result is "".
     */
    @JvmStatic
    fun buildAddress(appConfigObject: JSONObject): String {
        var address1 = appConfigObject.optString("address1")
        var address2 = appConfigObject.optString("address2")
        var address3 = appConfigObject.optString("address3")
        var city = appConfigObject.optString("city")
        var state = appConfigObject.optString("state")
        var pin = appConfigObject.optString("pin")
        var mAddress = ""

        if (address1.equals("null", true) || address1.equals("", true)) {
            address1 = ""
        }

        // Each branch pair only decides whether a separator is needed: once address1 holds text,
        // each later part is added after ", ", and otherwise the part starts the string.
        if (!address2.equals("null", true) && !address2.equals("", true)) {
            if (!address1.equals("", true)) {
                address1 = "$address1, $address2"
            } else {
                address1 = "$address1$address2"
            }
        }

        if (!address3.equals("null", true) && !address3.equals("", true)) {
            if (!address1.equals("", true)) {
                address1 = "$address1, $address3"
            } else {
                address1 = "$address1$address3"
            }
        }

        if (!city.equals("null", true) && !city.equals("", true)) {
            if (!address1.equals("", true)) {
                address1 = "$address1, $city"
            } else {
                address1 = "$address1$city"
            }
        }

        if (!state.equals("null", true) && !state.equals("", true)) {
            if (!address1.equals("", true)) {
                address1 = "$address1, $state"
            } else {
                address1 = "$address1$state"
            }
        }

        if (!pin.equals("null", true) && !pin.equals("", true)) {
            if (!address1.equals("", true)) {
                address1 = "$address1, $pin"
            } else {
                address1 = "$address1$pin"
            }
        }
        mAddress = address1
        if (mAddress.isEmpty() || mAddress == "null") {
            mAddress = ""
        } else {
            // A trailing comma can only come from a part's own text, since the joins never end
            // with one. When the trimmed result ends with ",", one character is dropped from the
            // untrimmed string, so a state of "S," ends the address as "S".
            if (mAddress.trim { it <= ' ' }.endsWith(",")) {
                mAddress = mAddress.dropLast(1)
            }
        }
        return mAddress
    }

    /**
     * Builds the same headers as getRequestHeaders plus DeviceToken from the FCM token. fcmToken
     * and deviceUniqueID must both be non-null, or the !! throws.
     */
    @JvmStatic
    fun getFcmRequestHeaders(session: UserSession): HashMap<String, String> {
        val headers = HashMap<String, String>()
        headers.put("User-Agent", "OrbitApp")
        headers.put("mintAndroidRelease", "13")
        headers.put("appAndroidVersion", "1.5.5")
        headers.put("isCustomApp", "0")
        headers.put("DeviceToken", session.fcmToken!!)
        headers.put("deviceUniqueId", session.deviceUniqueID!!)
        headers.put("deviceVendorCode", Build.ID)
        headers.put("deviceType", ApiUrls.manufacturerModel)

        val cookie: String = ("connect.sid=" + session.connectSid + "; c_ux=" + session.cUx +
                "; reAuth=" + session.reAuthKey)
        headers.put("cookie", cookie)

        val userBrokerUrl = ("https://" + session.userBrokerDomain +
                session.hostingPath).replace("webapi/", "")
        headers.put("Referer", userBrokerUrl)
        return headers
    }

    /**
     * Builds the identification headers and Referer for calls made before sign-in. The cookie
     * header is present but empty.
     */
    @JvmStatic
    fun getHeadersWithoutAuth(session: UserSession): HashMap<String, String> {
        val headers = HashMap<String, String>()
        headers.put("User-Agent", "OrbitApp")
        headers.put("mintAndroidRelease", "13")
        headers.put("appAndroidVersion", "1.5.5")
        headers.put("isCustomApp", "0")
        headers.put("deviceUniqueId", session.deviceUniqueID!!)
        headers.put("deviceVendorCode", Build.ID)
        headers.put("deviceType", ApiUrls.manufacturerModel)
        headers.put("cookie", "")

        val userBrokerUrl = ("https://" + session.userBrokerDomain + session.hostingPath)
            .replace("webapi/", "")
        headers.put("Referer", userBrokerUrl)
        return headers
    }

    /**
     * Builds the identification headers plus DeviceToken and Referer, with no cookie header at
     * all; getLoginHeaders uses this set for sign-in.
     */
    @JvmStatic
    fun getHeadersWithFcm(session: UserSession): HashMap<String, String> {
        val headers = HashMap<String, String>()
        headers.put("User-Agent", "OrbitApp")
        headers.put("mintAndroidRelease", "13")
        headers.put("appAndroidVersion", "1.5.5")
        headers.put("isCustomApp", "0")
        headers.put("DeviceToken", session.fcmToken!!)
        headers.put("deviceUniqueId", session.deviceUniqueID!!)
        headers.put("deviceVendorCode", Build.ID)
        headers.put("deviceType", ApiUrls.manufacturerModel)
        val userBrokerUrl = ("https://" + session.userBrokerDomain +
                session.hostingPath).replace("webapi/", "")
        headers.put("Referer", userBrokerUrl)
        return headers
    }

    /**
     * Returns the config's "googleCoordinates" text, and returns "" when every address field and
     * the coordinates are all empty.
     */
    @JvmStatic
    fun getGoogleCoordinates(appConfigObject: JSONObject): String {
        var mLatLon = appConfigObject.optString("googleCoordinates")
        if (TextUtils.isEmpty(appConfigObject.optString("address1")) && TextUtils.isEmpty(
                appConfigObject.optString(
                    "address2"
                )
            )
            && TextUtils.isEmpty(appConfigObject.optString("address3")) && TextUtils.isEmpty(
                appConfigObject.optString(
                    "city"
                )
            )
            && TextUtils.isEmpty(appConfigObject.optString("state")) && TextUtils.isEmpty(
                appConfigObject.optString(
                    "pin"
                )
            )
            && TextUtils.isEmpty(appConfigObject.optString("googleCoordinates"))
        ) {
            mLatLon = ""
        }
        return mLatLon
    }


    /**
     * A position from 0 to 9 always gets the same color, so 3 gives "#d7d4f9". A negative or
     * larger position gets a random entry, so repeated calls with 12 may return different colors.
     */
    @JvmStatic
    fun getRandomColor(position: Int): String {
        val colors: List<String> = listOf(
            "#fff2f8",
            "#e1ebf2",
            "#ede9d7",
            "#d7d4f9",
            "#eef7cb",
            "#e2e1e0",
            "#f9d0c2",
            "#efe5b9",
            "#d1f2e6",
            "#dcf3f9"
        )

        // Ensure position is within the range of colors
        if (position < 0 || position >= colors.size) {
            // Generate a random position within the range
            val randomPosition = Random.nextInt(colors.size)
            return colors[randomPosition]
        }

        return colors[position]
    }

    @SuppressLint("DiscouragedApi")
    @JvmStatic
    fun getMipmapId(context: Context, mImageName: String): Int {
        val resources = context.getResources()

        val resourceName = mImageName
        // getIdentifier returns 0 when no mipmap of that name exists in this package, so callers
        // must check for 0 before using the id.
        val mImage = resources.getIdentifier(resourceName, "mipmap", context.getPackageName())
        if (mImage == 0) {
            return 0
        } else {
            return mImage
        }
    }

    /**
     * Looks up one feature's permissions in the allowed-features JSON chosen by
     * getAllowedFeatures2, then asks PermissionChecker about permissionType. An empty feature
     * string returns false immediately.
     */
    @JvmStatic
    fun hasPermission(session: UserSession, featureCode: String, permissionType: PermissionType): Boolean {
        val mAllowedFeatures = getAllowedFeatures2(session, AppApplication.allowedFeatures)
        if (mAllowedFeatures == "") return false

        // The JSON must have a "data" array, or the !! throws to the caller. The first entry
        // holding featureCode supplies its "permissions" object and the loop stops, so later
        // entries with the same code are ignored. With no match, the checker is asked without any
        // permissions added.
        val allowed = JSONObject(mAllowedFeatures).optJSONArray("data")!!

        val checker = PermissionChecker()
        for (i in 0..<allowed.length()) {
            val wrapper = allowed.optJSONObject(i)
            if (!wrapper.has(featureCode)) continue
            wrapper.optJSONObject(featureCode)?.optJSONObject("permissions")?.let { checker.addPermissions(it) }
            break
        }
        return checker.isAllowed(permissionType)
    }

    @JvmStatic
    fun hasPermissionInJson(jsonObject: JSONObject, featureCode: String?): Boolean {
        // Always checks VIEW. Permissions come from jsonObject[featureCode].permissions when
        // present, and otherwise the checker holds none.
        val permissionType = PermissionType.VIEW
        val checker = PermissionChecker()

        if (jsonObject.has(featureCode)) {
            jsonObject.optJSONObject(featureCode)?.optJSONObject("permissions")?.let { checker.addPermissions(it) }
        }

        return checker.isAllowed(permissionType)
    }

    /**
     * Saves the current instant as yyyy-MM-dd'T'HH:mm:ss.SSS'Z' text under "refreshKey". Any
     * failure is swallowed and leaves the previous value in place.
     */
    @JvmStatic
    fun saveRefreshKey(mSession: UserSession) {
        try {
            val calendar = Calendar.getInstance()
            var refreshKey = ""
            val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", java.util.Locale("en", "in"))
            // Setting UTC on the formatter makes the literal 'Z' true of the time written, so
            // 10:00 in Asia/Calcutta is stored as 04:30.
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"))

            // Format the current time according to the UTC time zone
            refreshKey = dateFormat.format(calendar.timeInMillis)
            val preferencesEditor = mSession.preferences!!.edit()
            preferencesEditor.putString("refreshKey", refreshKey)
            preferencesEditor.apply()
        } catch (e: Exception) {
        }
    }

    @JvmStatic
    fun onSessionCheck(context: Context, mSession: UserSession) {
    }

    /**
     * Adds refreshKey only to URLs that already carry a query: "a?x=1" becomes
     * "a?x=1&refreshKey=K" and "a?" becomes "a?refreshKey=K". "a" and "" come back unchanged.
     */
    @JvmStatic
    fun appendRefreshKey(session: UserSession, url: String): String {
        var mUrl = url
        var mAppendedURL = ""
        if (mUrl != "") {
            // The last character decides whether "&" is needed, so a URL ending in "?" does not
            // get "?&".
            val mString = mUrl.subSequence(mUrl.length - 1, mUrl.length)
            if (mUrl.contains("?")) {
                if (mString == "?") {
                    mAppendedURL = mUrl + "refreshKey=" + session.refreshKey
                } else {
                    mAppendedURL = mUrl + "&refreshKey=" + session.refreshKey
                }
            } else {
                mAppendedURL = mUrl
            }
            mUrl = mAppendedURL
        }
        return mUrl
    }

    /**
     * A null array gives an empty list. Each element goes through optString, so numbers come out
     * as their text.
     */
    @JvmStatic
    fun jsonArrayToList(jsonArray: JSONArray?): ArrayList<String?> {
        val arrayEntries: ArrayList<String?> = ArrayList<String?>()
        if (jsonArray != null) {
            for (i in 0..<jsonArray.length()) {
                val value = jsonArray.optString(i)
                arrayEntries.add(value)
            }
        }
        return arrayEntries
    }

    /**
     * Shows the debug launch dialog and starts DebugLaunchRunnable on a new thread with the
     * dialog, its spinner and the status text. process is a shared Int holder passed to the
     * runnable.
     */
    @JvmStatic
    fun showDebugLaunchDialog(context: Context) {
        val process = Ref.IntRef()

        // Handler() binds to the calling thread's Looper, so this method must run on a thread that
        // has one, normally the main thread.
        val handler = Handler()

        val dialog_container = View.inflate(context, R.layout.dialog_debug_launch, null)
        // Applies the MyAlertDialogStyle theme, and the title feature must be removed before
        // setContentView, as the order here does.
        val openDialog = Dialog(context, R.style.MyAlertDialogStyle)
        openDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        openDialog.setContentView(dialog_container)

        val status_tv = dialog_container.findViewById<TextView>(R.id.txtProgress)
        val progress_spinner = dialog_container.findViewById<ProgressBar>(R.id.progressBar)
        openDialog.show()

        Thread(
            DebugLaunchRunnable(process, handler, openDialog, progress_spinner, status_tv)
        ).start()
    }

    /**
     * Examples: ["02","07","03"] gives ["2","2","3"], and ["01"] gives [""] because nothing has
     * been mapped yet. The output always has one element per input element, and a null array gives
     * an empty list.
     */
    @JvmStatic
    fun normalizeCodeList(jsonArray: JSONArray?): ArrayList<String?> {
        val normalized_code_list: ArrayList<String?> = ArrayList<String?>()
        if (jsonArray != null) {
            // Codes other than 02..06 repeat the previous value
            var newCode = ""
            for (i in 0..<jsonArray.length()) {
                val code = jsonArray.getString(i)
                // Normalize single-digit numbers
                if (code == "02") {
                    newCode = "2"
                } else if (code == "03") {
                    newCode = "3"
                } else if (code == "04") {
                    newCode = "4"
                } else if (code == "05") {
                    newCode = "5"
                } else if (code == "06") {
                    newCode = "6"
                }
                normalized_code_list.add(newCode)
            }
        }
        return normalized_code_list
    }

    /**
     * Uses a local snackbar, not the shared field, so SnackbarDismissListener never dismisses it.
     * The "OK" action runs click, and the action text uses actionTextColor.
     */
    @JvmStatic
    fun showSnackbarWithAction(
        view: View,
        bgColor: Int,
        snackBarMsg: String,
        actionTextColor: Int,
        click: View.OnClickListener
    ) {
        val snackbar = Snackbar.make(
            view,
            snackBarMsg,
            Snackbar.LENGTH_LONG
        )
        val snackbarLayout = snackbar.view
        snackbarLayout.setBackgroundColor(bgColor)

        ((snackbar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(actionTextColor)
        snackbar.setAction("OK", click)
        snackbar.show()
    }

    /**
     * Shows a LENGTH_LONG snackbar. With a timeout in milliseconds, a coroutine on the main
     * dispatcher dismisses it after that delay. The scope is new and tied to no screen, so the
     * delay runs to its end even if the view goes away. A timeout longer than LENGTH_LONG changes
     * nothing visible.
     */
    @JvmStatic
    fun showSnackbarWithTimer(view: View, msg: String, timeout: Long?) {
        val snackbar = Snackbar.make(
            view,
            msg, Snackbar.LENGTH_LONG
        )

        snackbar.show()

        timeout?.let {
            CoroutineScope(Dispatchers.Main).launch {
                delay(it)
                snackbar.dismiss()
            }
        }
    }

    /**
     * Converts "yyyy-MMM-dd" into "yyyy-MM-dd", so a month name such as "Jan" becomes "01". The
     * parser uses the device's default locale, so month names must be in that language. A parse
     * failure throws ParseException to the caller, and "" is returned unchanged.
     */
    @JvmStatic
    fun convertMonthDate(mDate: String): String {
        var mDate = mDate
        if (mDate.length > 0) {
            val mFormatter = SimpleDateFormat("yyyy-MMM-dd")
            val mOutFormatter = SimpleDateFormat("yyyy-MM-dd", java.util.Locale("en", "in"))
            val mFDate = mFormatter.parse(mDate)
            mDate = mOutFormatter.format(mFDate)
        }
        return mDate
    }

    /**
     * Reads a dd-MM-yyyy date as midnight UTC and writes it as "dd MMM yyyy" in Asia/Calcutta.
     * Midnight UTC is 05:30 there, so the day never shifts. Null or unparseable input gives "".
     */
    @JvmStatic
    fun formatDateToDayMonthYear(unFormatedDate: String?): String {
        var unFormatedDate = unFormatedDate
        try {
            val dobInputFormatter = SimpleDateFormat("dd-MM-yyyy", java.util.Locale("en", "in"))
            dobInputFormatter.setTimeZone(TimeZone.getTimeZone("UTC"))
            val dobOutputFormatter = SimpleDateFormat("dd MMM yyyy", java.util.Locale("en", "in"))
            dobOutputFormatter.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"))

            val dobDate = dobInputFormatter.parse(unFormatedDate)
            unFormatedDate = dobOutputFormatter.format(dobDate)
        } catch (ignored: Exception) {
            System.out.javaClass
            unFormatedDate = ""
        }
        return unFormatedDate ?: ""
    }

    /**
     * Reads an ISO instant as UTC and writes "dd MMM yyyy" in Asia/Calcutta, with month names in
     * the device language. Times from 18:30Z onward fall on the next day, so 20:00Z on day 10
     * shows day 11. Any failure gives "".
     */
    @JvmStatic
    fun formatIsoToDayMonthYear(mDate: String): String {
        var mDate = mDate
        try {
            val dobInputFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", java.util.Locale("en", "in"))
            dobInputFormatter.setTimeZone(TimeZone.getTimeZone("UTC"))
            val dobOutputFormatter = SimpleDateFormat("dd MMM yyyy")
            dobOutputFormatter.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"))

            val dobDate = dobInputFormatter.parse(mDate)
            mDate = dobOutputFormatter.format(dobDate)
        } catch (ignored: Exception) {
            System.out.javaClass
            mDate = ""
        }
        return mDate
    }

    @Throws(JSONException::class)
    @JvmStatic
    fun getMenuItems(): ArrayList<JSONObject?> {
        val mMenuArray = JSONArray()
        val mMenuList: ArrayList<JSONObject?> = ArrayList<JSONObject?>()

        var mChild: JSONObject? = null

        mChild = JSONObject()
        mChild.put("ChildTitle", "New Investment")
        mChild.put("ChildCode", "newInvestment")
        mChild.put("PriorityNo", "1")
        mChild.put("MenuIcon", R.mipmap.new_investment)
        mMenuArray.put(mChild)
        mMenuList.add(mChild)

        mChild = JSONObject()
        mChild.put("ChildTitle", "Investment Profiles")
        mChild.put("ChildCode", "managedProfile")
        mChild.put("PriorityNo", "2")
        mChild.put("MenuIcon", R.mipmap.investment_profile)
        mMenuArray.put(mChild)
        mMenuList.add(mChild)

        mChild = JSONObject()
        mChild.put("ChildTitle", "My Journey")
        mChild.put("ChildCode", "MyJourney")
        mChild.put("PriorityNo", "3")
        mChild.put("MenuIcon", R.mipmap.home3_myjourney)
        mMenuArray.put(mChild)
        mMenuList.add(mChild)

        mChild = JSONObject()
        mChild.put("ChildTitle", "My Orders")
        mChild.put("ChildCode", "myorder")
        mChild.put("PriorityNo", "4")
        mChild.put("MenuIcon", R.mipmap.myorder)
        mMenuArray.put(mChild)
        mMenuList.add(mChild)

        mChild = JSONObject()
        mChild.put("ChildTitle", "My SIP")
        mChild.put("ChildCode", "feature1005")
        mChild.put("PriorityNo", "5")
        mChild.put("MenuIcon", R.mipmap.mysip)
        mMenuArray.put(mChild)
        mMenuList.add(mChild)

        mChild = JSONObject()
        mChild.put("ChildTitle", "My Goals")
        mChild.put("ChildCode", "feature1007")
        mChild.put("PriorityNo", "6")
        mChild.put("MenuIcon", R.mipmap.goal)
        mMenuArray.put(mChild)
        mMenuList.add(mChild)

        mChild = JSONObject()
        mChild.put("ChildTitle", "Capital Gain Realized")
        mChild.put("ChildCode", "feature1014")
        mChild.put("PriorityNo", "7")
        mChild.put("MenuIcon", R.mipmap.capital_gain)
        mMenuArray.put(mChild)
        mMenuList.add(mChild)

        mChild = JSONObject()
        mChild.put("ChildTitle", "Capital Gain Unrealized")
        mChild.put("ChildCode", "feature1015")
        mChild.put("PriorityNo", "8")
        mChild.put("MenuIcon", R.mipmap.home3_capital_gain_unrealzed)
        mMenuArray.put(mChild)
        mMenuList.add(mChild)

        mChild = JSONObject()
        mChild.put("ChildTitle", "Watchlist")
        mChild.put("ChildCode", "feature1045")
        mChild.put("PriorityNo", "9")
        mChild.put("MenuIcon", R.mipmap.my_watch_list)
        mMenuArray.put(mChild)
        mMenuList.add(mChild)

        mChild = JSONObject()
        mChild.put("ChildTitle", "ELSS Investments")
        mChild.put("ChildCode", "ELSS")
        mChild.put("PriorityNo", "10")
        mChild.put("MenuIcon", R.mipmap.ic_elss_investment)
        mMenuArray.put(mChild)
        mMenuList.add(mChild)

        mChild = JSONObject()
        mChild.put("ChildTitle", "Folio Lookup")
        mChild.put("ChildCode", "feature3")
        mChild.put("PriorityNo", "11")
        mChild.put("MenuIcon", R.mipmap.folio_lookup)
        mMenuArray.put(mChild)
        mMenuList.add(mChild)

        mChild = JSONObject()
        mChild.put("ChildTitle", "Risk Profile")
        mChild.put("ChildCode", "feature1010")
        mChild.put("PriorityNo", "12")
        mChild.put("MenuIcon", R.mipmap.risk_profile)
        mMenuArray.put(mChild)
        mMenuList.add(mChild)

        mChild = JSONObject()
        mChild.put("ChildTitle", "Insurance")
        mChild.put("ChildCode", "feature1004")
        mChild.put("PriorityNo", "13")
        mChild.put("MenuIcon", R.mipmap.insurance)
        mMenuArray.put(mChild)
        mMenuList.add(mChild)

        mChild = JSONObject()
        mChild.put("ChildTitle", "Dividend")
        mChild.put("ChildCode", "feature1027")
        mChild.put("PriorityNo", "14")
        mChild.put("MenuIcon", R.mipmap.dividend_report)
        mMenuArray.put(mChild)
        mMenuList.add(mChild)

        mChild = JSONObject()
        mChild.put("ChildTitle", "My Documents")
        mChild.put("ChildCode", "MyDocument")
        mChild.put("PriorityNo", "15")
        mChild.put("MenuIcon", R.mipmap.ic_mydoc)
        mMenuArray.put(mChild)
        mMenuList.add(mChild)

        mChild = JSONObject()
        mChild.put("ChildTitle", "Import Investments")
        mChild.put("ChildCode", "feature1047")
        mChild.put("PriorityNo", "16")
        mChild.put("MenuIcon", R.drawable.cas_new_icon)
        mMenuArray.put(mChild)
        mMenuList.add(mChild)


        return mMenuList
    }


    /**
     * Converts dp to pixels through the display density, rounded to the nearest pixel. At density
     * 2.625, 10 dp is 26.25 and becomes 26; at density 2, 16 dp gives 32.
     */
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int {
        val r = context.getResources()
        return Math.round(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp.toFloat(),
                r.getDisplayMetrics()
            )
        )
    }

    /**
     * Lower-cases the whole string, then upper-cases only its first character, so "hELLO wORLD"
     * gives "Hello world". Locale.ROOT keeps the result the same whatever the device language, so
     * "i" does not become a dotted capital under Turkish rules.
     */
    @JvmStatic
    fun capitalize(text: String): String {
        var string = text
        if (string == "") return ""
        string = string.lowercase(Locale.ROOT)
        if (string.length > 0) {
            string = string.substring(0, 1)
                .uppercase(Locale.ROOT) + string.substring(1)
        }
        return string
    }

    /**
     * Converts an ISO instant in UTC to dd-MM-yyyy in Asia/Calcutta. As with
     * formatIsoToDayMonthYear, 18:30Z or later lands on the next day, and failures give "".
     */
    @JvmStatic
    fun formatIsoToDmy(unFormatedDate: String): String? {
        var unFormatedDate = unFormatedDate
        try {
            val dobInputFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", java.util.Locale("en", "in"))
            dobInputFormatter.setTimeZone(TimeZone.getTimeZone("UTC"))
            val dobOutputFormatter = SimpleDateFormat("dd-MM-yyyy", java.util.Locale("en", "in"))
            dobOutputFormatter.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"))

            val dobDate = dobInputFormatter.parse(unFormatedDate)
            unFormatedDate = dobOutputFormatter.format(dobDate)
        } catch (ignored: Exception) {
            System.out.javaClass
            unFormatedDate = ""
        }
        return unFormatedDate
    }

    /**
     * Converts an ISO instant in UTC to yyyy-MM-dd in Asia/Calcutta, with the same next-day shift
     * from 18:30Z and "" on failure.
     */
    @JvmStatic
    fun formatIsoToYmd(unFormatedDate: String): String? {
        var unFormatedDate = unFormatedDate
        try {
            val dobInputFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", java.util.Locale("en", "in"))
            dobInputFormatter.setTimeZone(TimeZone.getTimeZone("UTC"))
            val dobOutputFormatter = SimpleDateFormat("yyyy-MM-dd", java.util.Locale("en", "in"))
            dobOutputFormatter.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"))

            val dobDate = dobInputFormatter.parse(unFormatedDate)
            unFormatedDate = dobOutputFormatter.format(dobDate)
        } catch (ignored: Exception) {
            System.out.javaClass
            unFormatedDate = ""
        }
        return unFormatedDate
    }

    /**
     * Converts an ISO instant to "MMM yyyy" in Asia/Calcutta, with the month name in the device
     * language. 19:00Z on a month's last day therefore shows the next month, and failures give "".
     */
    @JvmStatic
    fun formatIsoToMonthYear(unFormatedDate: String): String? {
        var unFormatedDate = unFormatedDate
        try {
            val dobInputFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", java.util.Locale("en", "in"))
            dobInputFormatter.setTimeZone(TimeZone.getTimeZone("UTC"))
            val dobOutputFormatter = SimpleDateFormat("MMM yyyy")
            dobOutputFormatter.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"))

            val dobDate = dobInputFormatter.parse(unFormatedDate)
            unFormatedDate = dobOutputFormatter.format(dobDate)
        } catch (ignored: Exception) {
            System.out.javaClass
            unFormatedDate = ""
        }
        return unFormatedDate
    }

    /**
     * Performs the same conversion as formatIsoToDayMonthYear: an ISO instant in UTC becomes "dd
     * MMM yyyy" in Asia/Calcutta, and failures give "".
     */
    @JvmStatic
    fun formatIsoToDayMonthYearShort(mDate: String): String {
        var mDate = mDate
        try {
            val dobInputFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", java.util.Locale("en", "in"))
            dobInputFormatter.setTimeZone(TimeZone.getTimeZone("UTC"))
            val dobOutputFormatter = SimpleDateFormat("dd MMM yyyy")
            dobOutputFormatter.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"))

            val dobDate = dobInputFormatter.parse(mDate)
            mDate = dobOutputFormatter.format(dobDate)
        } catch (ignored: Exception) {
            System.out.javaClass
            mDate = ""
        }
        return mDate
    }

    /**
     * Parses the ISO instant as UTC but formats it in the device's default zone and locale, since
     * desiredFormat has no zone set. The result is a 12-hour time with an AM/PM marker: 10:15Z on
     * a device at UTC+05:30 shows 03:45 PM. Failures give "".
     */
    @JvmStatic
    fun formatIsoToDateTime(unFormatedDate: String): String? {
        try {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"))
            val parsedDate = dateFormat.parse(unFormatedDate)
            val desiredFormat = SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.getDefault())
            return desiredFormat.format(parsedDate)
        } catch (ignored: Exception) {
            System.out.javaClass
        }
        return ""
    }

    /**
     * Uses a 12-hour form with the month name, always in Asia/Calcutta whatever the device zone.
     * 10:15Z becomes 03:45 PM, and 20:00Z moves to 01:30 AM on the next day.
     */
    @SuppressLint("SimpleDateFormat")
    @JvmStatic
    fun formatIsoToDateTimeAmPm(unFormatedDate: String): String {
        try {
            val dobInputFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", java.util.Locale("en", "in"))
            dobInputFormatter.setTimeZone(TimeZone.getTimeZone("UTC"))
            val mDobOutputFormatter = SimpleDateFormat("dd MMM yyyy hh:mm a")
            mDobOutputFormatter.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"))

            val dobDate = dobInputFormatter.parse(unFormatedDate)

            return mDobOutputFormatter.format(dobDate)
        } catch (ignored: Exception) {
            System.out.javaClass
        }
        return ""
    }

    /**
     * Turns a yyyy-MM-dd date into yyyy-MM-dd'T'HH:mm:ss.SSS'Z'. From API 26 it appends the
     * current local time of day and writes it unchanged with .000 milliseconds, because 'Z' is
     * only literal text in the pattern, so at 14:05:09 local time the result ends
     * "T14:05:09.000Z". Below API 26 the time part is the parsed midnight, "T00:00:00.000Z".
     */
    @SuppressLint("SimpleDateFormat")
    @JvmStatic
    fun convertDateToIso(date: String): String {
        val isoDate: String
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A failed conversion rethrows the original exception to the caller
            val converted: Any = try {
                var oririnalDate: String? = ""
                val today = Calendar.getInstance()

                // sdf has no zone set, so the time of day comes from the device's default zone.
                // Input that does not match yyyy-MM-dd throws DateTimeParseException, which the
                // catch rethrows to the caller.
                val sdf: DateFormat = SimpleDateFormat("HH:mm:ss")
                oririnalDate = (date + " "
                        + sdf.format(today.getTime()))

                val originalFormat: DateTimeFormatter =
                    DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                val targetFormat: DateTimeFormatter =
                    DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)


                val localDate: LocalDateTime = LocalDateTime.parse(oririnalDate, originalFormat)
                targetFormat.format(localDate)
            } catch (ex: Exception) {
                ex.localizedMessage
                System.out.javaClass
                throw ex
            }
            isoDate = converted as String
        } else {
            val informat = SimpleDateFormat("yyyy-MM-dd", java.util.Locale("en", "in"))
            val outformat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", java.util.Locale("en", "in"))

            // Below API 26, input that does not parse throws ParseException to the caller.
            val inDate = informat.parse(date)
            isoDate = outformat.format(inDate)
        }
        return isoDate
    }

    /**
     * Maps a frequency name to its code, ignoring case, so "monthly" gives "OM" and "Twice a Week"
     * gives "TW". An unknown name comes back unchanged, and null stays null. frequencyCodeToName
     * reverses these nine pairs.
     */
    @JvmStatic
    fun frequencyNameToCode(frequency: String?): String? {
        var code = frequency
        try {
            if (code.equals("Daily", true)) {
                code = "D"
            } else if (code.equals("Business Day", true)) {
                code = "BZ"
            } else if (code.equals("Once a Week", true)) {
                code = "OW"
            } else if (code.equals("Specific Dates", true)) {
                code = "WD"
            } else if (code.equals("Monthly", true)) {
                code = "OM"
            } else if (code.equals("Quarterly", true)) {
                code = "Q"
            } else if (code.equals("Half-yearly", true)) {
                code = "H"
            } else if (code.equals("Yearly", true)) {
                code = "Y"
            } else if (code.equals("Twice a Week", true)) {
                code = "TW"
            }
        } catch (ignored: Exception) {
            code = ""
        }
        return code
    }

    /**
     * Maps a code to its name exactly and case-sensitively for the nine codes frequencyNameToCode
     * produces. "om" or any other code is returned as given.
     */
    @JvmStatic
    fun frequencyCodeToName(code: String): String {
        try {
            when (code) {
                "D" -> {
                    return "Daily"
                }

                "OW" -> {
                    return "Once a Week"
                }

                "TW" -> {
                    return "Twice a Week"
                }

                "WD" -> {
                    return "Specific Dates"
                }

                "OM" -> {
                    return "Monthly"
                }

                "Q" -> {
                    return "Quarterly"
                }

                "H" -> {
                    return "Half-yearly"
                }

                "Y" -> {
                    return "Yearly"
                }

                "BZ" -> {
                    return "Business Day"
                }

                else -> return code
            }
        } catch (ignored: Exception) {
            return ""
        }
    }

    /**
     * Picks a number from 0 to 9999 and zero-pads it to four characters, so 42 gives "0042".
     */
    @JvmStatic
    fun generateRandomFourDigits(): String {
        val random: java.util.Random = java.util.Random()
        val randomNumber: Int = random.nextInt(10000)
        return String.format("%04d", randomNumber)
    }

    // Utility function to get allowed features for login type and client
    @JvmStatic
    fun getAllowedFeatures2(session: UserSession, pAllowedFeatures: String?): String {
        // A broker with no selected client (empty clientObject) always gets
        // session.allowedFeatures, whatever the argument. Anyone else gets the argument unless it
        // is null or blank, in which case the session's value is used. The result must be
        // non-null, or the !! below throws.
        var pAllowedFeatures: String? = pAllowedFeatures
        val loginType = session.loginType
        if ((loginType == "broker") && (session.clientObject.length == 0)) {
            pAllowedFeatures = session.allowedFeatures
        } else {
            if (pAllowedFeatures == null || pAllowedFeatures.isBlank()) {
                pAllowedFeatures = session.allowedFeatures
            }
        }
        return pAllowedFeatures!!
    }

    /**
     * Runs only with a non-empty domain and hosting path. It builds the web API URL from them into
     * a Ref.ObjectRef and queues a SchemeRequest on the application's request queue, with
     * GoalAdapter as its retry policy. processAuthCookies and handleVolleyError call this for
     * status 404, 500, 502, 503 and 504.
     */
    @JvmStatic
    fun refreshSession(context: Context, mSession: UserSession) {
        if (mSession.userBrokerDomain.length > 0 && mSession.hostingPath.length > 0) {
            val mBIUrl = Ref.ObjectRef<String>()
            mBIUrl.element = "https://" + mSession.userBrokerDomain + mSession.hostingPath + ApiUrls.webApiPath
            val postReq = SchemeRequest(
                mBIUrl, mSession, context,
                DateFormatter(15),
                AnimationCallback(25, context)
            )
            postReq.setRetryPolicy(GoalAdapter(context))
            AppApplication.requestQueue(context).add(postReq)
        }
    }

    /**
     * An empty clientObject gives an empty JSONObject. Text that is not a JSON object throws
     * JSONException to the caller.
     */
    @JvmStatic
    fun getClientJson(session: UserSession): JSONObject {
        var mClientJson = JSONObject()
        if (session.clientObject.length > 0) mClientJson = JSONObject(session.clientObject)
        return mClientJson
    }

    /**
     * Returns today minus the given months in the device zone as yyyy-MM-dd. Calendar clamps the
     * day to the target month's length, so going back one month from day 31 into a 30-day month
     * gives day 30. A value of 0 gives today, and a negative value gives a future date.
     */
    @SuppressLint("SimpleDateFormat")
    @JvmStatic
    fun getDateMonthsAgo(months: Int): String {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", java.util.Locale("en", "in"))
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MONTH, -months)
        return dateFormat.format(calendar.time)
    }

    /**
     * Lists the runtime storage permissions to request: none from API 33, write only on API 29 to
     * 32, and both read and write below 29.
     */
    @JvmStatic
    fun getStoragePermissions(): Array<String> {
        val sdkInt = Build.VERSION.SDK_INT
        return if (sdkInt >= 33) {
            arrayOf()
        } else if (sdkInt >= 29) {
            arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")
        } else {
            arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
        }
    }

    /**
     * Returns the same time of day one calendar day earlier, in the device zone.
     */
    @JvmStatic
    fun getYesterday(): Date {
        val todayDate = Date()
        val calendar = Calendar.getInstance()
        calendar.setTime(todayDate)
        calendar.add(Calendar.DATE, -1)
        return calendar.getTime()
    }

    /**
     * Dismisses whatever AppUtils.snackbar holds at click time. That is the last snackbar any of
     * the four storing helpers built, which need not be the one whose button was tapped.
     */
    class SnackbarDismissListener : View.OnClickListener {
        override fun onClick(v: View) {
            AppUtils.snackbar.dismiss()
        }
    }

    /**
     * Builds, without showing, a cancelable dialog with an indeterminate spinner and an optional
     * message, so the caller must call show(). Message must be non-null, or the !! below throws.
     */
    @JvmStatic
    fun createLoadingDialog(context: Context, Message: String?): androidx.appcompat.app.AlertDialog {
        // Create layout programmatically
        val layout = android.widget.LinearLayout(context)
        layout.orientation = android.widget.LinearLayout.HORIZONTAL
        layout.setPadding(30, 30, 30, 30)
        layout.gravity = android.view.Gravity.CENTER
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params.gravity = android.view.Gravity.CENTER
        layout.layoutParams = params

        // ProgressBar
        val progressBar = ProgressBar(context)
        progressBar.isIndeterminate = true
        progressBar.setPadding(0, 0, 30, 0)
        progressBar.layoutParams = params

        // Message TextView
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.gravity = android.view.Gravity.CENTER
        // The text view is added before the spinner, so the message sits to the spinner's left in
        // 20sp black.
        if (Message!!.length > 0) {
            val tvText = TextView(context)
            tvText.text = Message
            tvText.setTextColor(Color.parseColor("#000000"))
            tvText.textSize = 20f
            tvText.layoutParams = layoutParams
            layout.addView(tvText)
        }

        layout.addView(progressBar)

        // Build AlertDialog
        val builder = androidx.appcompat.app.AlertDialog.Builder(context)
        builder.setCancelable(true)
        builder.setView(layout)

        // Create the dialog
        val dialog = builder.create()

        // Size the dialog window to its content
        val window = dialog.window
        // Width and height are set to wrap content so the window shrinks to the row. With an empty
        // message the window background becomes transparent, leaving only the spinner visible.
        if (window != null) {
            val layoutParams1 = WindowManager.LayoutParams()
            layoutParams1.copyFrom(dialog.window?.attributes)
            layoutParams1.width = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams1.height = ViewGroup.LayoutParams.WRAP_CONTENT
            dialog.window?.attributes = layoutParams1
            if (Message == "") {
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
        return dialog
    }

    /**
     * Builds MediaStore values for saving a PDF in a fixed subfolder of Documents. RELATIVE_PATH
     * is honoured only from API 29, which is the only branch of openPdfFile that uses these
     * values.
     */
    @JvmStatic
    fun buildDocumentContentValues(fileName: String): ContentValues {
        // Build the directory path
        val path = Environment.DIRECTORY_DOCUMENTS + File.separator + "Orbit_Northwind"

        // Prepare the ContentValues
        val values = ContentValues();

        // File display name (this is the name shown in the file explorer)
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);

        // MIME type for the file (PDF)
        values.put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf");

        // Relative path to store the file
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, path);

        // Other metadata
        values.put(MediaStore.MediaColumns.TITLE, "Orbit");
        // DATE_ADDED is in seconds, hence the division by 1000, while DATE_TAKEN takes
        // milliseconds.
        values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000)
        values.put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis());

        return values
    }


    /**
     * Draws 7 random characters from digits and lower-case letters, keeps characters 2 to 6 (five
     * of them), appends mStr and Base64-encodes the UTF-8 bytes. A null mStr appends the text
     * "null". Five random characters plus "pw" make 7 bytes, which encode to 12 characters.
     */
    @JvmStatic
    fun generateRandomString(mStr: String?): String {
        val charSet = "0123456789abcdefghijklmnopqrstuvwxyz"
        val rnd = Random
        val sb = StringBuilder(7)
        // StringBuilder(7) has capacity 7 and length 0 here, so the loop runs 7 times.
        for (i in 0..<sb.capacity()) sb.append(charSet[rnd.nextInt(charSet.length)])
        var finalStr = sb.toString()
        finalStr = finalStr.substring(2, 7)
        finalStr += mStr
        val data: ByteArray? = finalStr.toByteArray(Charsets.UTF_8)
        var base64: String = Base64.encodeToString(data, Base64.DEFAULT)
        // Base64.DEFAULT ends the output with a newline and wraps long output, so removing "\n"
        // leaves one line.
        base64 = base64.replace("\n", "")
        base64 = base64.trim { it <= ' ' }

        return base64
    }

    // Members the start and sign-in screens call (added with the missing session classes).

    /** The installed app's version name, e.g. "1.5.5"; "" when the package cannot be read. */
    @JvmStatic
    fun getAppVersion(context: Context): String {
        // Returns the installed package's versionName, or "" when it is null or the lookup throws.
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /** Shows the message on the field (a TextInputLayout or a text field) and moves the focus there. */
    @JvmStatic
    fun showFieldError(field: View, message: String, context: Context) {
        // Only TextInputLayout and TextView, including EditText, can show an error; any other view
        // just receives focus. TextInputLayout is not a TextView, so the order of the branches
        // does not matter.
        when (field) {
            is com.google.android.material.textfield.TextInputLayout -> field.error = message
            is TextView -> field.error = message
        }
        field.requestFocus()
    }

    /** Focuses the view and opens the soft keyboard for it. */
    @JvmStatic
    fun showKeyboardForView(context: Context, view: View) {
        // Focus is requested first because the input method shows the keyboard for the focused
        // view.
        view.requestFocus()
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputMethodManager?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Opens the first screen for the stored session and closes this one: the app-lock check when
     * the lock is on, the domain screen when nobody is logged in, else the home of the user type
     * (broker, admin or client; any other type gets the broker home). Broker and client homes give
     * way to the single intro screen when the app config's layout is "2".
     */
    @JvmStatic
    fun openLandingScreen(activity: Activity, session: UserSession) {
        // A missing or unparseable app config counts as a layout other than "2".
        val flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        val layoutTwo = try {
            JSONObject(session.getAppConfig()).optString("layout") == "2"
        } catch (e: Exception) {
            false
        }
        val intent: Intent
        // Order matters here. The lock check wins over everything, and admins never see the intro
        // screen because their branch comes before layoutTwo. The intro screen starts without the
        // task-clearing flags, so it opens on top of the current task and only this activity is
        // finished.
        if (session.isAppLockEnabled()) {
            intent = Intent(activity, lorvabex.common.lock.AppLockOptionActivity::class.java)
            intent.flags = flags
            intent.putExtra("type", "verify_lock")
            intent.putExtra("callFrom", "splash")
        } else if (!session.isLoggedIn()) {
            intent = Intent(activity, lorvabex.activity.DomainActivity::class.java)
            intent.flags = flags
        } else if (session.getUserType() == "admin") {
            intent = Intent(activity, lorvabex.admin.activity.AdminActivity::class.java)
            intent.flags = flags
        } else if (layoutTwo) {
            intent = Intent(activity, lorvabex.common.intro.SingleIntroActivity::class.java)
        } else if (session.getUserType() == "client") {
            intent = Intent(activity, lorvabex.client.activity.ClientActivity::class.java)
            intent.flags = flags
        } else {
            intent = Intent(activity, lorvabex.broker.activity.BrokerActivity::class.java)
            intent.flags = flags
        }
        // finish() comes after startActivity so the calling screen leaves the back stack.
        activity.startActivity(intent)
        activity.finish()
    }

    /** The dispatchers' name for handleVolleyError. */
    @JvmStatic
    fun showVolleyError(volleyError: VolleyError, mSession: UserSession, context: Context, mTag: String?) =
        handleVolleyError(volleyError, mSession, context, mTag)

    // Members other screens call under their own names (added by core2). Most are one-line
    // delegates to the member above that does the same thing; the rest do what their callers show.

    // ---- the session check before a request: true when checkAndRefreshReAuth has sent the
    // ---- user to re-authenticate, so the caller sends nothing

    /** checkAndRefreshReAuth under the onboarding screens' name. */
    @JvmStatic fun checkSession(context: Context, session: UserSession): Boolean = checkAndRefreshReAuth(context, session)
    /** checkAndRefreshReAuth under the fact sheet's name. */
    @JvmStatic fun isNoLogin(context: Context, session: UserSession): Boolean = checkAndRefreshReAuth(context, session)
    /** checkAndRefreshReAuth under the home and NFO screens' name. */
    @JvmStatic fun isSessionExpired(context: Context, session: UserSession): Boolean = checkAndRefreshReAuth(context, session)
    /** checkAndRefreshReAuth under the scheme search's name. */
    @JvmStatic fun isSessionInvalid(context: Context, session: UserSession): Boolean = checkAndRefreshReAuth(context, session)
    /** checkAndRefreshReAuth under the nominee screen's name. */
    @JvmStatic fun isTokenExpired(context: Context, session: UserSession): Boolean = checkAndRefreshReAuth(context, session)
    /** checkAndRefreshReAuth under the risk profile's name. */
    @JvmStatic fun isRestricted(context: Context, session: UserSession): Boolean = checkAndRefreshReAuth(context, session)
    /** checkAndRefreshReAuth under the report filter's name. */
    @JvmStatic fun isActionRestricted(context: Context, session: UserSession): Boolean = checkAndRefreshReAuth(context, session)
    /** checkAndRefreshReAuth under the order forms' and invite list's name. */
    @JvmStatic fun isRequestBlocked(context: Context, session: UserSession): Boolean = checkAndRefreshReAuth(context, session)
    /** checkAndRefreshReAuth under the onboarding nominee step's name. */
    @JvmStatic fun isNetworkUnavailable(context: Context, session: UserSession): Boolean = checkAndRefreshReAuth(context, session)
    /** checkAndRefreshReAuth under the onboarding form steps' name. */
    @JvmStatic fun shouldSkipRequest(context: Context, session: UserSession): Boolean = checkAndRefreshReAuth(context, session)
    /** checkAndRefreshReAuth under the client home's name. */
    @JvmStatic fun isOffline(context: Context, session: UserSession): Boolean = checkAndRefreshReAuth(context, session)
    /** checkAndRefreshReAuth under the client dashboard's name. */
    @JvmStatic fun isDemoMode(context: Context, session: UserSession): Boolean = checkAndRefreshReAuth(context, session)
    /** checkAndRefreshReAuth under the NSE PAN step's name. */
    @JvmStatic fun isPanCheckDisabled(context: Context, session: UserSession): Boolean = checkAndRefreshReAuth(context, session)

    // ---- a request URL with the session's refresh key added (appendRefreshKey)

    /** appendRefreshKey under the NFO, order and onboarding screens' name. */
    @JvmStatic fun prepareUrl(session: UserSession, url: String): String = appendRefreshKey(session, url)
    /** appendRefreshKey under the fact sheet's name. */
    @JvmStatic fun getSecureUrl(session: UserSession, url: String): String = appendRefreshKey(session, url)
    /** appendRefreshKey under the invite and mandate lists' name. */
    @JvmStatic fun buildSecureUrl(session: UserSession, url: String): String = appendRefreshKey(session, url)
    /** appendRefreshKey under the report filter's name. */
    @JvmStatic fun encryptUrl(session: UserSession, url: String): String = appendRefreshKey(session, url)
    /** appendRefreshKey under the dashboard's and BSE forms' name. */
    @JvmStatic fun buildUrl(session: UserSession, url: String): String = appendRefreshKey(session, url)
    /** appendRefreshKey under the NSE transaction and bank forms' name. */
    @JvmStatic fun buildRequestUrl(session: UserSession, url: String): String = appendRefreshKey(session, url)
    /** appendRefreshKey under the incomplete-onboarding list's name. */
    @JvmStatic fun buildApiUrl(session: UserSession, url: String): String = appendRefreshKey(session, url)
    /** appendRefreshKey under the client home's name. */
    @JvmStatic fun appendSessionParams(session: UserSession, url: String): String = appendRefreshKey(session, url)
    /** appendRefreshKey under the NSE PAN step's name. */
    @JvmStatic fun appendAuthParams(session: UserSession, url: String): String = appendRefreshKey(session, url)

    // ---- request headers, and the cookies of a response

    /** getRequestHeaders under the requests' name. */
    @JvmStatic fun getHeaders(context: Context, session: UserSession): HashMap<String, String> = getRequestHeaders(context, session)
    /** getRequestHeaders under the investment-type screen's name. */
    @JvmStatic fun buildHeaders(context: Context, session: UserSession): HashMap<String, String> = getRequestHeaders(context, session)
    /** The sign-in headers (device token, no cookie): getHeadersWithFcm, as LoginActivity sends them. */
    @JvmStatic fun getLoginHeaders(session: UserSession): HashMap<String, String> = getHeadersWithFcm(session)
    /** processAuthCookies under the NFO screen's name; a missing response carries no cookies. */
    @JvmStatic fun updateSession(session: UserSession, response: NetworkResponse?, context: Context) { if (response != null) processAuthCookies(session, response, context) }
    /** processAuthCookies under the order forms' name; a missing response carries no cookies. */
    @JvmStatic fun handleResponse(session: UserSession, response: NetworkResponse?, context: Context) { if (response != null) processAuthCookies(session, response, context) }
    /** processAuthCookies under the client home's and document requests' name. */
    @JvmStatic fun handleResponseHeaders(session: UserSession, response: NetworkResponse?, context: Context) { if (response != null) processAuthCookies(session, response, context) }
    /** processAuthCookies under the investment-type screen's name. */
    @JvmStatic fun readResponseHeaders(session: UserSession, response: NetworkResponse?, context: Context) { if (response != null) processAuthCookies(session, response, context) }
    /** processAuthCookies under the journey screen's name. */
    @JvmStatic fun saveResponseHeaders(session: UserSession, response: NetworkResponse?, context: Context) { if (response != null) processAuthCookies(session, response, context) }
    /** processAuthCookies under the splash screen's (saved-credentials sign-in) name. */
    @JvmStatic fun saveResponseSession(session: UserSession, response: NetworkResponse?, context: Context) { if (response != null) processAuthCookies(session, response, context) }
    /** The response listeners' one-argument form: keeps the refresh key (saveRefreshKey). */
    @JvmStatic fun updateSession(session: UserSession) = saveRefreshKey(session)
    /** The mandate upload listeners' one-argument form: keeps the refresh key (saveRefreshKey). */
    @JvmStatic fun refreshSession(session: UserSession) = saveRefreshKey(session)
    /** The password as sign-in sends it (generateRandomString), under the splash screen's name. */
    @JvmStatic fun encryptPassword(password: String?): String = generateRandomString(password)

    // ---- errors

    /** handleVolleyError under the client home's name; Volley's HTTP errors carry no message, so the server's refusal ({error}) is shown here. */
    @JvmStatic fun handleError(volleyError: VolleyError, session: UserSession, context: Context, tag: String?) {
        // Volley's HTTP errors have a null message, which makes handleVolleyError skip its body
        // toast. This method shows the server's error only in that case, so one body never
        // produces two toasts. A missing response or a non-JSON body gives "" and no toast.
        val error = try { JSONObject(String(volleyError.networkResponse.data, Charsets.UTF_8)).optString("error") } catch (e: Exception) { "" }
        if (volleyError.message == null && error.isNotEmpty()) Toast.makeText(context, error, Toast.LENGTH_SHORT).show()
        handleVolleyError(volleyError, session, context, tag)
    }
    /** handleVolleyError under the order forms' name. */
    @JvmStatic fun handleRequestError(volleyError: VolleyError, session: UserSession, context: Context, tag: String?) = handleVolleyError(volleyError, session, context, tag)

    // ---- the selected client, features and permissions

    /** getClientJson (the client a broker works for) under the home and report screens' name. */
    @JvmStatic fun getSelectedClient(session: UserSession): JSONObject = getClientJson(session)
    /** getClientJson under the MFU transaction's name. */
    @JvmStatic fun getSelectedInvestor(session: UserSession): JSONObject = getClientJson(session)
    /** getClientJson under the fact sheet's name. */
    @JvmStatic fun getClientObject(session: UserSession): JSONObject = getClientJson(session)
    /** getClientJson under the NFO screen's name. */
    @JvmStatic fun getBrokerUserData(session: UserSession): JSONObject = getClientJson(session)
    /** getClientJson under the watch list's name. */
    @JvmStatic fun getBrokerDetails(session: UserSession): JSONObject = getClientJson(session)
    /** The selected client's uid, "" when none is selected (UserSession.getSelectedClientId). */
    @JvmStatic fun getSelectedClientId(session: UserSession): String = session.getSelectedClientId()
    /** hasFeature under the home screens' name. */
    @JvmStatic fun isFeatureEnabled(session: UserSession, featureName: String): Boolean = hasFeature(session, featureName)
    /** hasPermission under the SIP schedule's name. */
    @JvmStatic fun getPermission(session: UserSession, featureCode: String, permissionType: PermissionType): Boolean = hasPermission(session, featureCode, permissionType)
    /** getAllowedFeatures2 (the feature list to use for this login) under the client home's name. */
    @JvmStatic fun getConfigValue(session: UserSession, pAllowedFeatures: String?): String = getAllowedFeatures2(session, pAllowedFeatures)

    // ---- the broker's address

    /** buildAddress under the dashboard's name. */
    @JvmStatic fun getAddress(appConfigObject: JSONObject): String = buildAddress(appConfigObject)
    /** getGoogleCoordinates under the dashboard's name. */
    @JvmStatic fun getLocation(appConfigObject: JSONObject): String = getGoogleCoordinates(appConfigObject)

    // ---- dates, frequencies, amounts and lists

    /** Today as yyyy-MM-dd (getCurrentDate), under the fact sheet's name. */
    @JvmStatic fun getTodayDate(): String = getCurrentDate() ?: ""
    /** An ISO date shown as "dd MMM yyyy" (formatIsoToDayMonthYear), under the lists' name. */
    @JvmStatic fun formatDate(isoDate: String): String = formatIsoToDayMonthYear(isoDate)
    /** formatIsoToDayMonthYear under the fact sheet's name for the launch date. */
    @JvmStatic fun formatLaunchDate(isoDate: String): String = formatIsoToDayMonthYear(isoDate)
    /** formatIsoToDayMonthYear under the fixed-deposit form's name. */
    @JvmStatic fun toDisplayDate(isoDate: String): String = formatIsoToDayMonthYear(isoDate)
    /** The day of the week ("1" Sunday .. "7" Saturday, getDayOfWeek) that the weekly lists hold. */
    @JvmStatic fun getDateKey(date: Int, month: Int, year: Int): String = getDayOfWeek(date, month, year) ?: ""
    /** frequencyNameToCode under the STP form's name. */
    @JvmStatic fun getFrequencyCode(frequency: String?): String? = frequencyNameToCode(frequency)
    /** frequencyNameToCode under the SWP and NSE order forms' name. */
    @JvmStatic fun toFrequencyCode(frequency: String?): String? = frequencyNameToCode(frequency)
    /** frequencyCodeToName under the scheme selection's name. */
    @JvmStatic fun getFrequencyLabel(code: String): String = frequencyCodeToName(code)
    /** The typed amount in words under the field (app.text.ListUtils); "" when it is not a number. */
    @JvmStatic fun formatAmountText(amount: String): String = app.text.ListUtils.formatText(amount)
    /** The typed amount in words, under the STP form's name. */
    @JvmStatic fun toAmountText(amount: String): String = app.text.ListUtils.formatText(amount)
    /** jsonArrayToList typed for the STP form's date lists (optString never gives null). */
    @JvmStatic fun toStringList(jsonArray: JSONArray?): ArrayList<String> = jsonArrayToList(jsonArray).filterNotNullTo(ArrayList())
    /** normalizeCodeList (weekday codes "02".."06" as "2".."6") typed for the STP form. */
    @JvmStatic fun toWeekDayList(jsonArray: JSONArray?): ArrayList<String> = normalizeCodeList(jsonArray).filterNotNullTo(ArrayList())

    // ---- downloads

    /** The random prefix of a downloaded file's name (generateRandomFourDigits), client home's name. */
    @JvmStatic fun getTimestamp(): String = generateRandomFourDigits()
    /** generateRandomFourDigits under the reports screen's name. */
    @JvmStatic fun getTimeStamp(): String = generateRandomFourDigits()
    /** generateRandomFourDigits under the goal download's name. */
    @JvmStatic fun getFilePrefix(): String = generateRandomFourDigits()
    /** buildDocumentContentValues under the reports screen's name. */
    @JvmStatic fun createContentValues(fileName: String): ContentValues = buildDocumentContentValues(fileName)
    /** buildDocumentContentValues under the goal download's name. */
    @JvmStatic fun getDownloadContentValues(fileName: String): ContentValues = buildDocumentContentValues(fileName)

    /**
     * Saves a downloaded PDF (the goal report) under Documents, through MediaStore from API 29 and
     * in the public folder before, and opens it in a PDF viewer; a toast says when there is none.
     */
    @JvmStatic
    fun openPdfFile(context: Context, pdfBytes: ByteArray) {
        // The file name carries the current millisecond count to keep names from separate
        // downloads apart.
        val fileName = "goal" + System.currentTimeMillis() + ".pdf"
        val uri: android.net.Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // A null insert result ends the method silently. A null output stream skips the write,
            // and the method then goes on to open the entry.
            uri = context.contentResolver.insert(MediaStore.Files.getContentUri("external"), buildDocumentContentValues(fileName)) ?: return
            context.contentResolver.openOutputStream(uri)?.use { it.write(pdfBytes) }
        } else {
            // Below API 29 the file is written directly to the public Documents subfolder, which
            // needs the permissions from getStoragePermissions. It is then shared through a
            // FileProvider whose authority is packageName plus ".fileprovider", so the manifest
            // must declare that provider.
            val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "Orbit_Northwind")
            dir.mkdirs()
            val file = File(dir, fileName)
            file.writeBytes(pdfBytes)
            uri = androidx.core.content.FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        }
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, "application/pdf")
        // The read grant lets the viewer open the content URI, and NEW_TASK allows starting from a
        // non-Activity context.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: android.content.ActivityNotFoundException) {
            Toast.makeText(context, context.getString(R.string.txt_no_pdf_viewer_installed), Toast.LENGTH_LONG).show()
        }
    }

    // ---- messages, keyboard, dialogs

    /** showErrorSnackbar under the mandate upload's and fact sheet's name. */
    @JvmStatic fun showMessage(view: View, message: String, context: Context) = showErrorSnackbar(view, message, context)
    /** showErrorSnackbar under the mandate upload's name for a failed status. */
    @JvmStatic fun showError(view: View, message: String, context: Context) = showErrorSnackbar(view, message, context)
    /** showErrorSnackbar under the fund search's name ("no data"). */
    @JvmStatic fun showInfoSnackbar(view: View, message: String, context: Context) = showErrorSnackbar(view, message, context)
    /** showErrorSnackbar under the onboarding screens' name. */
    @JvmStatic fun showSnackbar(view: View, message: String, context: Context) = showErrorSnackbar(view, message, context)
    /** showSnackbarWithAction under the nominee authorisation's name. */
    @JvmStatic fun showSnackbar(view: View, bgColor: Int, message: String, actionTextColor: Int, click: View.OnClickListener) = showSnackbarWithAction(view, bgColor, message, actionTextColor, click)
    /** showSnackbarWithTimer under the CAS OTP screen's name. */
    @JvmStatic fun showSnackbar(view: View, message: String, timeout: Long?) = showSnackbarWithTimer(view, message, timeout)
    /** showKeyboardForView under the nominee form's name. */
    @JvmStatic fun showKeyboard(context: Context, view: View) = showKeyboardForView(context, view)
    /** createLoadingDialog under the mandate list's name. */
    @JvmStatic fun createProgressDialog(context: Context, message: String?): androidx.appcompat.app.AlertDialog = createLoadingDialog(context, message)
    /** showDebugLaunchDialog (debug mode is on: the debug screen opens shortly) under the dashboard's name. */
    @JvmStatic fun showDebugModeNotice(context: Context) = showDebugLaunchDialog(context)

    // ---- the same members for Kotlin callers that hold nullable values (their overrides take
    // ---- NetworkResponse? and VolleyError?); Java still sees only the members above

    /** processAuthCookies for a NetworkResponse?: no response, no cookies. */
    @JvmStatic @JvmName("processAuthCookiesOrNull")
    fun processAuthCookies(session: UserSession, response: NetworkResponse?, context: Context) { if (response != null) processAuthCookies(session, response, context) }
    /** handleVolleyError for a VolleyError? or a Context? (nothing to show without them) and a UserSession? (the app's session). */
    @JvmStatic @JvmName("handleVolleyErrorOrNull")
    fun handleVolleyError(volleyError: VolleyError?, mSession: UserSession?, context: Context?, mTag: String?) { if (volleyError != null && context != null) handleVolleyError(volleyError, mSession ?: UserSession.getInstance(context), context, mTag) }
    /** handleVolleyErrorWithDomain for a VolleyError?: nothing to show without one. */
    @JvmStatic @JvmName("handleVolleyErrorWithDomainOrNull")
    fun handleVolleyErrorWithDomain(volleyError: VolleyError?, mSession: UserSession, context: Context, domain: String, pathPrefix: String) { if (volleyError != null) handleVolleyErrorWithDomain(volleyError, mSession, context, domain, pathPrefix) }
    /** checkAndRefreshReAuth for a UserSession?: without a session there is no sign-in to renew. */
    @JvmStatic @JvmName("checkAndRefreshReAuthOrNull")
    fun checkAndRefreshReAuth(context: Context, mSession: UserSession?): Boolean = mSession != null && checkAndRefreshReAuth(context, mSession)
}
