/*
 * Fetches one page of the CAS list for a CasListFragment. invokeSuspend builds a GET URL from the
 * session's host and base path, ApiUrls.CAS_LIST, a URL-encoded JSON filter and the paging values,
 * then passes it to ApiRequest.execute with four callbacks bound to the same fragment.
 * LoadingCallback swaps the shimmer placeholder and the list, and clears isLoadingMore when
 * loading ends. ResponseCallback fills the fragment's items and hands them to the adapter,
 * ErrorCallback shows a toast, and StatusCallback reacts to 401. ResponseCallback decides whether
 * to clear items by reading fragment.pageNo when the reply arrives, not the page value this fetch
 * was built with.
 */
package app.peltaren;

import android.view.View;
import android.widget.Toast;

import com.iw.ninestar.R;

import adapter.CasListAdapter;
import app.databinding.FragCasListBinding;
import network.ApiRequest;
import app.util.ApiUrls;
import app.util.UserSession;

import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import lorvabex.activity.AppApplication;
import lorvabex.broker.activity.BrokerActivity;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "lorvabex.common.peltaren.FragCasList$getCasListData$1", f = "FragCasList.kt", l = {}, m = "invokeSuspend")
public final class CasListDataFetch extends SuspendLambda implements Function2<Object, Object, Object> {
    // These four values are fixed at construction and are copied unchanged into every instance
    // built by create().
    public final CasListFragment fragment;
    public final int page;
    public final int pageSize;
    public final String clientName;

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            CoroutineSingletons beaconX = CoroutineSingletons.COROUTINE_SUSPENDED;
            // A failed result passed in is rethrown here, before any request is built.
            ResultKt.throwOnFailure(result);
            ApiRequest apiRequest11 = null;
            // The broker activity is used as the request's host when it is set; otherwise the
            // result of requireContext() is used.
            if (this.fragment.brokerActivity != null) {
                BrokerActivity brokerActivity = this.fragment.brokerActivity;
                Intrinsics.checkNotNull(brokerActivity);
                UserSession app = this.fragment.getSession();
                apiRequest11 = new ApiRequest(brokerActivity, app);
            } else {
                UserSession app2 = this.fragment.getSession();
                apiRequest11 = new ApiRequest(this.fragment.requireContext(), app2);
            }
            ApiRequest apiRequest1 = apiRequest11;
            // The filter is a two-element JSON array: for clientName "ABC" it serialises as
            // [{"rta":0},{"clientName":"ABC"}] before URL encoding. If clientName is null,
            // org.json's put drops the key and the second object stays empty.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("rta", 0);
            JSONObject filterObject = new JSONObject();
            filterObject.put("clientName", this.clientName);
            JSONArray filterArray = new JSONArray();
            filterArray.put(jsonObject);
            filterArray.put(filterObject);
            String filter = String.valueOf(filterArray);
            String host = this.fragment.getSession().getHost();
            String basePath = this.fragment.getSession().getBasePath();
            // No "?" or "/" is inserted between the pieces, so any separators the URL needs come
            // from basePath and CAS_LIST themselves.
            String url = ApiUrls.CAS_LIST;
            StringBuilder sb = new StringBuilder();
            sb.append("https://");
            sb.append(host);
            sb.append(basePath);
            sb.append(url);
            sb.append("filters=");
            // URLEncoder.encode with the charset name "UTF-8" declares a checked
            // UnsupportedEncodingException. That exception and the JSONException from put are the
            // checked failures the outer catch passes on.
            sb.append(URLEncoder.encode(filter, "UTF-8"));
            sb.append("&currentPage=");
            // Example: page 2 with pageSize 10 ends the URL with
            // "&currentPage=2&pageSize=10&orderBy=createdAt&orderByDesc=true", so the newest
            // entries come first.
            sb.append(this.page);
            sb.append("&pageSize=");
            sb.append(this.pageSize);
            sb.append("&orderBy=createdAt&orderByDesc=true");
            String url1 = sb.toString();
            CasListFragment fragment1 = this.fragment;
            // All four callbacks share one fragment instance. The block returns Unit once execute
            // returns, and the reply reaches the fragment only through these callbacks.
            apiRequest1.execute(url1, new LoadingCallback(fragment1), new ResponseCallback(fragment1), new ErrorCallback(fragment1), new StatusCallback(fragment1));
            return Unit.INSTANCE;
        } catch (Throwable th) {
            // sneakyThrow throws th itself, so the caller gets the original exception, checked or
            // not, instead of a wrapper. The throw keyword only lets this path end without a
            // return value.
            throw sneakyThrow(th);
        }
    }

    // i is the page number, i2 the page size and str the client name used in the filter.
    public CasListDataFetch(CasListFragment casListFragment, int i, int i2, String str, Continuation<? super CasListDataFetch> continuation) {
        super(2, (Continuation<Object>) continuation);
        this.fragment = casListFragment;
        this.page = i;
        this.pageSize = i2;
        this.clientName = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each call copies the four inputs into a fresh instance for the given continuation.
        // invoke() runs invokeSuspend on that copy, so every invoke sends its own request.
        return (Continuation<Unit>) (Continuation) new CasListDataFetch(this.fragment, this.page, this.pageSize, this.clientName, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj3) {
        return ((CasListDataFetch) (Object) create((CoroutineScope) obj, (Continuation) obj3)).invokeSuspend(Unit.INSTANCE);
    }

    // Rethrows checked exceptions (e.g. JSONException) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // While a request is loading, shows the shimmer placeholder and hides the list; when loading
    // ends, does the reverse.
    public static final class LoadingCallback extends Lambda implements Function1 {
        public final CasListFragment fragment1;

        public LoadingCallback(final CasListFragment casListFragment) {
            super(1);
            fragment1 = casListFragment;
        }

        @Override
        public final Object invoke(Object p0) {
            int beaconX = CasListFragment.DEFAULT_STEP;
            final CasListFragment fragCasList = fragment1;
            final boolean loading = ((Boolean) p0).booleanValue();
            if (loading) {
                ((FragCasListBinding) fragCasList.getViewBinding()).shimmerViewContainer.startShimmer();
                View shimmerViewContainer = ((FragCasListBinding) fragCasList.getViewBinding()).shimmerViewContainer;
                shimmerViewContainer.setVisibility(View.VISIBLE);
                View recyclerView = ((FragCasListBinding) fragCasList.getViewBinding()).casList;
                recyclerView.setVisibility(View.GONE);
            } else {
                // The page's reply (or its error) has come: the next page may be asked for.
                fragCasList.isLoadingMore = false;
                ((FragCasListBinding) fragCasList.getViewBinding()).shimmerViewContainer.stopShimmer();
                View shimmerViewContainer2 = ((FragCasListBinding) fragCasList.getViewBinding()).shimmerViewContainer;
                shimmerViewContainer2.setVisibility(View.GONE);
                View recyclerView2 = ((FragCasListBinding) fragCasList.getViewBinding()).casList;
                recyclerView2.setVisibility(View.VISIBLE);
            }
            return Unit.INSTANCE;
        }
    }

    // Turns the reply text into list rows. A first page replaces items and later pages append to
    // it. The adapter then gets the whole list, or the no-data view appears with "No data
    // Available" when the list is empty.
    public static final class ResponseCallback extends Lambda implements Function1 {
        public final CasListFragment fragment2;

        public ResponseCallback(final CasListFragment casListFragment) {
            super(1);
            fragment2 = casListFragment;
        }

        @Override
        public final Object invoke(Object p0) {
            String response = (String) p0;
            ArrayList<JSONObject> arrayList;
            try {
                JSONObject mainObj = new JSONObject(response);
                // Clearing only when pageNo is 1 lets pages pile up: page 1 with 10 rows leaves 10
                // items, then page 2 with 5 rows leaves 15.
                if (fragment2.pageNo == 1 && (arrayList = fragment2.items) != null) {
                    arrayList.clear();
                }
                // Any status other than 0 adds nothing, so the screen shows the rows items already
                // held, or the no-data view if there are none.
                if (mainObj.optInt("status") == 0) {
                    JSONObject jSONObject = mainObj.optJSONObject("result");
                    JSONArray jsonArray = jSONObject != null ? jSONObject.optJSONArray("data") : null;
                    // A status-0 reply without "result" or "data" makes checkNotNull throw, and
                    // control moves to the Exception handler below.
                    Intrinsics.checkNotNull(jsonArray);
                    int i = jsonArray.length();
                    for (int i2 = 0; i2 < i; i2++) {
                        JSONObject jsonChildNode = jsonArray.optJSONObject(i2);
                        fragment2.items.add(jsonChildNode);
                    }
                }
            } catch (Exception e) {
                // When rows are already held, the adapter is refreshed and the method returns
                // here. When none are held, control leaves the handler and reaches the no-data
                // branch after the try.
                if (fragment2.items.size() > 0) {
                    CasListAdapter casListAdapter = fragment2.adapter;
                    if (casListAdapter != null) {
                        casListAdapter.setItems(fragment2.items);
                    }
                    return Unit.INSTANCE;
                }
            } catch (Throwable th) {
                // Reached only for throwables that are not Exceptions. The list or the no-data
                // view is updated the same way before the throwable is rethrown.
                if (fragment2.items.size() > 0) {
                    CasListAdapter casListAdapter2 = fragment2.adapter;
                    if (casListAdapter2 != null) casListAdapter2.setItems(fragment2.items);
                } else {
                    View linerNoData = CasListFragment.getBinding(fragment2).linerNoData;
                    linerNoData.setVisibility(View.VISIBLE);
                    CasListFragment.getBinding(fragment2).tvNoData.setText("No data Available");
                }
                throw th;
            }
            // Example: page 1 with an empty "data" array leaves items empty, so the no-data text
            // is shown. A null adapter only skips setItems.
            if (fragment2.items.size() > 0) {
                CasListAdapter casListAdapter3 = fragment2.adapter;
                if (casListAdapter3 != null) {
                    casListAdapter3.setItems(fragment2.items);
                }
            } else {
                View linerNoData2 = CasListFragment.getBinding(fragment2).linerNoData;
                linerNoData2.setVisibility(View.VISIBLE);
                CasListFragment.getBinding(fragment2).tvNoData.setText("No data Available");
            }
            return Unit.INSTANCE;
        }
    }

    // When the failure carries a body (it1.networkResponse.data), shows that body's "error" field. For an NoConnectionError
    // failure it shows the no-internet text, otherwise the something-wrong text; nothing once detached.
    public static final class ErrorCallback extends Lambda implements Function1 {
        public final CasListFragment fragment2;

        public ErrorCallback(final CasListFragment casListFragment) {
            super(1);
            fragment2 = casListFragment;
        }

        @Override
        public final Object invoke(Object p0) {
            VolleyError it1 = (VolleyError) p0;
            // Once the fragment is detached, nothing is shown, since getResources() and
            // getActivity() rely on an attached fragment.
            if (!fragment2.isAdded()) {
                return Unit.INSTANCE;
            }
            if (it1.networkResponse != null && it1.networkResponse.data != null) {
                // The body bytes are decoded with Charsets.UTF_8 and parsed as JSON. A body that is not
                // JSON shows no toast.
                String errorMessage = new String(it1.networkResponse.data, Charsets.UTF_8);
                // Wrapping the text in a VolleyError and reading getMessage() back gives the same
                // string, so message is the body text.
                VolleyError error = new VolleyError(errorMessage);
                try {
                    String message = error.getMessage();
                    JSONObject jSONObject2 = message != null ? new JSONObject(message) : null;
                    // If the JSON has no "error" key, optString returns an empty string and the
                    // toast shows no text.
                    Toast.makeText(fragment2.getActivity(), jSONObject2 != null ? jSONObject2.optString("error") : null, Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                }
            } else if (it1 instanceof NoConnectionError) {
                // A NoConnectionError that carries a response body takes the first branch instead,
                // because the body check comes first.
                Toast.makeText(fragment2.getActivity(), fragment2.getResources().getString(R.string.no_internet), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(fragment2.getActivity(), fragment2.getResources().getString(R.string.txt_something_wrong_try_again_later), Toast.LENGTH_LONG).show();
            }
            return Unit.INSTANCE;
        }
    }

    // Reacts only to status 401; every other code passes through with no effect.
    public static final class StatusCallback extends Lambda implements Function1 {
        public final CasListFragment fragment2;

        public StatusCallback(final CasListFragment casListFragment) {
            super(1);
            fragment2 = casListFragment;
        }

        @Override
        public final Object invoke(Object p0) {
            int it = ((Number) p0).intValue();
            // 401: the session has expired
            if (it == 401) {
                AppApplication app = fragment2.app;
                // If the fragment's app is null, checkNotNull throws a NullPointerException before
                // any dialog text is looked up.
                Intrinsics.checkNotNull(app);
                String message = null;
                // If the context or its resources are null, both texts are passed as null, but the dialog
                // call still happens.
                String title = fragment2.getContext() != null && fragment2.getContext().getResources() != null ? fragment2.getContext().getResources().getString(R.string.txt_session_expired) : null;
                if (fragment2.getContext() != null && fragment2.getContext().getResources() != null) {
                    message = fragment2.getContext().getResources().getString(R.string.txt_please_login_again_for_continue);
                }
                // The dialog call gets the fragment's current context, which may itself be null,
                // and the tag "sessionExpired".
                app.showSessionExpiredDialog(fragment2.getContext(), title, message, "sessionExpired");
            }
            return Unit.INSTANCE;
        }
    }
}
