/*
 * Fills up to five horizontally sized cards in a RecyclerView from a list of fund-scheme JSON
 * objects. onCreateViewHolder inflates a data-binding row, saves the parent's context in mContext
 * and wraps the row in a VelvoZoViewHolder whose root sends clicks to a ClickListenerDispatcher.
 * onBindViewHolder then writes the scheme name, category, logo and one returns figure from the
 * JSON object at that position. Callers must assign mData and mSelectedData before the list binds:
 * a null mSelectedData throws during binding, and a null mData makes the list empty. The returns
 * figure is chosen by matching mSelectedData against eleven fixed period keys.
 */
package app.dashboard;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import dashboard.TopSchemeClickListener;
import app.databinding.ItemRowDashboardVelvoZoBinding;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import app.invite.ClickListenerDispatcher;
import app.util.ApiUrls;

import com.iw.ninestar.R;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import org.json.JSONObject;

/**
 * The adapter holds no list logic of its own: it reads whatever mData and mSelectedData hold at
 * the moment each row binds, so changing either needs a notify call from outside to show up.
 */
public final class VelvoZoAdapter extends RecyclerView.Adapter<VelvoZoAdapter.VelvoZoViewHolder> {
    /**
     * Holds only the binding inflated by the latest onCreateViewHolder call. onBindViewHolder
     * writes into the binding of the holder it is given.
     */
    public ItemRowDashboardVelvoZoBinding binding;
    /**
     * Rows are read by adapter position. A null list gives a count of zero, and only indices 0 to
     * 4 are ever bound because getItemCount caps the count at five.
     */
    public List<? extends JSONObject> mData;
    /**
     * Assigned from the parent view in every onCreateViewHolder call and read only to resolve the
     * red or green returns colour. RecyclerView creates a holder before binding it, so the field
     * is set by the time onBindViewHolder needs it.
     */
    public Context mContext;
    /**
     * Stored non-null, because the constructor rejects null.
     */
    public TopSchemeClickListener mListener;

    /**
     * Period key that chooses which JSON field supplies the returns text. It is compared ignoring
     * case, but the JSON field is then read with the exact spelling of the matched branch. Null at
     * bind time throws, and an empty or unknown value leaves the returns view as it was.
     */
    public String mSelectedData;
    /**
     * Pixel width that onBindViewHolder divides by 1.5 to size each card.
     */
    public int screenWidth;

    /**
     * Holds no view references. onBindViewHolder reaches the row's views through
     * DataBindingUtil.getBinding on itemView.
     */
    public final class VelvoZoViewHolder extends RecyclerView.ViewHolder {
        public VelvoZoViewHolder(ItemRowDashboardVelvoZoBinding binding) {
            super(binding.getRoot());
            // The dispatcher receives this adapter and this holder, so it can look up the clicked
            // holder's position when a click happens. What a click does is decided inside
            // ClickListenerDispatcher.
            binding.getRoot().setOnClickListener(new ClickListenerDispatcher(VelvoZoAdapter.this, 7, this));
        }
    }

    /**
     * Only listener and screenWidth are kept. mData, mSelectedData and mContext start out null and
     * are filled in later.
     */
    public VelvoZoAdapter(FragmentActivity activity, TopSchemeClickListener listener, int screenWidth) {
        super();
        // Passing a null listener throws right away instead of failing later.
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.mListener = listener;
        this.screenWidth = screenWidth;
    }

    /**
     * Ids equal positions, so an id follows the slot an item sits in, not the scheme it shows.
     */
    @Override
    public final long getItemId(int position) { return (long) position; }

    // Every position gets its own view type.
    @Override
    public final int getItemViewType(int position) { return position; }

    /**
     * Works in four steps: size the card, copy the name and category text, start the logo load,
     * then colour and format the returns for the selected period. Each text view is written only
     * when its source value passes the checks below. Otherwise the view keeps whatever text it
     * already held.
     */
    @Override
    public final void onBindViewHolder(VelvoZoViewHolder holder, int position) {
        // This is the binding of holder's own views. With one view type per position, each
        // position gets its own inflate.
        ItemRowDashboardVelvoZoBinding binding = DataBindingUtil.getBinding(holder.itemView);
        // getBinding returns null only for a view that was not inflated through data binding.
        // Every holder here comes from DataBindingUtil.inflate in onCreateViewHolder, so this
        // branch is a guard.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The width is truncated toward zero. For example, a screenWidth of 1080 gives 720 px, and
        // 1000 gives 666 px (666.67 truncated).
        binding.layoutItem.getLayoutParams().width = (int)(screenWidth / 1.5);
        List<? extends JSONObject> list = this.mData;
        // A null list leaves jSONObject null, and each later read is guarded by its own null
        // check.
        JSONObject jSONObject = list != null ? list.get(position) : null;
        // optString returns an empty string for a missing key, and a JSON null comes back as the
        // text "null". The scheme name is shown only when it is neither empty nor "null" in any
        // letter case.
        if (!TextUtils.isEmpty(jSONObject != null ? jSONObject.optString("schemeGroupName") : null)) {
            boolean isNullText = false;
            // The case-insensitive comparison means "NULL" or "Null" are also treated as absent.
            if (jSONObject != null ? StringsKt.equals(jSONObject.optString("schemeGroupName"), "null", true) : false) {
                isNullText = true;
            }
            if (!isNullText) {
                binding.textSchemeName.setText(jSONObject != null ? jSONObject.optString("schemeGroupName") : null);
            }
        }
        // Uses the same two-part test as the scheme name, combined into one condition: not empty
        // and not "null" ignoring case.
        if (!TextUtils.isEmpty(jSONObject != null ? jSONObject.optString("category") : null) && !(jSONObject != null ? StringsKt.equals(jSONObject.optString("category"), "null", true) : false)) {
            binding.textCategory.setText(jSONObject != null ? jSONObject.optString("category") : null);
        }
        if (jSONObject !=null) {
            // Without a usable fund name no request is started, so the image view keeps its
            // previous drawable.
            if (!(TextUtils.isEmpty(jSONObject.optString("fundName")) || (jSONObject != null ? StringsKt.equals(jSONObject.optString("fundName"), "null", true) : false))) {
                // The logo URL is the base URL, the raw fund name and ".png", before any cleanup.
                String imageUrl = ApiUrls.FUND_IMAGE_BASE_URL + jSONObject.optString("fundName") + ".png";
                // The search is case-sensitive and removes every "&", not just the first. For
                // example, "A & B Fund" becomes "A  B Fund".
                if (StringsKt.contains(imageUrl, "&", false)) {
                    imageUrl = StringsKt.replace(imageUrl, "&", "", false);
                }
                // \s removes every whitespace character in the whole URL, the base included.
                // Continuing the example, the path ends in "ABFund.png".
                String fullImagePath = new Regex("\\s").replace(imageUrl,"");
                RequestCreator borderRequest = Picasso.get().load(fullImagePath);
                // fit scales the image to the measured size of imageFundLogo, so the view must
                // have a size Picasso can wait for.
                borderRequest.fit();
                // The app logo mipmap is shown while the download is pending.
                borderRequest.placeholder(R.mipmap.app_logo_secondry);
                // The null callback means nothing is told whether the load succeeded.
                borderRequest.into(binding.imageFundLogo, null);
            }
        }

        // The period key is read once here, but later branches compare the field mSelectedData
        // directly. Both refer to the same value during a single bind.
        String str = this.mSelectedData;
        // A never-assigned period key stops binding with an exception. An empty key skips the
        // returns section entirely.
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSelectedData");
            throw null;
        } else if (!TextUtils.isEmpty(str)) {
            // Each period branch follows the same pattern: a value containing "-" anywhere is
            // coloured red, any other value green. The text is then the number rounded to two
            // decimals with " %" added, or empty when the value does not parse.
            if (StringsKt.equals(str, "1Day", true)) {
                // Checks for a minus sign only. It does not parse the value, so "-" on its own or
                // "n-a" also counts as negative.
                Boolean valueOf = jSONObject != null ? Boolean.valueOf(StringsKt.contains(jSONObject.optString("1Day"), "-", false)) : null;
                // A null jSONObject leaves valueOf null, and checkNotNull then throws, so a row
                // with a selected period must have its JSON object.
                Intrinsics.checkNotNull(valueOf);
                if (valueOf.booleanValue()) {
                    TextView textView = binding.textReturns;
                    Context context = this.mContext;
                    if (context != null) {
                        textView.setTextColor(ContextCompat.getColor(context, R.color.colorFactSheetRed));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                } else {
                    TextView textView2 = binding.textReturns;
                    Context context2 = this.mContext;
                    if (context2 != null) {
                        textView2.setTextColor(ContextCompat.getColor(context2, R.color.colorVerifiedGreen));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                }
                String format = String.format("%.2f", Arrays.copyOf(new Object[]{jSONObject != null ? StringsKt.toDoubleOrNull(jSONObject.optString("1Day")) : null}, 1));
                Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                // The literal "null" is the marker for an unparsable value and becomes an empty
                // text. Any parsed number gets " %" added, so "-1.234" is shown as "-1.23 %" in
                // red.
                binding.textReturns.setText("null".equals(format) ? "" : format+" %");
            } else if (StringsKt.equals(mSelectedData, "7Day", true)) {
                Boolean valueOf2 = jSONObject != null ? Boolean.valueOf(StringsKt.contains(jSONObject.optString("7Day"), "-", false)) : null;
                Intrinsics.checkNotNull(valueOf2);
                if (valueOf2.booleanValue()) {
                    TextView textView3 = binding.textReturns;
                    Context context3 = this.mContext;
                    if (context3 != null) {
                        textView3.setTextColor(ContextCompat.getColor(context3, R.color.colorFactSheetRed));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                } else {
                    TextView textView4 = binding.textReturns;
                    Context context4 = this.mContext;
                    if (context4 != null) {
                        textView4.setTextColor(ContextCompat.getColor(context4, R.color.colorVerifiedGreen));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                }
                String format2 = String.format("%.2f", Arrays.copyOf(new Object[]{jSONObject != null ? StringsKt.toDoubleOrNull(jSONObject.optString("7Day")) : null}, 1));
                Intrinsics.checkNotNullExpressionValue(format2, "format(...)");
                binding.textReturns.setText("null".equals(format2) ? "" : format2+" %");
            } else if (StringsKt.equals(mSelectedData, "15Day", true)) {
                Boolean valueOf3 = jSONObject != null ? Boolean.valueOf(StringsKt.contains(jSONObject.optString("15Day"), "-", false)) : null;
                Intrinsics.checkNotNull(valueOf3);
                if (valueOf3.booleanValue()) {
                    TextView textView5 = binding.textReturns;
                    Context context5 = this.mContext;
                    if (context5 != null) {
                        textView5.setTextColor(ContextCompat.getColor(context5, R.color.colorFactSheetRed));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                } else {
                    TextView textView6 = binding.textReturns;
                    Context context6 = this.mContext;
                    if (context6 != null) {
                        textView6.setTextColor(ContextCompat.getColor(context6, R.color.colorVerifiedGreen));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                }
                // This branch reads the key spelled "15Day". A selection of "15day" still lands
                // here, because the branch test ignores case.
                String format3 = String.format("%.2f", Arrays.copyOf(new Object[]{jSONObject != null ? StringsKt.toDoubleOrNull(jSONObject.optString("15Day")) : null}, 1));
                Intrinsics.checkNotNullExpressionValue(format3, "format(...)");
                binding.textReturns.setText("null".equals(format3) ? "" : format3+" %");
            } else if (StringsKt.equals(mSelectedData, "30Day", true)) {
                Boolean valueOf4 = jSONObject != null ? Boolean.valueOf(StringsKt.contains(jSONObject.optString("30Day"), "-", false)) : null;
                Intrinsics.checkNotNull(valueOf4);
                if (valueOf4.booleanValue()) {
                    TextView textView7 = binding.textReturns;
                    Context context7 = this.mContext;
                    if (context7 != null) {
                        textView7.setTextColor(ContextCompat.getColor(context7, R.color.colorFactSheetRed));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                } else {
                    TextView textView8 = binding.textReturns;
                    Context context8 = this.mContext;
                    if (context8 != null) {
                        textView8.setTextColor(ContextCompat.getColor(context8, R.color.colorVerifiedGreen));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                }
                String format4 = String.format("%.2f", Arrays.copyOf(new Object[]{jSONObject != null ? StringsKt.toDoubleOrNull(jSONObject.optString("30Day")) : null}, 1));
                Intrinsics.checkNotNullExpressionValue(format4, "format(...)");
                binding.textReturns.setText("null".equals(format4) ? "" : format4+" %");
            } else if (StringsKt.equals(mSelectedData, "3Month", true)) {
                Boolean valueOf5 = jSONObject != null ? Boolean.valueOf(StringsKt.contains(jSONObject.optString("3Month"), "-", false)) : null;
                Intrinsics.checkNotNull(valueOf5);
                if (valueOf5.booleanValue()) {
                    TextView textView9 = binding.textReturns;
                    Context context9 = this.mContext;
                    if (context9 != null) {
                        textView9.setTextColor(ContextCompat.getColor(context9, R.color.colorFactSheetRed));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                } else {
                    TextView textView10 = binding.textReturns;
                    Context context10 = this.mContext;
                    if (context10 != null) {
                        textView10.setTextColor(ContextCompat.getColor(context10, R.color.colorVerifiedGreen));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                }
                String format5 = String.format("%.2f", Arrays.copyOf(new Object[]{jSONObject != null ? StringsKt.toDoubleOrNull(jSONObject.optString("3Month")) : null}, 1));
                Intrinsics.checkNotNullExpressionValue(format5, "format(...)");
                binding.textReturns.setText("null".equals(format5) ? "" : format5+" %");
            } else if (StringsKt.equals(mSelectedData, "6Month", true)) {
                Boolean valueOf6 = jSONObject != null ? Boolean.valueOf(StringsKt.contains(jSONObject.optString("6Month"), "-", false)) : null;
                Intrinsics.checkNotNull(valueOf6);
                if (valueOf6.booleanValue()) {
                    TextView textView11 = binding.textReturns;
                    Context context11 = this.mContext;
                    if (context11 != null) {
                        textView11.setTextColor(ContextCompat.getColor(context11, R.color.colorFactSheetRed));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                } else {
                    TextView textView12 = binding.textReturns;
                    Context context12 = this.mContext;
                    if (context12 != null) {
                        textView12.setTextColor(ContextCompat.getColor(context12, R.color.colorVerifiedGreen));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                }
                String format6 = String.format("%.2f", Arrays.copyOf(new Object[]{jSONObject != null ? StringsKt.toDoubleOrNull(jSONObject.optString("6Month")) : null}, 1));
                Intrinsics.checkNotNullExpressionValue(format6, "format(...)");
                binding.textReturns.setText("null".equals(format6) ? "" : format6+" %");
            } else if (StringsKt.equals(mSelectedData, "1Year", true)) {
                Boolean valueOf7 = jSONObject != null ? Boolean.valueOf(StringsKt.contains(jSONObject.optString("1Year"), "-", false)) : null;
                Intrinsics.checkNotNull(valueOf7);
                if (valueOf7.booleanValue()) {
                    TextView textView13 = binding.textReturns;
                    Context context13 = this.mContext;
                    if (context13 != null) {
                        textView13.setTextColor(ContextCompat.getColor(context13, R.color.colorFactSheetRed));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                } else {
                    TextView textView14 = binding.textReturns;
                    Context context14 = this.mContext;
                    if (context14 != null) {
                        textView14.setTextColor(ContextCompat.getColor(context14, R.color.colorVerifiedGreen));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                }
                String format7 = String.format("%.2f", Arrays.copyOf(new Object[]{jSONObject != null ? StringsKt.toDoubleOrNull(jSONObject.optString("1Year")) : null}, 1));
                Intrinsics.checkNotNullExpressionValue(format7, "format(...)");
                binding.textReturns.setText("null".equals(format7) ? "" : format7+" %");
            } else if (StringsKt.equals(mSelectedData, "2Year", true)) {
                Boolean valueOf8 = jSONObject != null ? Boolean.valueOf(StringsKt.contains(jSONObject.optString("2Year"), "-", false)) : null;
                Intrinsics.checkNotNull(valueOf8);
                if (valueOf8.booleanValue()) {
                    TextView textView15 = binding.textReturns;
                    Context context15 = this.mContext;
                    if (context15 != null) {
                        textView15.setTextColor(ContextCompat.getColor(context15, R.color.colorFactSheetRed));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                } else {
                    TextView textView16 = binding.textReturns;
                    Context context16 = this.mContext;
                    if (context16 != null) {
                        textView16.setTextColor(ContextCompat.getColor(context16, R.color.colorVerifiedGreen));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                }
                String format8 = String.format("%.2f", Arrays.copyOf(new Object[]{jSONObject != null ? StringsKt.toDoubleOrNull(jSONObject.optString("2Year")) : null}, 1));
                Intrinsics.checkNotNullExpressionValue(format8, "format(...)");
                binding.textReturns.setText("null".equals(format8) ? "" : format8+" %");
            } else if (StringsKt.equals(mSelectedData, "3Year", true)) {
                Boolean valueOf9 = jSONObject != null ? Boolean.valueOf(StringsKt.contains(jSONObject.optString("3Year"), "-", false)) : null;
                Intrinsics.checkNotNull(valueOf9);
                if (valueOf9.booleanValue()) {
                    TextView textView17 = binding.textReturns;
                    Context context17 = this.mContext;
                    if (context17 != null) {
                        textView17.setTextColor(ContextCompat.getColor(context17, R.color.colorFactSheetRed));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                } else {
                    TextView textView18 = binding.textReturns;
                    Context context18 = this.mContext;
                    if (context18 != null) {
                        textView18.setTextColor(ContextCompat.getColor(context18, R.color.colorVerifiedGreen));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                }
                String format9 = String.format("%.2f", Arrays.copyOf(new Object[]{jSONObject != null ? StringsKt.toDoubleOrNull(jSONObject.optString("3Year")) : null}, 1));
                Intrinsics.checkNotNullExpressionValue(format9, "format(...)");
                binding.textReturns.setText("null".equals(format9) ? "" : format9+" %");
            } else if (StringsKt.equals(mSelectedData, "5Year", true)) {
                Boolean valueOf10 = jSONObject != null ? Boolean.valueOf(StringsKt.contains(jSONObject.optString("5Year"), "-", false)) : null;
                Intrinsics.checkNotNull(valueOf10);
                if (valueOf10.booleanValue()) {
                    TextView textView19 = binding.textReturns;
                    Context context19 = this.mContext;
                    if (context19 != null) {
                        textView19.setTextColor(ContextCompat.getColor(context19, R.color.colorFactSheetRed));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                } else {
                    TextView textView20 = binding.textReturns;
                    Context context20 = this.mContext;
                    if (context20 != null) {
                        textView20.setTextColor(ContextCompat.getColor(context20, R.color.colorVerifiedGreen));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                }
                String format10 = String.format("%.2f", Arrays.copyOf(new Object[]{jSONObject != null ? StringsKt.toDoubleOrNull(jSONObject.optString("5Year")) : null}, 1));
                Intrinsics.checkNotNullExpressionValue(format10, "format(...)");
                binding.textReturns.setText("null".equals(format10) ? "" : format10+" %");
            } else if (StringsKt.equals(mSelectedData, "10Year", true)) {
                Boolean valueOf11 = jSONObject != null ? Boolean.valueOf(StringsKt.contains(jSONObject.optString("10Year"), "-", false)) : null;
                Intrinsics.checkNotNull(valueOf11);
                if (valueOf11.booleanValue()) {
                    TextView textView21 = binding.textReturns;
                    Context context21 = this.mContext;
                    if (context21 != null) {
                        textView21.setTextColor(ContextCompat.getColor(context21, R.color.colorFactSheetRed));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                } else {
                    TextView textView22 = binding.textReturns;
                    Context context22 = this.mContext;
                    if (context22 != null) {
                        textView22.setTextColor(ContextCompat.getColor(context22, R.color.colorVerifiedGreen));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                }
                String format11 = String.format("%.2f", Arrays.copyOf(new Object[]{jSONObject != null ? StringsKt.toDoubleOrNull(jSONObject.optString("10Year")) : null}, 1));
                Intrinsics.checkNotNullExpressionValue(format11, "format(...)");
                binding.textReturns.setText("null".equals(format11) ? "" : format11+" %");
            }
        }
    }

    // Shows at most five schemes.
    @Override
    public final int getItemCount() {
        // A null list counts as absent, not as zero items, and falls through to the zero return
        // below.
        Integer valueOf = this.mData != null ? Integer.valueOf(this.mData.size()) : null;
        // Caps the count: eight schemes give 5, three give 3, and a null list gives 0.
        if (valueOf != null && valueOf.intValue() > 5) {
            return 5;
        }
        return valueOf != null ? valueOf.intValue() : 0;
    }

    @Override
    public final VelvoZoViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // The context comes from the RecyclerView passed in, so colours resolve against that
        // view's theme.
        Context context = recyclerView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // Every new holder overwrites mContext with its parent's context, so binding always uses
        // the latest parent.
        this.mContext = context;
        LayoutInflater from = LayoutInflater.from(recyclerView.getContext());
        // attachToRoot is false because RecyclerView adds the row itself. Adding it here as well
        // would attach the view twice. viewType is not read, so every position inflates the same
        // layout.
        ItemRowDashboardVelvoZoBinding itemView = (ItemRowDashboardVelvoZoBinding) DataBindingUtil.inflate(from, R.layout.item_row_dashboard_top_scheme, recyclerView, false, null);
        Intrinsics.checkNotNullExpressionValue(itemView, "inflate(...)");
        // Only the latest inflated binding is kept in the field. Earlier holders are still reached
        // through getBinding on their own item view.
        this.binding = itemView;
        if (itemView != null) {
            return new VelvoZoViewHolder(itemView);
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
