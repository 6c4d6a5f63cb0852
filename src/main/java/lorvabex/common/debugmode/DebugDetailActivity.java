/*
 * Shows one logged API call's name, request, response and time in four text views, each filled
 * straight from a string extra of the opening intent.
 */
package lorvabex.common.debugmode;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.iw.ninestar.R;

import app.peltaren.ClickDispatcher;

/**
 * One logged API call from the debug list (extras API, apireq, apiRes, apiDate); the share icon
 * sends it as text (ClickDispatcher kind 5).
 */
public class DebugDetailActivity extends AppCompatActivity {
    public TextView apiText;
    public TextView requestText;
    public TextView responseText;
    public TextView dateTimeText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug_detail);
        apiText = findViewById(R.id.tvApi);
        requestText = findViewById(R.id.tvRequest);
        responseText = findViewById(R.id.tvResponse);
        dateTimeText = findViewById(R.id.tvDateTime);
        // A missing extra gives null, which leaves that text view empty.
        Intent intent = getIntent();
        apiText.setText(intent.getStringExtra("API"));
        requestText.setText(intent.getStringExtra("apireq"));
        responseText.setText(intent.getStringExtra("apiRes"));
        dateTimeText.setText(intent.getStringExtra("apiDate"));
        // The share handler gets this activity with its four text views already filled above.
        findViewById(R.id.ivShare).setOnClickListener(new ClickDispatcher(5, this));
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
    }
}
