/*
 * Shows the user's watch list. onCreate sets up a vertical RecyclerView with dividers and an empty
 * adapter, builds the watch-list URL for the selected user ordered by name, and queues a string
 * request whose callbacks are handed this activity. loadWatchList, reached directly or through
 * showWatchList, parses the stored AppApplication.watchListResponse and appends each result item
 * to watchList. It then sorts the list and either gives it to the adapter or shows the no-data
 * panel with an error message. Two sessions are kept: authSession, the shared getInstance one, for
 * URL preparation and the onStart check, and appSession, a new instance, for domain, base path and
 * login state.
 */
package lorvabex.client.activity;

import android.os.Bundle;

import android.view.View;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.DividerItemDecoration;


import com.iw.ninestar.R;

import lorvabex.common.click.ActionClickListener;

import app.dashboard.WatchListAdapter;

import app.callback.BaseActivity;

import app.dialog.SortComparator;
import app.dialog.WatchListErrorHandler;
import app.dialog.WatchListStringRequest;

import app.click.ClickHandler;

import app.databinding.WatchListBinding;

import app.session.SessionHelper;

import app.callbacks2.CallbackRouter;

import app.callback2.RouterListener;

import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.UserSession;

import com.android.volley.Request;


import lorvabex.activity.AppApplication;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class WatchListActivity extends BaseActivity {

    /**
     * Serves both as the start value of the counters and as a visibility value, where 0 equals
     * View.VISIBLE.
     */
    public static final int NO_RESULT = 0;

    public WatchListBinding watchListBinding;
    public WatchListAdapter watchListAdapter;
    public int retryCount = NO_RESULT;
    public int loadedCount = NO_RESULT;
    /**
     * A fresh UserSession used for the domain, base path, selected user and login checks;
     * authSession below holds the shared getInstance instance.
     */
    public UserSession appSession;
    public UserSession authSession;
    /**
     * Aliases filled in onCreate: binding is watchListBinding, and session is appSession, not
     * authSession.
     */
    public WatchListBinding binding;
    public UserSession session;
    public int sortOrder = NO_RESULT, sortState = NO_RESULT;

    /**
     * Replaced with a new list in onCreate; loadWatchList appends without clearing, so each call
     * adds the response's items to what the list already holds.
     */
    public ArrayList<JSONObject> watchList = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewDataBinding viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_watch_list);
        Intrinsics.checkNotNullExpressionValue(viewDataBinding, "setContentView(...)");
        this.watchListBinding = (WatchListBinding) viewDataBinding;

        authSession = UserSession.getInstance(this);
        appSession = new UserSession(this);
        binding = watchListBinding; session = appSession;

        watchListBinding.toolbarLayout.titleText.setText(getString(R.string.toolbar_title_watch_list));
        UserSession userSession = this.appSession;
        if (userSession == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appSession");
            throw null;
        } else if (userSession.isLoggedIn() && Intrinsics.areEqual(userSession.getUserType(), "broker")) {
            UserSession userSession2 = this.authSession;
            Intrinsics.checkNotNull(userSession2);
            final String userName = AppUtils.getBrokerDetails(userSession2).optString("name");
        } else {
            userSession.getUserName();
        }
        WatchListBinding watchListBinding = this.watchListBinding;
        if (watchListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Tells RecyclerView that adapter changes never alter its own size, so item updates need
        // no relayout of the view itself.
        watchListBinding.recyclerView.setHasFixedSize(true);
        WatchListBinding watchListBinding2 = this.watchListBinding;
        if (watchListBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Orientation 1 is LinearLayoutManager.VERTICAL and false means not reversed; the
        // divider's 1 is likewise vertical.
        watchListBinding2.recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        WatchListBinding watchListBinding3 = this.watchListBinding;
        if (watchListBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        watchListBinding3.recyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        // The adapter starts empty; loadWatchList supplies rows later through updateList.
        WatchListAdapter watchListAdapter2 = new WatchListAdapter(this, new ArrayList());
        this.watchListAdapter = watchListAdapter2;
        WatchListBinding watchListBinding4 = this.watchListBinding;
        if (watchListBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        watchListBinding4.recyclerView.setAdapter(watchListAdapter2);
        WatchListBinding watchListBinding5 = this.watchListBinding;
        if (watchListBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        watchListBinding5.shimmerLayout.stopShimmer();
        WatchListBinding watchListBinding6 = this.watchListBinding;
        if (watchListBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // NO_RESULT is 0, which is View.VISIBLE, so the stopped shimmer placeholder stays on
        // screen.
        watchListBinding6.shimmerLayout.setVisibility(NO_RESULT);
        WatchListBinding watchListBinding7 = this.watchListBinding;
        if (watchListBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The no-data panel stays hidden until a load finds nothing.
        watchListBinding7.noDataLayout.container.setVisibility(View.GONE);
        this.watchList = new ArrayList<>();
        ObjectRef objectRef = new ObjectRef<>();
        objectRef.element = "";
        try {
            new JSONObject().put("componentName", "investOnline");
            UserSession userSession3 = this.appSession;
            if (userSession3 != null) {
                StringBuilder urlBuilder = new StringBuilder().append("https://").append(userSession3.getDomain());
                UserSession userSession4 = this.appSession;
                if (userSession4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appSession");
                    throw null;
                }
                StringBuilder pathBuilder = urlBuilder.append(userSession4.getBasePath()).append(ApiUrls.WATCH_LIST);
                UserSession userSession5 = this.appSession;
                if (userSession5 != null) {
                    objectRef.element = pathBuilder.append("?selectedUser=" + SessionHelper.getSelectedUser(userSession5) + "&orderBy=name").toString();
                    UserSession userSession6 = this.authSession;
                    Intrinsics.checkNotNull(userSession6);
                    // URL preparation uses authSession, not appSession.
                    objectRef.element = AppUtils.prepareUrl(userSession6, (String) objectRef.element);
                    // Decoding turns %xx escapes back into characters and '+' into spaces, so
                    // "a%20b+c" becomes "a b c".
                    objectRef.element = URLDecoder.decode((String) objectRef.element, "UTF-8");
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("appSession");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("appSession");
                throw null;
            }
        } catch (UnsupportedEncodingException e) {
            WatchListBinding watchListBinding8 = this.watchListBinding;
            if (watchListBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else {
                watchListBinding8.shimmerLayout.stopShimmer();
                WatchListBinding watchListBinding9 = this.watchListBinding;
                if (watchListBinding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                watchListBinding9.shimmerLayout.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            WatchListBinding watchListBinding10 = this.watchListBinding;
            if (watchListBinding10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            watchListBinding10.shimmerLayout.stopShimmer();
            WatchListBinding watchListBinding11 = this.watchListBinding;
            if (watchListBinding11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            watchListBinding11.shimmerLayout.setVisibility(View.GONE);
        }
        // Built with the URL holder, this activity, CallbackRouter code 15 and RouterListener code
        // 19, with WatchListErrorHandler as retry policy, then queued.
        WatchListStringRequest watchListRequest = new WatchListStringRequest(objectRef, this, new CallbackRouter(15, this), new RouterListener(19, this));
        Request request = watchListRequest;
        request.setRetryPolicy(new WatchListErrorHandler(this));
        AppApplication.requestQueue(this).add(request);

        WatchListBinding watchListBinding12 = this.watchListBinding;
        if (watchListBinding12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            // Back uses ClickHandler code 11; the primary and secondary buttons use
            // ActionClickListener codes 13 and 12.
            watchListBinding12.toolbarLayout.backButton.setOnClickListener(new ClickHandler(11, this));
            WatchListBinding watchListBinding13 = this.watchListBinding;
            if (watchListBinding13 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else {
                watchListBinding13.primaryButton.setOnClickListener(new ActionClickListener(13, this));
                WatchListBinding watchListBinding14 = this.watchListBinding;
                if (watchListBinding14 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    watchListBinding14.secondaryButton.setOnClickListener(new ActionClickListener(12, this));
                    return;
                }
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Checks the shared authSession, not appSession, and is skipped while it is null.
        UserSession userSession = this.authSession;
        if (userSession != null) {
            Intrinsics.checkNotNull(userSession);
            AppUtils.checkSession(this, userSession);
        }
    }

    public final void showWatchList() { loadWatchList(); }

    /**
     * Shows the no-data panel (0 is View.VISIBLE) with the no-data image and a fixed message; the
     * adapter is left untouched.
     */
    public final void showErrorState() {
        WatchListBinding watchListBinding = this.watchListBinding;
        if (watchListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            watchListBinding.noDataLayout.container.setVisibility(NO_RESULT);
            WatchListBinding watchListBinding2 = this.watchListBinding;
            if (watchListBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else {
                watchListBinding2.noDataLayout.image.setImageResource(R.drawable.bg_no_data_found);
                WatchListBinding watchListBinding3 = this.watchListBinding;
                if (watchListBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    watchListBinding3.noDataLayout.message.setText("Something went wrong");
                    return;
                }
            }
        }
    }

    // Fills the list from the stored response and shows either the list or the empty state.
    public final void loadWatchList() {
        try {
            // A null or malformed watchListResponse throws here; the Exception handler then shows
            // the error state if the list is still empty.
            JSONObject jsonObject = new JSONObject(AppApplication.watchListResponse);
            // optInt returns 0 when status is missing, so such a response takes this branch; a
            // missing result array then makes length() throw NullPointerException, which is caught
            // below.
            if (jsonObject.optInt("status") == 0) {
                JSONArray resultArray = jsonObject.optJSONArray("result");
                int length = resultArray.length();
                for (int i = NO_RESULT; i < length; i++) {
                    JSONObject item = resultArray.optJSONObject(i);
                    // optJSONObject returns null for entries that are not objects, and those nulls
                    // are added as well.
                    this.watchList.add(item);
                }
                final ArrayList<JSONObject> arrayList = this.watchList;
                SortComparator comparator = new SortComparator(NO_RESULT);
                Intrinsics.checkNotNullParameter(arrayList, "<this>");
                // Sorted with SortComparator built with 0, and only when there are at least two
                // items.
                if (arrayList.size() > 1) {
                    Collections.sort(arrayList, comparator);
                }
            } else {
                // The error panel is shown here and, with the list still empty, shown again by the
                // display block at the end.
                showErrorState();
            }
        } catch (Exception e) {
            // After this handler finishes, execution continues into the display block at the end,
            // so the same update runs once more.
            if (this.watchList.size() > 0) {
                WatchListAdapter watchListAdapter2 = this.watchListAdapter;
                if (watchListAdapter2 != null) {
                    watchListAdapter2.updateList(this.watchList);
                }
                WatchListBinding watchListBinding = this.watchListBinding;
                if (watchListBinding != null) {
                    watchListBinding.noDataLayout.container.setVisibility(View.GONE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                WatchListAdapter watchListAdapter3 = this.watchListAdapter;
                if (watchListAdapter3 != null) {
                    watchListAdapter3.updateList(new ArrayList());
                }
                WatchListBinding watchListBinding2 = this.watchListBinding;
                if (watchListBinding2 != null) {
                    watchListBinding2.noDataLayout.container.setVisibility(NO_RESULT);
                    showErrorState();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        } catch (Throwable throwable) {
            // Only Errors reach this handler, because Exceptions are caught above; the view is
            // updated first, then the Error propagates.
            if (this.watchList.size() > 0) {
                WatchListAdapter watchListAdapter4 = this.watchListAdapter;
                if (watchListAdapter4 != null) {
                    watchListAdapter4.updateList(this.watchList);
                }
                WatchListBinding watchListBinding3 = this.watchListBinding;
                if (watchListBinding3 != null) {
                    watchListBinding3.noDataLayout.container.setVisibility(View.GONE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                WatchListAdapter watchListAdapter5 = this.watchListAdapter;
                if (watchListAdapter5 != null) {
                    watchListAdapter5.updateList(new ArrayList());
                }
                WatchListBinding watchListBinding4 = this.watchListBinding;
                if (watchListBinding4 != null) {
                    watchListBinding4.noDataLayout.container.setVisibility(NO_RESULT);
                    showErrorState();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            throw throwable;
        }
        // A non-empty list goes to the adapter and the no-data panel is hidden; an empty one
        // clears the adapter and shows the panel with the error message.
        if (this.watchList.size() > 0) {
            WatchListAdapter watchListAdapter6 = this.watchListAdapter;
            if (watchListAdapter6 != null) {
                watchListAdapter6.updateList(this.watchList);
            }
            WatchListBinding watchListBinding5 = this.watchListBinding;
            if (watchListBinding5 != null) {
                watchListBinding5.noDataLayout.container.setVisibility(View.GONE);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            WatchListAdapter watchListAdapter7 = this.watchListAdapter;
            if (watchListAdapter7 != null) {
                watchListAdapter7.updateList(new ArrayList());
            }
            WatchListBinding watchListBinding6 = this.watchListBinding;
            if (watchListBinding6 != null) {
                watchListBinding6.noDataLayout.container.setVisibility(NO_RESULT);
                showErrorState();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

}
