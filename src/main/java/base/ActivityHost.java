package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base activity of the screens that hand themselves to shared callbacks as their host (the NSE
 * purchase screen's date pickers, MandateCallbacks).
 */
public abstract class ActivityHost extends AppCompatActivity {
}
