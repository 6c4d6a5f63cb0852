/*
 * A RecyclerView adapter that shows one row per JSON answer object in a questionnaire. Each row
 * inflates item_risk_answer and shows the object's "option" text after passing it through
 * SessionHelper.cleanText. Tapping a row hands the listener, the number 14 and that row's JSON
 * object to a DispatchClickListener. The row count is simply the size of the list, so the adapter
 * holds no state beyond the list and the listener.
 */
package lorvabex.common.riskProfile;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.view.LayoutInflater;
import androidx.recyclerview.widget.RecyclerView;

import a.SessionHelper;

import com.iw.ninestar.R;

import app.broker.ui.DispatchClickListener;

import java.util.ArrayList;

import org.json.JSONObject;

public final class RiskAnswerAdapter extends RecyclerView.Adapter {
    public ArrayList<JSONObject> answers;
    /** The same list under the name the questionnaire's reply handler uses. */
    public final ArrayList<JSONObject> items;
    public AnswerSelectListener listener;

    public interface AnswerSelectListener {
        /**
         * The Boolean is boxed, so callers may receive null as well as true or false.
         */
        void onAnswerSelected(JSONObject answer, Boolean isSelected);
    }

    public final class AnswerViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public TextView optionText;

        public AnswerViewHolder(View view) {
            super(view);
            this.optionText = view.findViewById(R.id.textView29);
        }
    }

    public RiskAnswerAdapter(ArrayList arrayList,
            AnswerSelectListener answerSelectListener) {
        // Both fields point at the same list object, not copies, so an item added through either
        // one is counted by getItemCount.
        this.answers = arrayList;
        this.items = arrayList;
        this.listener = answerSelectListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View from = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_risk_answer,
                viewGroup, false);
        return new AnswerViewHolder(from);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AnswerViewHolder answerViewHolder = (AnswerViewHolder) holder;
        AnswerSelectListener answerSelectListener = this.listener;
        // optString returns an empty string when the answer has no "option" key, so such a row
        // shows blank text instead of failing.
        JSONObject item = this.answers.get(position);
        answerViewHolder.optionText.setText(SessionHelper.cleanText(item.optString("option")));
        // A new listener is attached on every bind and replaces the one from the row's previous
        // position, so a recycled row always reports its current item.
        answerViewHolder.itemView.setOnClickListener(new DispatchClickListener(answerSelectListener, 14, item));
    }

    @Override
    public int getItemCount() {
        return this.answers.size();
    }
}
