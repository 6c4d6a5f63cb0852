/*
 * Binds two parallel string lists, questions and answers, to item_faq rows by position and gives
 * each row a ToggleClickListener over its own holder.
 */
package app.dashboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.iw.ninestar.R;

import java.util.ArrayList;

public final class FaqAdapter extends RecyclerView.Adapter{

    public ArrayList<String> questions;
    public ArrayList<String> answers;

    public FaqAdapter(ArrayList<String> questions, ArrayList<String> answers){
        this.questions = questions;
        this.answers = answers;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i){
        return new FaqViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_faq, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FaqViewHolder holder = (FaqViewHolder) viewHolder;
        // Any exception here is swallowed: if answers is shorter than questions, the question text
        // is set, then the answer lookup throws, so the row keeps its recycled answer text and
        // gets no new click listener.
        try {
            holder.question.setText(questions.get(position));
            holder.answer.setText(answers.get(position));
            holder.itemView.setOnClickListener(new ToggleClickListener(holder));

        } catch (Exception ignored) {}
    }

    @Override
    public int getItemCount() {
        // Row count follows questions alone, so answers needs at least as many entries to fill
        // every row.
        return questions.size();
    }

    public final class FaqViewHolder extends RecyclerView.ViewHolder{
        public TextView question;
        public TextView answer;
        public ImageView toggle;

        public FaqViewHolder(View view) {
            super(view);
            question = view.findViewById(R.id.tv_ques);
            answer = view.findViewById(R.id.tv_ans);
            toggle = view.findViewById(R.id.iv_toggle);

        }
    }
}
