/*
 * Opens DebugDetailActivity for one logged API call when its row is tapped. The entry's apiName,
 * apiReq, apiDateTime and apiRes go in as the extras "API", "apireq", "apiDate" and "apiRes". The
 * entry is looked up in the adapter's items at click time, using the position captured at bind.
 */
package app.debug.ui;

import android.content.Intent;
import android.view.View;

import app.apidata.db.AnalyticsEvent;

import lorvabex.common.debugmode.DebugDetailActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ApiItemClickListener implements View.OnClickListener {

    public final ApiDataAdapter adapter;

    /**
     * The adapter index passed in when the row was bound.
     */
    public final int position;

    public ApiItemClickListener(final ApiDataAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(final View view) {
        final ApiDataAdapter adapter = this.adapter;
        final int position = this.position;

        Intrinsics.checkNotNullParameter(adapter, "this$0");
        // Built on the adapter's context, which also starts it below.
        final Intent intent = new Intent(adapter.context, DebugDetailActivity.class);
        final List<? extends AnalyticsEvent> list = adapter.items;
        Intrinsics.checkNotNull(list);
        intent.putExtra("API", list.get(position).apiName);
        final List<? extends AnalyticsEvent> list2 = adapter.items;
        Intrinsics.checkNotNull(list2);
        intent.putExtra("apireq", list2.get(position).apiReq);
        final List<? extends AnalyticsEvent> list3 = adapter.items;
        Intrinsics.checkNotNull(list3);
        intent.putExtra("apiDate", list3.get(position).apiDateTime);
        final List<? extends AnalyticsEvent> list4 = adapter.items;
        Intrinsics.checkNotNull(list4);
        intent.putExtra("apiRes", list4.get(position).apiRes);
        adapter.context.startActivity(intent);
    }
}
