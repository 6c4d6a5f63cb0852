/*
 * Lists the broker's clients as rows of a formatted name and a one-line detail string. The detail
 * is built from PAN, email and mobile, and for the familyHead list type it also includes the
 * family head. Rows arrive as raw JSONObjects through the constructor or update. A row tap calls
 * loginAsClient, inherited from InviteOwner, and the Invite text goes to ClickListenerDispatcher
 * with case 0.
 */
package app.invite;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.iw.ninestar.R;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.session.SessionHelper;

/**
 * The rows of the broker's client search (ClientSearchFragment): each client's name with its
 * PAN and contact; a tap acts as the client, "Invite" shares an invitation to the app. With the
 * "familyHead" list type, family members show their family head.
 */
public class InviteAdapter extends InviteOwner {

    public ArrayList<Object> items;
    /**
     * Starts as familyHead, so family heads are shown until update sets another list type.
     */
    public String type = "familyHead";

    public InviteAdapter(FragmentActivity activity, ArrayList items) {
        super(activity);
        // The rows are held in a new list, so later changes to the caller's list do not change
        // what is shown without a notify.
        this.items = new ArrayList<Object>(items);
    }

    static final class ClientHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView details;
        final TextView invite;

        ClientHolder(View view) {
            super(view);
            name = view.findViewById(R.id.tvClientName);
            details = view.findViewById(R.id.tvClientDetails);
            invite = view.findViewById(R.id.tvInviteClient);
        }
    }

    /** Shows list (replacing the rows) for the given list type. */
    public void update(String type, List list) {
        // The type is stored before the rows and the notify, so the rebind already uses the new
        // type.
        this.type = type;
        this.items = new ArrayList<Object>(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ClientHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invite_client, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ClientHolder row = (ClientHolder) holder;
        // Every item must be a JSONObject; any other element makes this cast throw.
        JSONObject client = (JSONObject) items.get(position);
        row.name.setText(SessionHelper.formatName(client.optString("name")));
        StringBuilder details = new StringBuilder();
        append(details, client.optString("pan"));
        append(details, client.optString("email"));
        append(details, client.optString("mobile"));
        String head = client.optString("familyHead");
        // The family head is added only for the familyHead type, and only when it is not empty,
        // "self" or "null". For example, a client who heads the family shows only PAN | email |
        // mobile.
        if ("familyHead".equals(type) && !TextUtils.isEmpty(head) && !head.equals("self") && !head.equals("null")) {
            append(details, head);
        }
        row.details.setText(details);
        // A tap on the whole row logs in as this client through InviteOwner's client-info request.
        row.itemView.setOnClickListener(v -> loginAsClient(client));
        row.invite.setOnClickListener(new ClickListenerDispatcher(this, 0, client));
    }

    private static void append(StringBuilder text, String value) {
        // Empty values and "null" in any case are skipped, and " | " goes only between kept
        // values. For example, pan P1, no email and mobile M1 give "P1 | M1".
        if (!TextUtils.isEmpty(value) && !value.equalsIgnoreCase("null")) {
            if (text.length() > 0) {
                text.append(" | ");
            }
            text.append(value);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items != null ? items.size() : 0;
    }
}
