/*
 * RecyclerView adapter that draws a list of ItemModel entries with one shared layout,
 * ItemScheduleSipDetailsBinding, switched between a summary card and a detail card.
 * getItemViewType maps SummaryItem to 0 and ItemHolder to 1, and onCreateViewHolder wraps the
 * inflated binding in the matching holder. onBindViewHolder then shows one section of the layout
 * and hides the other. setItems replaces both the rows and the type string, which decides whether
 * the edit icon appears. Taps on that icon go to the ItemClickListener given to the constructor.
 */
package app.sip;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.iw.ninestar.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

import app.databinding.ItemScheduleSipDetailsBinding;

import app.broker.onboarding.ViewClickListener;

import app.util.AppUtils;
import app.util.PermissionType;
import app.util.UserSession;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class ScheduleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Null until setItems runs; only an exact, case-sensitive "SIP" lets the edit icon show.
     */
    public String type;
    public final Context context;
    public final ItemClickListener listener;
    /**
     * Replaced with a new list by every setItems call; adapter positions index straight into it.
     */
    public ArrayList<ItemModel> items;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemModel item = items.get(position);
        if (item instanceof ItemModel.SummaryItem) {
            SummaryViewHolder summaryHolder = (SummaryViewHolder) holder;
            ItemModel.SummaryItem summaryItem = (ItemModel.SummaryItem) item;
            ItemScheduleSipDetailsBinding binding = summaryHolder.binding;
            // Both card sections live in the one inflated layout, so a summary bind shows llMain
            // here and hides clItem below.
            binding.llMain.setVisibility(View.VISIBLE);
            binding.tvSummaryActiveText.setText(String.valueOf(summaryItem.summaryHolder.totalSIP));
            binding.ivNext.setVisibility(View.GONE);

            // A totalAmount that does not parse as a number is shown as 0 instead of failing.
            Double parsedAmount = StringsKt.toDoubleOrNull(summaryItem.summaryHolder.totalAmount.toString());
            double amount = parsedAmount != null ? parsedAmount : 0.0;
            // Indian-English currency format with no fraction digits, so 1234.56 is shown as a
            // whole 1,235 with the locale's currency symbol.
            NumberFormat summaryFormat = NumberFormat.getCurrencyInstance(new Locale("en", "in"));
            summaryFormat.setMinimumFractionDigits(0);
            summaryFormat.setMaximumFractionDigits(0);
            String formattedAmount = summaryFormat.format(amount);
            // Negative amounts are shown without their leading sign
            if (amount < 0.0) {
                formattedAmount = formattedAmount.substring(1);
            }
            binding.tvSummaryMiniAmount.setText(String.valueOf(formattedAmount));

            // nextSIPDate is shown as it comes, unlike the detail card's dates, which go through
            // AppUtils.formatDate.
            binding.tvSummarySdf.setText(String.valueOf(summaryItem.summaryHolder.nextSIPDate));
            binding.clItem.setVisibility(View.GONE);
        } else if (item instanceof ItemModel.ItemHolder) {
            DetailViewHolder detailHolder = (DetailViewHolder) holder;
            ItemModel.ItemHolder detailItem = (ItemModel.ItemHolder) item;
            Context mContext = context;
            ItemScheduleSipDetailsBinding binding = detailHolder.binding;

            binding.llMain.setVisibility(View.GONE);
            binding.clItem.setVisibility(View.VISIBLE);
            binding.tvName.setText(String.valueOf(detailItem.itemHolder.buyDate));
            // noOfUnit feeds the currency-formatted tvAmount; a null field becomes the string
            // "null", fails to parse, and is shown as 0.
            Double parsedAmount = StringsKt.toDoubleOrNull(String.valueOf(detailItem.itemHolder.noOfUnit));
            double amount = parsedAmount != null ? parsedAmount : 0.0;
            binding.sdfColor.setRadius(0.0F);
            NumberFormat numberFormat = NumberFormat.getCurrencyInstance(new Locale("en", "in"));
            numberFormat.setMinimumFractionDigits(0);
            numberFormat.setMaximumFractionDigits(0);
            String formattedValue = numberFormat.format(amount);
            // Negative amounts are shown without their leading sign
            if (amount < 0.0) {
                formattedValue = formattedValue.substring(1);
            }
            binding.tvAmount.setText(String.valueOf(formattedValue));

            binding.tvSDF.setText(mContext.getString(R.string.txt_next_installment_date));
            // sipDate, nextDueDate and createDate must be non-null, since toString is called on
            // each of them.
            binding.tvDate.setText(AppUtils.formatDate(detailItem.itemHolder.sipDate.toString()));
            binding.tvNext.setText(AppUtils.formatDate(detailItem.itemHolder.nextDueDate.toString()));
            binding.tvFrequency.setText(AppUtils.formatDate(detailItem.itemHolder.createDate.toString()));

            TextView tvStatus = binding.tvStatus;
            String status = detailItem.itemHolder.status;
            // Both a null status and the literal text "null" are shown as empty; any other value
            // is shown unchanged.
            if (status != null) {
                if ("null".equals(status)) {
                    status = null;
                }
                if (status == null) {
                    status = "";
                }
            } else {
                status = "";
            }
            tvStatus.setText(status);

            binding.tvInstallmentNumber.setText(String.valueOf(detailItem.itemHolder.totalInstallment));
            binding.tvInstallmentNumber.setText(String.valueOf(detailItem.itemHolder.totalInstallment));

            binding.tvSentInstCount.setText(String.valueOf(detailItem.itemHolder.sentInstCount));
            binding.tvTopUpStatus.setText(String.valueOf(detailItem.itemHolder.nextInstallment));

            binding.tvSchemeName.setText(mContext.getString(R.string.txt_show_details));
            // Created anew on every bind, so the show/hide details flag starts false each time a
            // row is bound and is shared only with this row's click listener.
            Ref.BooleanRef detailsState = new Ref.BooleanRef();
            binding.layoutDetails.setOnClickListener(new ViewClickListener(detailsState, detailHolder, mContext, 6));

            // Reads the ADD permission for "feature1005" through a new UserSession on every bind.
            boolean isEnableSip = AppUtils.getPermission(new UserSession(context), "feature1005", PermissionType.ADD);

            // The edit icon needs both the "SIP" list type and that permission, so STP and SWP
            // lists never show it.
            binding.ivEdit.setVisibility(StringsKt.equals(type, "SIP", false) && isEnableSip ? View.VISIBLE : View.GONE);
            // The lambda captures detailItem, so a tap reports the item bound at the time of this
            // bind.
            binding.ivEdit.setOnClickListener(v -> listener.onItemClick(detailItem));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // 0 builds a SummaryViewHolder and 1 a DetailViewHolder; any other value throws, and these
        // are the only two values getItemViewType returns.
        if (viewType != 0) {
            if (viewType != 1) {
                throw new IllegalArgumentException("Invalid view type");
            }
            ItemScheduleSipDetailsBinding binding = ItemScheduleSipDetailsBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false);
            holder = new DetailViewHolder(binding);
        } else {
            ItemScheduleSipDetailsBinding binding = ItemScheduleSipDetailsBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false);
            holder = new SummaryViewHolder(binding);
        }
        return holder;
    }

    /**
     * items starts empty, so getItemCount returns 0 until setItems is called.
     */
    public ScheduleAdapter(FragmentActivity context, ItemClickListener listener) {
        super();
        this.context = context;
        this.listener = listener;
        this.items = new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // An ItemModel that is neither SummaryItem nor ItemHolder throws, so the list may hold
        // only these two kinds.
        ItemModel item = items.get(position);
        if (item instanceof ItemModel.SummaryItem) {
            return 0;
        }
        if (!(item instanceof ItemModel.ItemHolder)) {
            throw new NoWhenBranchMatchedException();
        }
        return 1;
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void setItems(String type, ArrayList items) {
        (this.items = new ArrayList<>()).clear();
        // Entries are copied into a new list, so later changes to the caller's list do not reach
        // the adapter. The raw ArrayList must hold only ItemModel objects, or reading a position
        // fails with a ClassCastException.
        ArrayList<ItemModel> current = this.items;
        if (current != null) {
            current.addAll(items);
        }
        this.type = type;
        // A full refresh, because both the rows and the type-dependent edit icon may have changed.
        notifyDataSetChanged();
    }

    public static final class SummaryViewHolder extends RecyclerView.ViewHolder {
        public final ItemScheduleSipDetailsBinding binding;

        public SummaryViewHolder(ItemScheduleSipDetailsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * The adapter itself calls only onItemClick; onItemSelected forwards to it by default.
     */
    public interface ItemClickListener {
        void onItemClick(ItemModel.ItemHolder item);

        default void onItemSelected(ItemModel.ItemHolder item) {
            onItemClick(item);
        }
    }

    public static final class DetailViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE_DETAIL = 0;
        public final ItemScheduleSipDetailsBinding binding;

        public DetailViewHolder(ItemScheduleSipDetailsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
