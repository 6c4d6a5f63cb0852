/*
 * Shows bank accounts as cards in a RecyclerView, one JSON object per card, and marks the card at
 * selectedPosition with a tick icon. setItems replaces the whole list, resets the selection to the
 * first card, reports that first bank to the optional listener and then asks the view to redraw
 * every row. A bank object with no keys is drawn as a "no bank found" message instead of account
 * details. Each card's tap goes to a DialogClickListener2 built with the card's position, the code
 * 1, this adapter and the bank object.
 */
package app.dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.iw.ninestar.R;

import java.util.ArrayList;

import org.json.JSONObject;

import app.broker.ui.DialogClickListener2;
import app.util.AppUtils;
import app.session.SessionHelper;

public final class BankAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList<JSONObject> items;
    /**
     * Optional; may stay null, in which case setItems simply skips the notification.
     */
    public BankSelectListener listener;
    /**
     * Index of the card that shows the selected icon; starts at 0 and setItems puts it back to 0
     * on every new list.
     */
    public int selectedPosition;

    public interface BankSelectListener {
        void onBankSelected(JSONObject bank);
    }

    public BankAdapter(Context context, ArrayList<JSONObject> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        ArrayList<JSONObject> items = this.items;
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout's width and height parameters are resolved against it.
        View view = LayoutInflater.from(this.context).inflate(R.layout.recycle_view_bank_adapter, parent, false);
        return new BankViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The cast holds because onCreateViewHolder only ever creates BankViewHolder instances.
        BankViewHolder bankViewHolder = (BankViewHolder) holder;
        ArrayList<JSONObject> items = this.items;
        Object entry = items.get(i);
        JSONObject bank = (JSONObject) entry;
        if (this.items.size() > 1) {
            // with several accounts each card is narrower than the screen so the next one peeks in
            ViewGroup.LayoutParams layoutParams = bankViewHolder.mainContainer.getLayoutParams();
            // Example: on a 1080-pixel-wide screen, if dpToPx returns 275 for 100 dp, the card
            // becomes 805 pixels wide. With a single item this step is skipped and the layout
            // keeps its own width.
            layoutParams.width = bankViewHolder.itemView.getContext().getResources().getDisplayMetrics().widthPixels - AppUtils.dpToPx(this.context, 100);
            bankViewHolder.mainContainer.setLayoutParams(layoutParams);
        }
        // JSONObject.length() counts keys, so only an object with no keys at all, such as {},
        // takes the empty branch; a bank whose fields are present but blank still shows the
        // details layout with empty texts.
        if (bank.length() != 0) {
            bankViewHolder.noMandateLayout.setVisibility(View.GONE);
            bankViewHolder.mainLayout.setVisibility(View.VISIBLE);
            bankViewHolder.detailsLayout.setVisibility(View.GONE);
            bankViewHolder.level1Text.setText(this.context.getString(R.string.Bank_Name));
            bankViewHolder.level2Text.setText(this.context.getString(R.string.txt_AccountNumber));
            bankViewHolder.level3Text.setText(this.context.getString(R.string.Bank_Branch));
            bankViewHolder.text1Text.setText(bank.optString("bankName"));
            bankViewHolder.text2Text.setText(bank.optString("accNo"));
            bankViewHolder.text3Text.setText(SessionHelper.formatName(bank.optString("bankBranch")));
        } else {
            bankViewHolder.noMandateLayout.setVisibility(View.VISIBLE);
            bankViewHolder.mainLayout.setVisibility(View.GONE);
            bankViewHolder.messageText.setText(R.string.bank_list_no_found_txt);
        }
        // 4 is View.INVISIBLE and 0 is View.VISIBLE; INVISIBLE keeps the icon's space so the card
        // layout does not shift when the selection moves.
        bankViewHolder.selectedIcon.setVisibility(i != this.selectedPosition ? 4 : 0);
        bankViewHolder.itemView.setOnClickListener(new DialogClickListener2(i, 1, this, bank));
    }

    public final void setItems(ArrayList<JSONObject> newItems) {
        ArrayList<JSONObject> items = this.items;
        items.clear();
        // The list object passed to the constructor is kept and refilled in place rather than
        // replaced.
        this.items.addAll(newItems);
        this.selectedPosition = 0;
        // The listener is told about the first bank only when the new list has at least one entry,
        // matching the selectedPosition of 0 set just above.
        if (!newItems.isEmpty()) {
            BankSelectListener bankSelectListener = this.listener;
            if (bankSelectListener != null) {
                Object first = this.items.get(0);
                bankSelectListener.onBankSelected((JSONObject) first);
            }
        }
        // A full refresh is needed because the selection and possibly every row changed.
        notifyDataSetChanged();
    }

    /**
     * Looks up every view once when the row is created so binding only sets text and visibility;
     * the ids must exist in recycle_view_bank_adapter or the casts receive null.
     */
    public final class BankViewHolder extends RecyclerView.ViewHolder {
        public final TextView level1Text;
        public final TextView level2Text;
        public final TextView level3Text;
        public final RelativeLayout mainLayout;
        public final RelativeLayout noMandateLayout;
        public final LinearLayout detailsLayout;
        public final LinearLayout mainContainer;
        public final ImageView selectedIcon;
        public final TextView messageText;
        public final TextView text1Text;
        public final TextView text2Text;
        public final TextView text3Text;

        public BankViewHolder(View view) {
            super(view);
            View level1View = view.findViewById(R.id.tvLevel1);
            this.level1Text = (TextView) level1View;
            View level2View = view.findViewById(R.id.tvLevel2);
            this.level2Text = (TextView) level2View;
            View level3View = view.findViewById(R.id.tvLevel3);
            this.level3Text = (TextView) level3View;
            View text1View = view.findViewById(R.id.tvText1);
            this.text1Text = (TextView) text1View;
            View text2View = view.findViewById(R.id.tvText2);
            this.text2Text = (TextView) text2View;
            View text3View = view.findViewById(R.id.tvText3);
            this.text3Text = (TextView) text3View;
            this.noMandateLayout = (RelativeLayout) view.findViewById(R.id.relNoMandate);
            this.mainLayout = (RelativeLayout) view.findViewById(R.id.relMain);
            this.detailsLayout = (LinearLayout) view.findViewById(R.id.liner4);
            this.selectedIcon = (ImageView) view.findViewById(R.id.ivSelected);
            this.messageText = (TextView) view.findViewById(R.id.tvMessage);
            // This is the container whose width onBindViewHolder narrows when the list holds more
            // than one bank.
            View rootView = view.findViewById(R.id.rootLayout);
            this.mainContainer = (LinearLayout) rootView;
        }
    }
}
