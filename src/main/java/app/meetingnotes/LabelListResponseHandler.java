/*
 * Parses a label-search response and shows up to four suggestions in the label suggestion list.
 * Results are appended to the list passed in. That list then becomes the items of a new adapter,
 * which reports clicks back to the fragment.
 */
package app.meetingnotes;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.LabelAdapter;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LabelListResponseHandler
  extends Lambda implements Function1 {
  public final ArrayList<JSONObject> dataList;
  public final FileUploadFragment fragment;

  public LabelListResponseHandler(
    ArrayList<JSONObject> dataList,
    FileUploadFragment fragment
  ) {
    super(1);
    this.dataList = dataList;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke(Object o) {
    String it = (String) o;
    try {
      JSONObject response = new JSONObject(it);

      // optInt returns 0 when "status" is missing, so a response without it is handled like a
      // success.
      int status = response.optInt("status");
      if (status == 0) {
        JSONArray result = response.optJSONArray("result");
        int i = 0;
        // A status-0 response with no "result" array lists no suggestions.

        // Take at most four suggestions
        for (int k = result == null ? 0 : result.length();
          i < k && this.dataList.size() < 4; i++) {
          // The cap of four includes entries already in dataList: with one entry present, at most
          // three more are taken. optJSONObject yields null for an entry that is not an object,
          // and that null is added to the list.
          JSONObject it2 = result.optJSONObject(i);
          this.dataList.add(it2);
        }

        Context context = fragment.requireContext();
        LabelAdapter adapter = new LabelAdapter(context);

        adapter.listener = fragment;

        ArrayList<JSONObject> labelItems = this.dataList;
        ArrayList<JSONObject> items = adapter.items;
        // The new adapter's previous list, if it has one, is cleared before dataList is assigned
        // in its place.
        if (items != null) {
          items.clear();
        }
        adapter.items = labelItems;
        adapter.notifyDataSetChanged();
        FileUploadFragment.getBinding(fragment).labelSuggestions.rvLabelSuggestions.setAdapter(adapter);
        RecyclerView recyclerView =
          FileUploadFragment.getBinding(fragment)
            .labelSuggestions
            .rvLabelSuggestions;
        recyclerView.setLayoutManager(
          new LinearLayoutManager(fragment.requireContext())
        );
      }
    } catch (JSONException e) {
      // noop
    }

    // Malformed JSON is swallowed, which leaves the current suggestions as they were.
    return Unit.INSTANCE;
  }
}
