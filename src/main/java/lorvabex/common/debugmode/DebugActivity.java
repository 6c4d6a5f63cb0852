package lorvabex.common.debugmode;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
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

import java.util.ArrayList;

import listeners.ClickListener;

import androidx.core.view.GestureDetectorCompat;

import app.util.UserSession;

/**
 * Screen listing entries through ApiDataAdapter. Its contents are reloaded each time it resumes.
 */
public class DebugActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE;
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
     * The OK button hands the given action to DebugDialogClickListener. The CANCEL button uses
     * DialogButtonListener2(3).
     */
    public final void showAlert(String msg, String API, String action) {
        AlertDialog.Builder adb = new com.google.android.material.dialog.MaterialAlertDialogBuilder(this, 0);
        AlertController.AlertParams params = adb.a;
        params.d = msg;
        params.f = API;
        DebugDialogClickListener okListener = new DebugDialogClickListener(this, action);
        params.g = "OK";
        params.h = okListener;
        DialogButtonListener2 cancelListener = new DialogButtonListener2(3);
        params.i = "CANCEL";
        params.j = cancelListener;
        adb.show();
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
        recyclerView.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        adapter = new ApiDataAdapter(this);
        recyclerView.setAdapter(adapter);
        database = ApiDataBase.getInstance(getApplicationContext());

        ItemTouchHelper itemTouchhelper = new ItemTouchHelper
                (new SwipeCallback(this));
        // Attach the swipe helper to the list, detaching it from any previous list first
        RecyclerView target = recyclerView;
        RecyclerView current = itemTouchhelper.r;
        // Attaching to the list it is already on does nothing.
        if (current != target) {
            // Before moving to a new list, the helper unregisters its decoration, touch listener
            // and child-attach listener. It also clears pending state so nothing from the old list
            // carries over.
            if (current != null) {
                current.removeItemDecoration(itemTouchhelper);
                RecyclerView previous = itemTouchhelper.r;
                RecyclerView.OnItemTouchListener touchListener = itemTouchhelper.z;
                previous.B.remove(touchListener);
                if (previous.C == touchListener) {
                    previous.C = null;
                }
                ArrayList list = itemTouchhelper.r.N;
                if (list != null) {
                    list.remove(itemTouchhelper);
                }
                int size = itemTouchhelper.p.size();
                while (--size >= 0) {
                    ItemTouchHelper.RecoverAnimation recoverAnimation = (ItemTouchHelper.RecoverAnimation) itemTouchhelper.p.get(0);
                    itemTouchhelper.m.a(recoverAnimation.e);
                }
                itemTouchhelper.p.clear();
                itemTouchhelper.w = null;
                VelocityTracker tracker = itemTouchhelper.t;
                if (tracker != null) {
                    tracker.recycle();
                    itemTouchhelper.t = null;
                }
                ItemTouchHelper.ItemTouchHelperGestureListener gestureListener = itemTouchhelper.y;
                if (gestureListener != null) {
                    gestureListener.n = false;
                    itemTouchhelper.y = null;
                }
                if (itemTouchhelper.x != null) {
                    itemTouchhelper.x = null;
                }
            }
            // The new list is assigned before anything reads it below.
            itemTouchhelper.r = target;
            if (target != null) {
                Resources resources = target.getResources();
                // Swipe velocity limits come from this list's resources, so they follow its
                // density.
                itemTouchhelper.f = resources.getDimension(R.dimen.item_touch_helper_swipe_escape_velocity);
                itemTouchhelper.g = resources.getDimension(R.dimen.item_touch_helper_swipe_escape_max_velocity);
                itemTouchhelper.q = ViewConfiguration.get(itemTouchhelper.r.getContext()).getScaledTouchSlop();
                itemTouchhelper.r.addItemDecoration(itemTouchhelper);
                itemTouchhelper.r.addOnItemTouchListener(itemTouchhelper.z);
                RecyclerView attached = itemTouchhelper.r;
                // The listener list is created lazily, so the first helper attached must create
                // it.
                if (attached.N == null) {
                    attached.N = new ArrayList<>();
                }
                attached.N.add(itemTouchhelper);
                itemTouchhelper.y = itemTouchhelper.new e();
                itemTouchhelper.x = new GestureDetectorCompat(itemTouchhelper.r.getContext(), itemTouchhelper.y);
            }
        }

        textView.setOnClickListener(new ClickListener(2,this));
        debugImage.setOnClickListener(new ClickDispatcher(4,this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs DebugDataTask on the shared executor on every resume, so the list is refreshed
        // after returning to this screen.
        AppExecutors.getInstance().executor.execute(new DebugDataTask(this, 0));
    }
}
