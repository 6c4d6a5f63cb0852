package contacts.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row of a contact search result list. */
public class ResultHolder extends RecyclerView.ViewHolder {
    /** The state ActionClickListener reads before handing the tap on. */
    public static final int DEFAULT_STATE = 0;

    public ResultHolder(View itemView) {
        super(itemView);
    }
}
