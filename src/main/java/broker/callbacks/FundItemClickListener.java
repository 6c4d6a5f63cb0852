package broker.callbacks;

import android.view.View;

import org.json.JSONObject;

import java.util.List;

import app.dashboard2.PopularFundAdapter;

/**
 * Click listener shared by several screens: kind picks the handler, target is the screen or
 * adapter and payload what the handler needs. Each kind is written where its screen is; a kind with
 * no case here is a programming error. Kind 0: the BSE video-KYC dialog's Later. Kind 7: a popular-funds card (PopularFundAdapter) hands its
 * fund to the adapter's callback. Kind 11: an order's pay button opens the order's payment page.
 */
public final class FundItemClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;
    public final Object payload;

    public FundItemClickListener(Object target, int kind, Object payload) {
        this.target = target;
        this.kind = kind;
        this.payload = payload;
    }

    /** The two-argument form some screens use: kind 0. */
    public FundItemClickListener(Object target, Object payload) {
        this(target, 0, payload);
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                // The BSE video-KYC dialog's Later: the dialog closes and the onboarding goes on at its step.
                lorvabex.broker.bseOnboarding.BrokerBseOnBoardingActivity activity = (lorvabex.broker.bseOnboarding.BrokerBseOnBoardingActivity) target;
                activity.dialog.dismiss();
                activity.navigateToStep(activity.stepIndex, (android.os.Bundle) payload);
                return;
            }
            case 7: {
                PopularFundAdapter adapter = (PopularFundAdapter) target;
                PopularFundAdapter.PopularFundViewHolder holder = (PopularFundAdapter.PopularFundViewHolder) payload;
                List<? extends JSONObject> items = adapter.items;
                int position = holder.getAdapterPosition();
                if (items != null && position >= 0 && position < items.size() && items.get(position) != null
                        && adapter.callback != null) {
                    adapter.callback.onFundSelected(items.get(position));
                }
                return;
            }
            case 11: {
                // A pending order's pay / authenticate button (OrderListAdapter): its payment page.
                JSONObject order = (JSONObject) target;
                app.order.ui.OrderListAdapter adapter = (app.order.ui.OrderListAdapter) payload;
                android.content.Intent intent = new android.content.Intent(adapter.context, lorvabex.activity.PaymentActivity.class);
                intent.putExtra("raw_data", order.optString("paymentLink"));
                intent.putExtra("type", "payNow");
                adapter.context.startActivity(intent);
                return;
            }
            default:
                throw new IllegalStateException("FundItemClickListener: no handler for kind " + kind);
        }
    }
}
