/*
 * Shows a debug screen listing data through ApiDataAdapter in a RecyclerView, with swipe handling
 * provided by SwipeCallback. onCreate builds the list and its divider and swipe helper, opens the
 * ApiDataBase instance and attaches click handlers to a text view and the debug image. Each
 * onResume runs DebugDataTask on the shared executor, so the list is reloaded whenever the screen
 * comes back into view. showAlert shows an OK/CANCEL dialog whose OK button passes the given
 * action to DebugDialogClickListener.
 */
package lorvabex.common.debugmode;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;

import app.peltaren.ClickDispatcher;

import app.broker.ui.DialogButtonListener2;

import androidx.appcompat.app.AppCompatActivity;

import com.iw.ninestar.R;

import app.debug.ui.ApiDataAdapter;
import app.debug.ui.DebugDataTask;
import app.debug.ui.DebugDialogClickListener;
import app.debug.ui.SwipeCallback;

import app.apidata.db.AppExecutors;

import lorvabex.common.debugmode.db.ApiDataBase;


import listeners.ClickListener;


import app.util.UserSession;

public class DebugActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE;
    public static final int NO_FLAGS = 0;
    public TextView textView;
    public RecyclerView recyclerView;
    public ApiDataAdapter adapter;
    public ApiDataBase database;
    public UserSession userSession;
    public ImageView debugImage;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * msg becomes the title and API the body; a theme of 0 lets the builder use its default theme.
     */
    public final void showAlert(String msg, String API, String action) {
        AlertDialog.Builder adb = new com.google.android.material.dialog.MaterialAlertDialogBuilder(this, 0);
        adb.setTitle(msg);
        adb.setMessage(API);
        // The action string travels with the OK listener, so one dialog serves every action a
        // caller chooses.
        DebugDialogClickListener okListener = new DebugDialogClickListener(this, action);
        adb.setPositiveButton("OK", okListener);
        DialogButtonListener2 cancelListener = new DialogButtonListener2(3);
        adb.setNegativeButton("CANCEL", cancelListener);
        adb.show();
    }

    /** The name the debug-mode switch (ClickDispatcher) uses for showAlert. */
    public final void showConfirmDialog(String msg, String API, String action) {
        // Pure delegation; both names show the same dialog.
        showAlert(msg, API, action);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug);

        textView = (TextView) findViewById(R.id.textView83);
        TextView textView1 = (TextView) findViewById(R.id.tv_debug_view);

        userSession = UserSession.getInstance(this);
        debugImage = (ImageView) findViewById(R.id.iv_debug);
        recyclerView = (RecyclerView) findViewById(R.id.rv_data);
        // A vertical LinearLayoutManager with a matching vertical divider between rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        adapter = new ApiDataAdapter(this);
        recyclerView.setAdapter(adapter);
        // Opened with the application context, not this activity.
        database = ApiDataBase.getInstance(getApplicationContext());

        ItemTouchHelper itemTouchhelper = new ItemTouchHelper
                (new SwipeCallback(this));
        // Attach the swipe helper to the list, detaching it from any previous list first
        itemTouchhelper.attachToRecyclerView(recyclerView);

        // Attached last, after the adapter, database and session are set, because both listeners
        // receive this activity.
        textView.setOnClickListener(new ClickListener(2,this));
        debugImage.setOnClickListener(new ClickDispatcher(4,this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The load runs on the executor rather than in the lifecycle callback, and repeats on
        // every resume, not only at first start.
        AppExecutors.getInstance().executor.execute(new DebugDataTask(this, 0));
    }
}
