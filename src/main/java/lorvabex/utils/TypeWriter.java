/*
 * animateText empties the view and posts characterAdder on the main looper. Each run shows one
 * more character and reposts itself after delay until the whole text is shown. Detaching the view
 * from its window cancels the pending run.
 */
package lorvabex.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A TextView that types its text out one character at a time (setCharacterDelay, animateText). */
public class TypeWriter extends AppCompatTextView {
    private CharSequence text = "";
    private int index;
    private long delay = 150L;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable characterAdder = new Runnable() {
        @Override
        public void run() {
            // For "abc" the runs show "", "a", "ab" and "abc", with one delay before each. index
            // then ends at 4, which stops the reposting.
            setText(text.subSequence(0, index++));
            if (index <= text.length()) {
                handler.postDelayed(characterAdder, delay);
            }
        }
    };

    public TypeWriter(Context context) {
        super(context);
    }

    public TypeWriter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Types text from its first character on. */
    public void animateText(CharSequence text) {
        this.text = text == null ? "" : text;
        index = 0;
        setText("");
        // Removing the pending run first keeps an earlier animation from mixing into the new one.
        handler.removeCallbacks(characterAdder);
        handler.postDelayed(characterAdder, delay);
    }

    /** Milliseconds between two characters. */
    public void setCharacterDelay(long millis) {
        delay = millis;
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(characterAdder);
        super.onDetachedFromWindow();
    }
}
