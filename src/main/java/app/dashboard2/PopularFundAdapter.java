/*
 * Shows up to five popular funds as cards in a RecyclerView, each card filled from a JSONObject:
 * scheme name, category, a logo fetched with Picasso, and the return for one selected period,
 * colored red or green. A caller sets the list with setSchemes() and the period key with
 * setPeriod(); RecyclerView then calls getItemCount(), onCreateViewHolder() and onBindViewHolder()
 * in turn. onCreateViewHolder() records the parent's Context, and every inflation replaces the
 * shared binding field, which onBindViewHolder() points at the holder being bound before it
 * touches any view. Binding needs a non-null period, else it throws, and each holder registers its
 * click listener once, when it is created.
 */
package app.dashboard2;

import android.view.ViewGroup;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.iw.ninestar.R;

import broker.callbacks.FundItemClickListener;

import java.util.List;

import app.databinding.PopularFundAdapterLayoutBinding;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import app.util.ApiUrls;
import app.util.ResourceProvider;
import androidx.core.content.ContextCompat;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

/**
 * Uses the raw RecyclerView.Adapter type, so onBindViewHolder() receives a plain ViewHolder and
 * casts it; the cast holds because onCreateViewHolder() only ever returns PopularFundViewHolder
 * instances.
 */
public final class PopularFundAdapter extends RecyclerView.Adapter {

    /**
     * Read as pixels, since the card width is written straight into its layout params from it; a
     * value of zero makes every card zero wide, as (int) (0 / 1.5) is 0.
     */
    public int parentWidth;
    /**
     * When items is null, getItemCount() reports zero items and nothing is bound.
     */
    public List<? extends JSONObject> items;
    /**
     * Set by the constructor and copied into listener by setSchemes(); nothing else in this class
     * reads it.
     */
    public ResourceProvider callback;

    /**
     * Period key compared, ignoring case, against the eleven keys in onBindViewHolder(); it must
     * be non-null before any bind, an empty value skips the returns text, and an unknown value
     * leaves the returns view untouched.
     */
    public String mSelectedData;
    /**
     * Used only to resolve the red and green return colors.
     */
    public Context mContext;
    /**
     * One field shared by all holders, so between binds it refers to whichever card was inflated
     * or bound last.
     */
    public PopularFundAdapterLayoutBinding binding;
    /** The tapped fund's receiver, as the card listeners read it (the callback given to the constructor). */
    public ResourceProvider listener;

    // The client home's names for items and mSelectedData.
    public List<? extends JSONObject> getSchemes() { return items; }
    /**
     * Besides replacing the list, this is the only place in this class where listener gets a
     * value, so listener stays null until it is called. No notify method is called here, so the
     * RecyclerView sees the new list only once the caller notifies the adapter.
     */
    public void setSchemes(List<? extends JSONObject> schemes) { items = schemes; listener = callback; }
    public String getPeriod() { return mSelectedData; }
    /**
     * Takes effect on the next bind only, as no notify method is called; passing null makes the
     * next bind throw.
     */
    public void setPeriod(String period) { mSelectedData = period; }

    /**
     * Only the callback and the width are stored. The width is the base for each card's width in
     * onBindViewHolder().
     */
    public PopularFundAdapter(FragmentActivity fragment, FundClickHandler callback, int width) {
        this.callback = callback;
        parentWidth = width;
    }

    // At most five funds are shown, fewer when fewer are available.
    @Override
    public final int getItemCount() {
        if (items != null && items.size() > 5) {
            return 5;
        }
        // Examples: eight funds give 5, three give 3, an empty list gives 0.
        return items == null ? 0 : items.size();
    }

    @Override
    public final long getItemId(int position) {
        // The id is the position itself, so it says nothing about which fund sits there; a fund
        // that moves from position 2 to position 0 changes its id.
        return position;
    }

    @Override
    public final int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView only reuses a holder for the same
        // position, and the int passed to onCreateViewHolder() is that position.
        return position;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int position) {
        // Throws at once if a null parent is handed in.
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // This Context is kept in mContext below and also builds the inflater, so the card
        // inflates with the parent's theme.
        Context parentContext = recyclerView.getContext();
        Intrinsics.checkNotNullExpressionValue(parentContext, "getContext(...)");
        // mContext is assigned only in this method, and binding here and on each bind. Binding an
        // item before any view has been created therefore fails at their null checks.
        this.mContext = parentContext;

        LayoutInflater inflater = LayoutInflater.from(recyclerView.getContext());
        int initMarker = PopularFundAdapterLayoutBinding.INIT_MARKER;
        DataBinderMapperImpl dataBinderMapperImpl = DataBindingUtil.sMapper;
        // attachToParent is false because RecyclerView adds item views itself; the parent is still
        // passed so the root's layout params are created for that parent.
        PopularFundAdapterLayoutBinding inflated = (PopularFundAdapterLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.popular_fund_adapter_layout5, recyclerView, false, null);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        // The binding is kept in a field and overwritten by every inflation. onBindViewHolder() first points this
        // field at the binding of the holder passed to it.
        binding = inflated;
        PopularFundAdapterLayoutBinding popularFundAdapterLayoutBinding = binding;
        if (popularFundAdapterLayoutBinding != null) {
            // The holder's constructor attaches the card's click listener, so that happens once
            // per created card, not on every bind.
            return new PopularFundViewHolder(popularFundAdapterLayoutBinding);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PopularFundViewHolder holder = (PopularFundViewHolder) viewHolder;
        // getBinding() returns the binding that inflation attached to this root view; without this
        // step every write below would go to the last inflated card instead of the one at this
        // position.
        binding = DataBindingUtil.getBinding(holder.itemView);
        // A root view with no binding attached ends the bind with an exception.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The card is two thirds of parentWidth, cut down to an int: 900 gives 600 and 1000 gives
        // 666. The existing params object is changed in place.
        binding.itemContainer.getLayoutParams().width = (int) (parentWidth / 1.5);
        // getItemCount() caps the count at five (fewer items are all shown). As long as
        // positions stay below that count, get(position) stays in range. fund is null only when
        // items is null.
        JSONObject fund = items != null ? items.get(position) : null;
        // The name is shown only when it is non-empty and is not the text null in any letter case;
        // optString() gives an empty string for a missing key, so a missing name is skipped too,
        // and a skipped field keeps whatever text the view already held.
        if (!TextUtils.isEmpty(fund != null ? fund.optString("schemeGroupName") : null) && !StringsKt.equals(fund != null ? fund.optString("schemeGroupName") : null, "null", true)) {
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.tvSchemeName.setText(fund != null ? fund.optString("schemeGroupName") : null);
        }
        // Category follows the same rule as the name: a value NULL or an absent key is skipped,
        // any other non-empty text is shown.
        if (!TextUtils.isEmpty(fund != null ? fund.optString("category") : null) && !StringsKt.equals(fund != null ? fund.optString("category") : null, "null", true)) {
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.tvCategory.setText(fund != null ? fund.optString("category") : null);
        }
        // Unlike the two checks above, this one tests fund for null first, so a null fund simply
        // skips the logo.
        if (fund != null && !TextUtils.isEmpty(fund.optString("fundName")) && !StringsKt.equals(fund.optString("fundName"), "null", true)) {
            String logoUrl = "" + ApiUrls.FUND_LOGO_BASE_URL + fund.optString("fundName") + ".png";
            // Each ampersand is dropped, then the Regex below strips every whitespace character
            // from the whole address: a fund name Alpha & Beta Fund ends up as AlphaBetaFund.png
            // after the base URL.
            if (StringsKt.contains(logoUrl, "&", false)) {
                logoUrl = StringsKt.replace(logoUrl, "&", "", false);
            }
            // The pattern \s matches spaces, tabs and line breaks alike, so all of them are
            // removed, including any inside the base URL.
            RequestCreator request = Picasso.get().load(new Regex("\\s").replace(logoUrl, ""));
            // fit() scales the image to the ImageView's size, so Picasso waits until the view has
            // been measured before it loads.
            request.fit();
            // The app logo is shown while the download runs; no error image is set.
            request.placeholder(R.mipmap.app_logo_secondry);
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // A null callback means no notice of success or failure; loading into the same
            // ImageView again replaces any earlier request for that view.
            request.into(binding.ivFundLogo, null);
        }

        // Holds the period value read by whichever branch matches.
        String periodValue = null;
        // setPeriod() must have been called with a non-null value before the first bind, otherwise
        // binding throws here.
        if (mSelectedData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSelectedData");
            throw null;
        }
        // An empty period returns early, leaving the returns text and its color as they were.
        if (TextUtils.isEmpty(mSelectedData)) {
            return;
        }
        if (mSelectedData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSelectedData");
            throw null;
        }
        // Periods are tried as a fixed chain compared ignoring case, and each branch reads the
        // JSON key spelled as in its comparison, so a period 1day reads the key 1Day.
        if (StringsKt.equals(mSelectedData, "1Day", true)) {
            Boolean isNegative = null;
            // optString() yields an empty string rather than null for a missing key, so this test
            // fails only when fund is null.
            if (fund != null && (periodValue = fund.optString("1Day")) != null) {
                isNegative = StringsKt.contains(periodValue, "-", false);
            }
            // isNegative is null only when fund is null, and then this check throws.
            Intrinsics.checkNotNull(isNegative);
            // Any minus sign anywhere counts as negative, so -0.5 is red and 0.5 is green; an
            // empty or missing value has no minus sign and is colored green.
            if (isNegative) {
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView = binding.tvReturns;
                Context context = mContext;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
                // The color is resolved through mContext, so the same resource id can resolve per
                // that context's theme.
                textView.setTextColor(ContextCompat.getColor(context, R.color.colorFactSheetRed));
            } else {
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView = binding.tvReturns;
                Context context = mContext;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
                textView.setTextColor(ContextCompat.getColor(context, R.color.colorVerifiedGreen));
            }
            // The value, read as a number, is formatted with the "%.2f" pattern, and " %" is appended
            // before it is shown; a value that is not a number shows no text.
            Double value = StringsKt.toDoubleOrNull(fund.optString("1Day"));
            // No Locale is passed, so the device's default locale chooses the decimal separator.
            String current = value != null ? String.format("%.2f", new Object[]{value}) : null;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView returnsView = binding.tvReturns;
            StringBuilder sb = new StringBuilder();
            // Example: -1.2345 becomes -1.23 %, while text such as N/A gives an empty string,
            // which clears any earlier returns text, unlike the name and category fields.
            if (current != null) {
                sb.append(current);
                sb.append(" %");
            }
            returnsView.setText(sb.toString());
            // Returning here keeps the later comparisons from running once a period has matched.
            return;
        }
        if (mSelectedData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSelectedData");
            throw null;
        }
        // Same steps as the 1Day branch with key 7Day: a value 2.5 shows green as 2.50 %.
        if (StringsKt.equals(mSelectedData, "7Day", true)) {
            Boolean isNegative = null;
            if (fund != null && (periodValue = fund.optString("7Day")) != null) {
                isNegative = StringsKt.contains(periodValue, "-", false);
            }
            Intrinsics.checkNotNull(isNegative);
            if (isNegative) {
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView = binding.tvReturns;
                Context context = mContext;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
                textView.setTextColor(ContextCompat.getColor(context, R.color.colorFactSheetRed));
            } else {
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView = binding.tvReturns;
                Context context = mContext;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
                textView.setTextColor(ContextCompat.getColor(context, R.color.colorVerifiedGreen));
            }
            Double value = StringsKt.toDoubleOrNull(fund.optString("7Day"));
            String current = value != null ? String.format("%.2f", new Object[]{value}) : null;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView returnsView = binding.tvReturns;
            StringBuilder sb = new StringBuilder();
            if (current != null) {
                sb.append(current);
                sb.append(" %");
            }
            returnsView.setText(sb.toString());
            return;
        }
        if (mSelectedData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSelectedData");
            throw null;
        }
        // 15Day branch: a value -0.004 has a minus sign, so it is red, and formats as -0.00 %.
        if (StringsKt.equals(mSelectedData, "15Day", true)) {
            Boolean isNegative = null;
            if (fund != null && (periodValue = fund.optString("15Day")) != null) {
                isNegative = StringsKt.contains(periodValue, "-", false);
            }
            Intrinsics.checkNotNull(isNegative);
            if (isNegative) {
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView = binding.tvReturns;
                Context context = mContext;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
                textView.setTextColor(ContextCompat.getColor(context, R.color.colorFactSheetRed));
            } else {
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView = binding.tvReturns;
                Context context = mContext;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
                textView.setTextColor(ContextCompat.getColor(context, R.color.colorVerifiedGreen));
            }
            Double value = StringsKt.toDoubleOrNull(fund.optString("15Day"));
            String current = value != null ? String.format("%.2f", new Object[]{value}) : null;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView returnsView = binding.tvReturns;
            StringBuilder sb = new StringBuilder();
            if (current != null) {
                sb.append(current);
                sb.append(" %");
            }
            returnsView.setText(sb.toString());
            return;
        }
        if (mSelectedData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSelectedData");
            throw null;
        }
        // 30Day branch: a value 10 formats as 10.00 % in green.
        if (StringsKt.equals(mSelectedData, "30Day", true)) {
            Boolean isNegative = null;
            if (fund != null && (periodValue = fund.optString("30Day")) != null) {
                isNegative = StringsKt.contains(periodValue, "-", false);
            }
            Intrinsics.checkNotNull(isNegative);
            if (isNegative) {
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView = binding.tvReturns;
                Context context = mContext;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
                textView.setTextColor(ContextCompat.getColor(context, R.color.colorFactSheetRed));
            } else {
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView = binding.tvReturns;
                Context context = mContext;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
                textView.setTextColor(ContextCompat.getColor(context, R.color.colorVerifiedGreen));
            }
            Double value = StringsKt.toDoubleOrNull(fund.optString("30Day"));
            String current = value != null ? String.format("%.2f", new Object[]{value}) : null;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView returnsView = binding.tvReturns;
            StringBuilder sb = new StringBuilder();
            if (current != null) {
                sb.append(current);
                sb.append(" %");
            }
            returnsView.setText(sb.toString());
            return;
        }
        if (mSelectedData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSelectedData");
            throw null;
        }
        // 3Month branch: a value 7.456 rounds to 7.46 %.
        if (StringsKt.equals(mSelectedData, "3Month", true)) {
            Boolean isNegative = null;
            if (fund != null && (periodValue = fund.optString("3Month")) != null) {
                isNegative = StringsKt.contains(periodValue, "-", false);
            }
            Intrinsics.checkNotNull(isNegative);
            if (isNegative) {
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView = binding.tvReturns;
                Context context = mContext;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
                textView.setTextColor(ContextCompat.getColor(context, R.color.colorFactSheetRed));
            } else {
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView = binding.tvReturns;
                Context context = mContext;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
                textView.setTextColor(ContextCompat.getColor(context, R.color.colorVerifiedGreen));
            }
            Double value = StringsKt.toDoubleOrNull(fund.optString("3Month"));
            String current = value != null ? String.format("%.2f", new Object[]{value}) : null;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView returnsView = binding.tvReturns;
            StringBuilder sb = new StringBuilder();
            if (current != null) {
                sb.append(current);
                sb.append(" %");
            }
            returnsView.setText(sb.toString());
            return;
        }
        if (mSelectedData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSelectedData");
            throw null;
        }
        // 6Month branch: a missing 6Month key gives an empty string, so the text turns green but
        // stays empty.
        if (StringsKt.equals(mSelectedData, "6Month", true)) {
            Boolean isNegative = null;
            if (fund != null && (periodValue = fund.optString("6Month")) != null) {
                isNegative = StringsKt.contains(periodValue, "-", false);
            }
            Intrinsics.checkNotNull(isNegative);
            if (isNegative) {
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView = binding.tvReturns;
                Context context = mContext;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
                textView.setTextColor(ContextCompat.getColor(context, R.color.colorFactSheetRed));
            } else {
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView = binding.tvReturns;
                Context context = mContext;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
                textView.setTextColor(ContextCompat.getColor(context, R.color.colorVerifiedGreen));
            }
            Double value = StringsKt.toDoubleOrNull(fund.optString("6Month"));
            String current = value != null ? String.format("%.2f", new Object[]{value}) : null;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView returnsView = binding.tvReturns;
            StringBuilder sb = new StringBuilder();
            if (current != null) {
                sb.append(current);
                sb.append(" %");
            }
            returnsView.setText(sb.toString());
            return;
        }
        if (mSelectedData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSelectedData");
            throw null;
        }
        // 1Year branch: a value -12.5 shows red as -12.50 %.
        if (StringsKt.equals(mSelectedData, "1Year", true)) {
            Boolean isNegative = null;
            if (fund != null && (periodValue = fund.optString("1Year")) != null) {
                isNegative = StringsKt.contains(periodValue, "-", false);
            }
            Intrinsics.checkNotNull(isNegative);
            if (isNegative) {
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView = binding.tvReturns;
                Context context = this.mContext;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
                textView.setTextColor(ContextCompat.getColor(context, R.color.colorFactSheetRed));
            } else {
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView = binding.tvReturns;
                Context context = this.mContext;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
                textView.setTextColor(ContextCompat.getColor(context, R.color.colorVerifiedGreen));
            }
            Double value = StringsKt.toDoubleOrNull(fund.optString("1Year"));
            String current = value != null ? String.format("%.2f", new Object[]{value}) : null;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView returnsView = binding.tvReturns;
            StringBuilder sb = new StringBuilder();
            if (current != null) {
                sb.append(current);
                sb.append(" %");
            }
            returnsView.setText(sb.toString());
            return;
        }
        if (mSelectedData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSelectedData");
            throw null;
        }
        // 2Year branch: a value 0 has no minus sign and shows green as 0.00 %.
        if (StringsKt.equals(mSelectedData, "2Year", true)) {
            Boolean isNegative = null;
            if (fund != null && (periodValue = fund.optString("2Year")) != null) {
                isNegative = StringsKt.contains(periodValue, "-", false);
            }
            Intrinsics.checkNotNull(isNegative);
            if (isNegative) {
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView = binding.tvReturns;
                Context context = mContext;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
                textView.setTextColor(ContextCompat.getColor(context, R.color.colorFactSheetRed));
            } else {
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView = binding.tvReturns;
                Context context = mContext;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
                textView.setTextColor(ContextCompat.getColor(context, R.color.colorVerifiedGreen));
            }
            Double value = StringsKt.toDoubleOrNull(fund.optString("2Year"));
            String current = value != null ? String.format("%.2f", new Object[]{value}) : null;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView returnsView = binding.tvReturns;
            StringBuilder sb = new StringBuilder();
            if (current != null) {
                sb.append(current);
                sb.append(" %");
            }
            returnsView.setText(sb.toString());
            return;
        }
        if (mSelectedData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSelectedData");
            throw null;
        }
        // 3Year branch: a value 45.678 rounds to 45.68 %.
        if (StringsKt.equals(mSelectedData, "3Year", true)) {
            Boolean isNegative = null;
            if (fund != null && (periodValue = fund.optString("3Year")) != null) {
                isNegative = StringsKt.contains(periodValue, "-", false);
            }
            Intrinsics.checkNotNull(isNegative);
            if (isNegative) {
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView = binding.tvReturns;
                Context context = mContext;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
                textView.setTextColor(ContextCompat.getColor(context, R.color.colorFactSheetRed));
            } else {
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView = binding.tvReturns;
                Context context = mContext;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
                textView.setTextColor(ContextCompat.getColor(context, R.color.colorVerifiedGreen));
            }
            Double value = StringsKt.toDoubleOrNull(fund.optString("3Year"));
            String current = value != null ? String.format("%.2f", new Object[]{value}) : null;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView returnsView = binding.tvReturns;
            StringBuilder sb = new StringBuilder();
            if (current != null) {
                sb.append(current);
                sb.append(" %");
            }
            returnsView.setText(sb.toString());
            return;
        }
        if (mSelectedData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSelectedData");
            throw null;
        }
        // 5Year branch: a numeric JSON value such as 8.3 is read back as text by optString(), then
        // parsed, so it is shown as 8.30 %.
        if (StringsKt.equals(mSelectedData, "5Year", true)) {
            Boolean isNegative = null;
            if (fund != null && (periodValue = fund.optString("5Year")) != null) {
                isNegative = StringsKt.contains(periodValue, "-", false);
            }
            Intrinsics.checkNotNull(isNegative);
            if (isNegative) {
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView = binding.tvReturns;
                Context context = mContext;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
                textView.setTextColor(ContextCompat.getColor(context, R.color.colorFactSheetRed));
            } else {
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView = binding.tvReturns;
                Context context = mContext;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
                textView.setTextColor(ContextCompat.getColor(context, R.color.colorVerifiedGreen));
            }
            Double value = StringsKt.toDoubleOrNull(fund.optString("5Year"));
            String current = value != null ? String.format("%.2f", new Object[]{value}) : null;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView returnsView = binding.tvReturns;
            StringBuilder sb = new StringBuilder();
            if (current != null) {
                sb.append(current);
                sb.append(" %");
            }
            returnsView.setText(sb.toString());
            return;
        }
        if (mSelectedData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSelectedData");
            throw null;
        }
        // 10Year is the last key tried; any other non-empty period matches no branch and the
        // method ends with the returns view untouched.
        if (StringsKt.equals(mSelectedData, "10Year", true)) {
            Boolean isNegative = null;
            if (fund != null && (periodValue = fund.optString("10Year")) != null) {
                isNegative = StringsKt.contains(periodValue, "-", false);
            }
            Intrinsics.checkNotNull(isNegative);
            if (isNegative) {
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView = binding.tvReturns;
                Context context = mContext;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
                textView.setTextColor(ContextCompat.getColor(context, R.color.colorFactSheetRed));
            } else {
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView = binding.tvReturns;
                Context context = mContext;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
                textView.setTextColor(ContextCompat.getColor(context, R.color.colorVerifiedGreen));
            }
            Double value = StringsKt.toDoubleOrNull(fund.optString("10Year"));
            String current = value != null ? String.format("%.2f", new Object[]{value}) : null;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView returnsView = binding.tvReturns;
            StringBuilder sb = new StringBuilder();
            if (current != null) {
                sb.append(current);
                sb.append(" %");
            }
            returnsView.setText(sb.toString());
        }
    }

    /**
     * Inner rather than static, so each holder keeps a reference to the adapter that created it,
     * and the click listener is built from that adapter.
     */
    public final class PopularFundViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_VALUE = 0;
        public static final int DEFAULT_STATE = 0;

        public PopularFundViewHolder(PopularFundAdapterLayoutBinding itemBinding) {
            // The binding's root becomes itemView, which is what onBindViewHolder() later passes
            // to DataBindingUtil.getBinding().
            super(itemBinding.getRoot());
            // The listener is built from the adapter and this holder once per holder, so binding
            // the same holder again does not add another listener.
            itemBinding.getRoot().setOnClickListener(new FundItemClickListener(PopularFundAdapter.this, 7, this));
        }
    }
}
