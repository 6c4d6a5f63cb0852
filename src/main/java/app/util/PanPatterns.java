package app.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Small static helpers shared by many screens: the PAN pattern, date shifting and formatting,
 * amounts and short messages.
 */
public final class PanPatterns {

    /** A PAN: five letters, four digits, one letter (for example ABCDE1234F). */
    public static final Pattern pattern = Pattern.compile("[A-Z]{5}[0-9]{4}[A-Z]");

    private PanPatterns() {
    }

    public static Pattern getPanPattern() {
        return pattern;
    }

    public static Pattern panPattern() {
        return pattern;
    }

    /**
     * Parses date with inFormat, moves it forward by the given months and years (null counts as
     * 0) and prints it with outFormat. A SIP end date keeps the start's day of the month, e.g.
     * ("05-01-2025", +1 month) gives "05-02-2025". The last argument is not used. Text that does
     * not parse is returned as it is.
     */
    public static String shiftDate(String date, SimpleDateFormat inFormat, SimpleDateFormat outFormat,
                                   Integer months, Integer years, Integer unused) {
        try {
            Date parsed = inFormat.parse(date);
            if (parsed == null) {
                return date;
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(parsed);
            if (months != null) {
                calendar.add(Calendar.MONTH, months);
            }
            if (years != null) {
                calendar.add(Calendar.YEAR, years);
            }
            return outFormat.format(calendar.getTime());
        } catch (ParseException e) {
            return date;
        }
    }

    /** "dd-MM-yyyy" as the server's "yyyy-MM-dd"; other text is returned as it is. */
    public static String asSystemDate(String date) {
        if (date == null) {
            return "";
        }
        String[] parts = date.trim().split("-");
        if (parts.length == 3 && parts[0].length() == 2 && parts[2].length() == 4) {
            return parts[2] + "-" + parts[1] + "-" + parts[0];
        }
        return date;
    }

    /** A server date ("yyyy-MM-dd", optionally with a time) as "dd-MM-yyyy"; other text as it is. */
    public static String formatDate(String date) {
        if (date == null || "null".equalsIgnoreCase(date.trim())) {
            return "";
        }
        String text = date.trim();
        if (text.length() >= 10 && text.charAt(4) == '-' && text.charAt(7) == '-') {
            return text.substring(8, 10) + "-" + text.substring(5, 7) + "-" + text.substring(0, 4);
        }
        return text;
    }

    /** A date of birth from the server as the form shows it, dd-MM-yyyy. */
    public static String formatDob(String date) {
        return formatDate(date);
    }

    /** An amount in rupees with Indian grouping and no paise, e.g. 123456.7 gives "₹1,23,457". */
    public static String formatAmount(double amount) {
        NumberFormat format = NumberFormat.getCurrencyInstance(new Locale("en", "IN"));
        format.setMinimumFractionDigits(0);
        format.setMaximumFractionDigits(0);
        return format.format(amount);
    }

    /** True when the signed-in user is the investor rather than a broker acting for one. */
    public static Boolean isInvestorLogin(Fragment fragment, UserSession session) {
        return session != null && !"broker".equalsIgnoreCase(session.getUserType());
    }

    /** Joint holders are entered only in a broker's session (an investor fills the form alone). */
    public static boolean isJointHolderAllowed(Fragment fragment, UserSession session) {
        return session != null && "broker".equalsIgnoreCase(session.getUserType());
    }

    public static void showMessage(Context context, String message) {
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showToast(Context context, String message) {
        showMessage(context, message);
    }

    public static void showToast(Fragment fragment, String message) {
        showMessage(fragment.getContext(), message);
    }

    public static void showError(Context context, String message) {
        showMessage(context, message);
    }

    public static void showError(Fragment fragment, String message) {
        showMessage(fragment.getContext(), message);
    }

    public static void showFragmentMessage(Fragment fragment, String message) {
        showMessage(fragment.getContext(), message);
    }

    public static void showActivityMessage(Activity activity, String message) {
        showMessage(activity, message);
    }

    /** Hides the soft keyboard shown for the window that holds view. */
    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    // area03: e-mail check, logo loading, fragment messages and the date pickers of the filters.

    /** True for a well-formed e-mail address. */
    public static boolean validate(String email) {
        return email != null && android.util.Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    /** Loads an image URL into view (nothing for an empty or "null" URL). */
    public static void loadImage(android.widget.ImageView view, String url) {
        if (url == null || url.trim().isEmpty() || url.equalsIgnoreCase("null")) {
            return;
        }
        com.squareup.picasso.Picasso.get().load(url.trim()).into(view);
    }

    public static void showMessage(Fragment fragment, String message) {
        showMessage(fragment.getContext(), message);
    }

    /**
     * Picks a start date: the picker opens on start (or today) and goes no later than end (when
     * set); the chosen date, in format, goes to onDate.
     */
    public static void showDatePicker(Context context, Object unused, String start, String end, SimpleDateFormat format,
                                      kotlin.jvm.functions.Function1 onDate, int requestCode) {
        Calendar initial = Calendar.getInstance();
        Date startDate = parseOrNull(start, format);
        if (startDate != null) {
            initial.setTime(startDate);
        }
        android.app.DatePickerDialog dialog = new android.app.DatePickerDialog(context, (picker, year, month, day) -> {
            Calendar chosen = Calendar.getInstance();
            chosen.set(year, month, day);
            onDate.invoke(format.format(chosen.getTime()));
        }, initial.get(Calendar.YEAR), initial.get(Calendar.MONTH), initial.get(Calendar.DAY_OF_MONTH));
        Date endDate = parseOrNull(end, format);
        if (endDate != null) {
            dialog.getDatePicker().setMaxDate(endDate.getTime());
        }
        dialog.show();
    }

    /** Picks a from date, then a to date no earlier; "from - to", in format, goes to onRange. */
    public static void showDateRangePicker(Context context, Object unused, String from, String to, SimpleDateFormat format,
                                           kotlin.jvm.functions.Function1 onRange, int requestCode) {
        showDatePicker(context, unused, from, null, format, chosenFrom -> {
            Calendar initial = Calendar.getInstance();
            Date toDate = parseOrNull(to, format);
            if (toDate != null) {
                initial.setTime(toDate);
            }
            android.app.DatePickerDialog dialog = new android.app.DatePickerDialog(context, (picker, year, month, day) -> {
                Calendar chosen = Calendar.getInstance();
                chosen.set(year, month, day);
                onRange.invoke(chosenFrom + " - " + format.format(chosen.getTime()));
            }, initial.get(Calendar.YEAR), initial.get(Calendar.MONTH), initial.get(Calendar.DAY_OF_MONTH));
            Date fromDate = parseOrNull((String) chosenFrom, format);
            if (fromDate != null) {
                dialog.getDatePicker().setMinDate(fromDate.getTime());
            }
            dialog.show();
            return kotlin.Unit.INSTANCE;
        }, requestCode);
    }

    private static Date parseOrNull(String date, SimpleDateFormat format) {
        if (date == null || date.isEmpty()) {
            return null;
        }
        try {
            return format.parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /** shiftDate under the name app.callbacks2.RequestCallback (kinds 17 and the BSE default) calls. */
    public static String shiftDateWithDefaults(String date, SimpleDateFormat inFormat, SimpleDateFormat outFormat,
                                               Integer months, Integer years, Integer unused) {
        return shiftDate(date, inFormat, outFormat, months, years, unused);
    }
}
