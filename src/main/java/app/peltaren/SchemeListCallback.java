/*
 * Parses a JSON response string for SchemeMappingFragment. On success it appends each unmapped
 * scheme object to the owner's schemes list and records the total found. Otherwise it shows the
 * server message, or a generic error, over the binding's root view. Whatever happens, the finally
 * block then passes the list to the adapter and refreshes the mapping counts, so the screen is
 * updated after errors too.
 */
package app.peltaren;

import android.view.View;

import com.iw.ninestar.R;

import app.adapters.ProfileDetailPresenter;
import app.util.JsonHelper;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

    public final class SchemeListCallback extends Lambda implements Function1 {
        public final SchemeMappingFragment owner;

        public SchemeListCallback(SchemeMappingFragment owner) {
            super(1);
            this.owner = owner;
        }

        @Override
        public final Object invoke(Object obj) {
            String it = (String) obj;
            try {
                // A malformed string throws here. The catch shows an error, but the finally block
                // still refreshes the view.
                JSONObject json = new JSONObject(it);
                // optInt gives 0 when status is absent or not numeric, so such a response is
                // handled as success.
                int status = json.optInt("status");

                if (status == 0) {
                    JSONObject result = json.optJSONObject("result");
                    // Null when result or the array is missing; then nothing is appended.
                    JSONArray arr = result != null ? result.optJSONArray("uniqueUnmappedScodesData") : null;
                    if (arr != null) {
                        SchemeMappingFragment target = this.owner;
                        int count = arr.length();
                        for (int i = 0; i < count; i++) {
                            // getJSONObject throws for a non-object element, sending control to
                            // the catch; objects appended before it stay in the list.
                            JSONObject item = arr.getJSONObject(i);
                            ArrayList<JSONObject> supported = target.schemes;
                            // A null list silently drops every item.
                            if (supported != null) {
                                supported.add(item);
                            }
                        }
                    }
                    // optInt yields 0 when totalSchemesFound is absent.
                    this.owner.importedCount = result != null ? result.optInt("totalSchemesFound") : null;
                } else {
                    // Status -1 and every other nonzero status take the same message path.
                    boolean sessionExpired = status == -1;
                    SchemeMappingFragment target;
                    View rootView;
                    if (sessionExpired) {
                        target = this.owner;
                        rootView = SchemeMappingFragment.getBinding(target).rootLayout.getRootView();
                    } else {
                        target = this.owner;
                        rootView = SchemeMappingFragment.getBinding(target).rootLayout.getRootView();
                    }
                    // optString gives an empty string when message is absent.
                    CharSequence message = json.optString("message");
                    JsonHelper.showMessage(target, rootView, (String) message);
                }
            } catch (Exception e) {
                SchemeMappingFragment target = this.owner;
                View rootView = SchemeMappingFragment.getBinding(target).rootLayout.getRootView();
                JsonHelper.showMessage(target, rootView, rootView.getContext().getString(R.string.txt_something_wrong_try_again_later));
            } finally {
                ArrayList<JSONObject> sc = this.owner.schemes;
                // the list is handed over unless it exists and is empty
                boolean isEmpty = sc != null && sc.size() == 0;
                if (!isEmpty) {
                    SchemeMappingFragment target = this.owner;
                    ProfileDetailPresenter adapterRef = target.adapter;
                    if (adapterRef != null) {
                        ArrayList<JSONObject> listRef = target.schemes;
                        Intrinsics.checkNotNull(listRef);
                        adapterRef.updateData(listRef, "scheme");
                    }
                }
                // Runs on every path, after the adapter update.
                SchemeMappingFragment.showMappingCounts(this.owner);
            }

            return Unit.INSTANCE;
        }
    }
