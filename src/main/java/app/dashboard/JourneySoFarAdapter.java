/*
 * Lists journey levels in a RecyclerView, one JSON object per row, showing a symbol, a level name
 * with an optional formula appended, and a value. Only the list is stored from the constructor.
 * Every row gets a ScheduleDateListener as its click handler.
 */
package app.dashboard;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.journey.JourneyHost;

import com.iw.ninestar.R;

import java.util.ArrayList;

import org.json.JSONObject;
import android.view.LayoutInflater;

public final class JourneySoFarAdapter extends RecyclerView.Adapter {
    public ArrayList<JSONObject> items;

    /**
     * The raw list must hold JSONObject elements; any other element makes the cast in
     * onBindViewHolder fail, and that failure is caught there.
     */
    public JourneySoFarAdapter(ArrayList items, JourneyHost host) {
        this.items = items;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_myjourney_sofar_adapter, parent, false);
        return new JourneyViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        JourneyViewHolder journeyViewHolder = (JourneyViewHolder) holder;
        // Wrapping the reads means a bad element, such as a non-JSONObject entry, leaves the row
        // partly bound instead of crashing the list.
        try {
            JSONObject item = this.items.get(i);
            journeyViewHolder.symbolText.setText(item.optString("symbol"));
            journeyViewHolder.nameText.setText(item.optString("levelName"));
            String levelName = item.optString("levelName");
            // optString returns an empty string for a missing key, so an absent formula leaves the
            // name alone. Example: levelName "Level 2" and formula " (A+B)" give "Level 2 (A+B)".
            if (!item.optString("formula").equals("")) {
                levelName = levelName + item.optString("formula");
            }
            journeyViewHolder.nameText.setText(levelName);
            journeyViewHolder.valueText.setText(item.optString("value"));
        } catch (Exception e) {
            // a malformed row keeps whatever was already shown
        }
        // Set outside the try so a row still gets its click handler even when reading its data
        // fails.
        journeyViewHolder.itemView.setOnClickListener(new ScheduleDateListener());
    }

    public final class JourneyViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView valueText;
        public TextView symbolText;

        public JourneyViewHolder(View view) {
            super(view);
            this.nameText = (TextView) view.findViewById(R.id.tvName);
            this.valueText = (TextView) view.findViewById(R.id.tvValue);
            this.symbolText = (TextView) view.findViewById(R.id.tvAlphabetSymbol);
        }
    }
}
