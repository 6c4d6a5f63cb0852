package lorvabex.common.alltransactions.list;

import org.json.JSONObject;

/**
 * A list of transactions whose row taps app.broker.ui.ActionClickListener (kind 1) hands on: the
 * row's position and data.
 */
public interface TransactionAdapter {
    void onItemClick(int position, JSONObject item);
}
