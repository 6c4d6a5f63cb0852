/*
 * Handles a JSON reply that lists ARNs for TransferHoldingActivity, as a one-argument Kotlin
 * function that receives the raw body text. It rebuilds the activity's arnDataList from each entry
 * object and builds a parallel local list of each entry's "arnNo" string. It then uses the entry
 * count to decide whether the ARN layout is shown and whether TransferHoldingActivity.showArnList
 * gets the strings. The same count check runs on the normal path, after a caught Exception, and
 * before any other Throwable is rethrown.
 */
package app.dialog;

import android.view.View;
import android.widget.Toast;

import app.databinding.TransferHoldingBinding;
import lorvabex.client.activity.TransferHoldingActivity;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ArnListCallback extends Lambda implements Function1 {
    public final TransferHoldingActivity activity;

    public ArnListCallback(TransferHoldingActivity transferHoldingActivity) {
        super(1);
        this.activity = transferHoldingActivity;
    }

    // Collects the ARNs; the ARN selector is shown only when more than one is available.
    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "it");
        // Starts from an empty list on each call, so entries from an earlier reply never carry
        // over and the size checks below count only this reply.
        this.activity.arnDataList = new ArrayList<>();
        // Holds only the "arnNo" strings, in the same order as arnDataList, so position i in both
        // lists refers to the same entry.
        ArrayList arrList = new ArrayList();
        try {
            JSONObject jsonObject = new JSONObject(str);
            // Status 0 fills the lists and status -1 shows the server's message as a toast. Any
            // other status adds nothing, so the layout ends up hidden below.
            if (jsonObject.optInt("status") == 0) {
                // If "result" or "data" is absent, optJSONObject or optJSONArray returns null and
                // the next call throws NullPointerException. The Exception handler catches it with
                // no entries added.
                JSONArray data = jsonObject.optJSONObject("result").optJSONArray("data");
                int length = data.length();
                for (int i = 0; i < length; i++) {
                    JSONObject jSONObject = data.getJSONObject(i);
                    arrList.add(jSONObject.optString("arnNo"));
                    ArrayList<JSONObject> arrayList = this.activity.arnDataList;
                    if (arrayList != null) {
                        arrayList.add(jSONObject);
                    }
                }
            } else if (jsonObject.optInt("status") == -1) {
                Toast.makeText(this.activity, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception unused) {
            // A parse failure, such as a body that isn't JSON or an entry that isn't an object,
            // lands here, and entries added before the failure still count. For example, two
            // entries read before the error give size 2, so the layout shows with both ARNs.
            ArrayList<JSONObject> arrayList2 = this.activity.arnDataList;
            Integer valueOf = arrayList2 != null ? arrayList2.size() : null;
            Intrinsics.checkNotNull(valueOf);
            if (valueOf.intValue() > 1) {
                TransferHoldingBinding transferHoldingBinding = this.activity.binding;
                View view = transferHoldingBinding != null ? transferHoldingBinding.arnLayout : null;
                // Without a binding the layout can't be toggled, but showArnList still receives
                // the ARNs.
                if (view == null) {
                    TransferHoldingActivity.showArnList(this.activity, arrList);
                    return Unit.INSTANCE;
                }
                view.setVisibility(View.VISIBLE);
                TransferHoldingActivity.showArnList(this.activity, arrList);
                return Unit.INSTANCE;
            }
            TransferHoldingBinding transferHoldingBinding2 = this.activity.binding;
            View view2 = transferHoldingBinding2 != null ? transferHoldingBinding2.arnLayout : null;
            if (view2 == null) {
                return Unit.INSTANCE;
            }
            view2.setVisibility(View.GONE);
            return Unit.INSTANCE;
        } catch (Throwable th) {
            // Errors that aren't Exceptions get the same layout update and are then rethrown at
            // the end of this block.
            ArrayList<JSONObject> arrayList3 = this.activity.arnDataList;
            Integer valueOf2 = arrayList3 != null ? arrayList3.size() : null;
            Intrinsics.checkNotNull(valueOf2);
            if (valueOf2.intValue() > 1) {
                TransferHoldingBinding transferHoldingBinding3 = this.activity.binding;
                View view3 = transferHoldingBinding3 != null ? transferHoldingBinding3.arnLayout : null;
                if (view3 != null) {
                    view3.setVisibility(View.VISIBLE);
                }
                TransferHoldingActivity.showArnList(this.activity, arrList);
            } else {
                TransferHoldingBinding transferHoldingBinding4 = this.activity.binding;
                View view4 = transferHoldingBinding4 != null ? transferHoldingBinding4.arnLayout : null;
                if (view4 != null) {
                    view4.setVisibility(View.GONE);
                }
            }
            throw th;
        }
        ArrayList<JSONObject> arrayList4 = this.activity.arnDataList;
        Integer valueOf3 = arrayList4 != null ? arrayList4.size() : null;
        Intrinsics.checkNotNull(valueOf3);
        // A single ARN (size 1) or a failed status (size 0) ends here with the layout hidden and
        // showArnList not called.
        if (valueOf3.intValue() <= 1) {
            TransferHoldingBinding transferHoldingBinding5 = this.activity.binding;
            View view5 = transferHoldingBinding5 != null ? transferHoldingBinding5.arnLayout : null;
            if (view5 == null) {
                return Unit.INSTANCE;
            }
            view5.setVisibility(View.GONE);
            return Unit.INSTANCE;
        }
        TransferHoldingBinding transferHoldingBinding6 = this.activity.binding;
        View view6 = transferHoldingBinding6 != null ? transferHoldingBinding6.arnLayout : null;
        if (view6 == null) {
            TransferHoldingActivity.showArnList(this.activity, arrList);
            return Unit.INSTANCE;
        }
        // Two or more entries, for example three, make the layout visible and pass all three ARN
        // strings to showArnList.
        view6.setVisibility(View.VISIBLE);
        TransferHoldingActivity.showArnList(this.activity, arrList);
        return Unit.INSTANCE;
    }
}
