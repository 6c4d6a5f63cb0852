/*
 * Wraps one EditText that takes at most six numeric, password-masked characters, spaced apart by
 * letter spacing. The wrapper intercepts every touch, so the box never handles touches itself;
 * instead a finger lift focuses it and asks for the soft keyboard. Callers read the code through
 * getText or reach the box through getEditText.
 */
package lorvabex.utils;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * A one-time-password field: six digits typed into one numeric box. A tap anywhere on the view
 * focuses the box and opens the keyboard.
 */
public class PinEntryView extends FrameLayout {
    private static final int DIGITS = 6;
    private final EditText editText;

    public PinEntryView(Context context) {
        this(context, null);
    }

    public PinEntryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // LengthFilter drops anything past six characters, whether typed or pasted, so getText
        // holds at most six digits.
        editText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(DIGITS)});
        editText.setLetterSpacing(0.5f);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The digits typed so far. */
    public Editable getText() {
        return editText.getText();
    }

    public EditText getEditText() {
        return editText;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning true routes every event, even one landing on the box, to onTouchEvent below.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Acting only on ACTION_UP opens the keyboard once per tap rather than on each move event.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            editText.requestFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        }
        return true;
    }
}
