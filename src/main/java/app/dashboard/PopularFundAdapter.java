/*
 * Fills a RecyclerView with up to five fund cards built from a list of JSONObject records, each
 * card sized to the screen width divided by 2.5. onCreateViewHolder inflates a data-bound card and
 * wraps it in PopularFundViewHolder, which wires the card's click. onBindViewHolder then finds
 * that holder's binding, writes the scheme group name, asks Picasso for a logo named after the
 * fund, and shows one return figure chosen by selectedPeriod, coloured red or green. The binding
 * and context live in fields that both callbacks overwrite, so each bind reads them only after
 * storing its own holder's binding. selectedPeriod must be non-null before any card is bound, and
 * items decides how many cards exist.
 */
package app.dashboard;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PopularFundBinding;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import app.listener.VelvoZoClickListener;
import app.snackbar.MultiActionClickListener;
import app.util.ApiUrls;

import com.iw.ninestar.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import org.json.JSONObject;
import androidx.fragment.app.FragmentActivity;

/**
 * The card's current binding is kept as an adapter field rather than inside the holder, so
 * correctness depends on create and bind running one at a time, as RecyclerView does on the main
 * thread.
 */
public final class PopularFundAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holder for one card. It keeps no reference to its binding; onBindViewHolder recovers it from
     * itemView through DataBindingUtil.getBinding, which works because the root came from a
     * data-binding inflate.
     */
    public final class PopularFundViewHolder extends RecyclerView.ViewHolder {
        /**
         * Constant 0. Because getItemViewType returns the position, only the card at position 0
         * has a view type equal to this value.
         */
        public static final int TYPE_DEFAULT = 0;

        /**
         * Attaches the click listener once, when the holder is built, so rebinding the same holder
         * never adds a second listener. The listener receives the adapter, the constant 8 and this
         * holder; what it does with them is decided inside MultiActionClickListener.
         */
        public PopularFundViewHolder(PopularFundBinding popularFundBinding) {
            super(popularFundBinding.getRoot());
            popularFundBinding.getRoot().setOnClickListener(new MultiActionClickListener(PopularFundAdapter.this, 8, this));
        }
    }

    /**
     * Context of the RecyclerView, taken from the parent in onCreateViewHolder and used to resolve
     * the red and green text colours. It is null until the first holder is created; a bind
     * reaching a colour lookup before then throws with the name mContext.
     */
    public Context context;
    /**
     * Width passed by the caller, in the same unit as layout params; each card's container width
     * is this divided by 2.5 and truncated, so 1080 gives 432.
     */
    public int screenWidth;
    /**
     * Period key for the return figure, compared case-insensitively against ten fixed keys from
     * 1Day to 10Year. Null makes every bind throw with the name mSelectedData; an empty string
     * skips the return view; a value matching none of the keys leaves the return text as it was.
     */
    public String selectedPeriod;
    /**
     * Fund records shown by the cards, read by position. Null counts as zero cards, and only the
     * first five entries are ever bound.
     */
    public List<JSONObject> items;
    /**
     * Listener supplied at construction and checked non-null there.
     */
    public VelvoZoClickListener listener;
    /**
     * Binding of the card currently being filled. It is shared by all holders and rewritten by
     * both onCreateViewHolder and onBindViewHolder, so it is only valid for the duration of one
     * callback.
     */
    public PopularFundBinding binding;

    /**
     * Stores the listener and screen width. A null listener makes checkNotNullParameter throw
     * before anything is assigned. items and selectedPeriod stay null here, so the caller sets
     * them afterwards, and the context arrives later from the parent view.
     */
    public PopularFundAdapter(FragmentActivity activity, VelvoZoClickListener velvoZoClickListener, int screenWidth) {
        super();
        Intrinsics.checkNotNullParameter(velvoZoClickListener, "listener");
        this.listener = velvoZoClickListener;
        this.screenWidth = screenWidth;
    }

    /**
     * Inflates one card layout with data binding, records the parent's context for colour lookups,
     * and wraps the binding in a new holder whose click listener is attached in its constructor.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Refreshing the context on every create keeps it pointed at the RecyclerView's current
        // context; a null context throws at the check below instead of later during a colour
        // lookup.
        Context parentContext = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(parentContext, "getContext(...)");
        this.context = parentContext;
        // attachToRoot is false because RecyclerView adds item views to itself; the parent is
        // still passed so the layout's root params are resolved against it. The null last argument
        // means no DataBindingComponent is supplied.
        PopularFundBinding inflatedBinding = (PopularFundBinding) ViewDataBinding.inflateInternal(LayoutInflater.from(parent.getContext()),
                R.layout.popular_fund_adapter_v4, parent, false, null);
        Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(...)");
        // Each create replaces this.binding. onBindViewHolder replaces it again with the binding
        // of the holder it is given.
        this.binding = inflatedBinding;
        return new PopularFundViewHolder(inflatedBinding);
    }

    /**
     * Ids equal positions, so they follow slots rather than funds: inserting a record at the front
     * gives every later fund a new id.
     */
    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    /**
     * Each position gets its own view type, so RecyclerView keeps a separate recycle pool per
     * position and a holder built for position 2 is only reused for position 2. With at most five
     * cards this means at most five types.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Fills one card: stores that card's binding, sets the width, name and logo, then walks the
     * period keys and writes the matching return. Every branch rereads this.binding and
     * this.context, so nothing else may reassign them between these steps.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates PopularFundViewHolder.
        PopularFundViewHolder fundHolder = (PopularFundViewHolder) holder;
        // The holder's own binding is stored first, so every write below goes to this card. A
        // null binding here makes the bind throw UninitializedPropertyAccessException.
        this.binding = DataBindingUtil.getBinding(fundHolder.itemView);
        PopularFundBinding cardBinding = this.binding;
        if (cardBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Container width is set in place on the existing layout params before the card is drawn;
        // for a screenWidth of 1000 the card is 400 wide.
        cardBinding.fundContainer.getLayoutParams().width = (int) (this.screenWidth / 2.5d);
        List<? extends JSONObject> list = this.items;
        // Null only when items is null. Positions stay below getItemCount, so get never sees an
        // index of five or more.
        JSONObject item = list != null ? list.get(position) : null;
        // optString yields an empty string for a missing key and the text null for a JSON null, so
        // both cases are filtered out here, the second case-insensitively. When either applies,
        // the name view keeps the text it already had.
        if (!TextUtils.isEmpty(item != null ? item.optString("schemeGroupName") : null) && !StringsKt.equals(item != null ? item.optString("schemeGroupName") : null, "null", true)) {
            PopularFundBinding nameBinding = this.binding;
            if (nameBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            nameBinding.schemeName.setText(item != null ? item.optString("schemeGroupName") : null);
        }
        if (!TextUtils.isEmpty(item != null ? item.optString("category") : null)) {
            StringsKt.equals(item != null ? item.optString("category") : null, "null", true);
        }
        // The logo is requested only for a usable fundName, with the same empty and null-text
        // filtering as the name; otherwise no request is made and the image view keeps what it
        // shows.
        if (item != null && !TextUtils.isEmpty(item.optString("fundName")) && !StringsKt.equals(item.optString("fundName"), "null", true)) {
            // Logo address: IMAGE_BASE_URL followed by the fund name and .png. For a name of Alpha
            // & Beta Fund the address ends in Alpha & Beta Fund.png before the cleanup below.
            String logoUrl = "" + ApiUrls.IMAGE_BASE_URL + item.optString("fundName") + ".png";
            // Every ampersand is removed, so the example becomes Alpha  Beta Fund.png with two
            // spaces.
            if (StringsKt.contains(logoUrl, "&", false)) {
                logoUrl = StringsKt.replace(logoUrl, "&", "", false);
            }
            // The \s pattern matches any single whitespace character and replace removes every
            // match across the whole URL, including the base part, giving AlphaBetaFund.png for
            // the example.
            RequestCreator request = Picasso.get().load(new Regex("\\s").replace(logoUrl, ""));
            // fit resizes the image to the target view's size, so the load waits until the view
            // has been measured.
            request.fit();
            // The app logo is shown while the fund logo loads.
            request.placeholder(R.mipmap.app_logo_secondry);
            PopularFundBinding logoBinding = this.binding;
            if (logoBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // No callback is passed, so the adapter does not learn whether the load succeeded.
            request.into(logoBinding.fundLogo, null);
        }
        // The period is reread before each check; a null value throws before any return text is
        // touched, after the name and logo have already been set.
        String selected = this.selectedPeriod;
        if (selected == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSelectedData");
            throw null;
        }
        // An empty period leaves both colour and text of the return view unchanged.
        if (!TextUtils.isEmpty(selected)) {
            String period1Day = this.selectedPeriod;
            if (period1Day == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mSelectedData");
                throw null;
            }
            // Each period block below has the same shape: colour the return red when its value
            // contains a minus sign, else green, then show the value to two decimals followed by a
            // space and a percent sign, and return. Matching ignores case, but the key read from
            // the record is always the fixed spelling, so a period of 1day reads the 1Day field.
            if (StringsKt.equals(period1Day, "1Day", true)) {
                // A minus sign anywhere marks the figure as negative: -0.42 turns red, while 0.42
                // and a missing key (read as empty) turn green. A null item makes checkNotNull
                // throw here.
                Boolean negative = item != null ? Boolean.valueOf(StringsKt.contains(item.optString("1Day"), "-", false)) : null;
                Intrinsics.checkNotNull(negative);
                if (negative) {
                    PopularFundBinding redBinding = this.binding;
                    if (redBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView redView = redBinding.fundReturn;
                    Context redContext = this.context;
                    if (redContext == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                    // Colours come from resources through ContextCompat, which needs the context
                    // stored at create time.
                    redView.setTextColor(ContextCompat.getColor(redContext, R.color.colorFactSheetRed));
                } else {
                    PopularFundBinding greenBinding = this.binding;
                    if (greenBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView greenView = greenBinding.fundReturn;
                    Context greenContext = this.context;
                    if (greenContext == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                    greenView.setTextColor(ContextCompat.getColor(greenContext, R.color.colorVerifiedGreen));
                }
                // For a 1Day value of 12.3456 the text becomes 12.35 %; an unparsable or missing
                // value gives - %. String.format uses the default locale, so some locales print a
                // comma as the decimal separator.
                String value = item.optString("1Day");
                String formatted = formatReturn(value);
                PopularFundBinding textBinding = this.binding;
                if (textBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView returnView = textBinding.fundReturn;
                StringBuilder sb = new StringBuilder();
                sb.append(formatted);
                sb.append(" %");
                returnView.setText(sb.toString());
                // Returning here stops the later period checks from running for this card.
                return;
            }
            String period7Day = this.selectedPeriod;
            if (period7Day == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mSelectedData");
                throw null;
            }
            // Same steps for the 7Day field, reached only when the period did not match 1Day.
            if (StringsKt.equals(period7Day, "7Day", true)) {
                Boolean negative = item != null ? Boolean.valueOf(StringsKt.contains(item.optString("7Day"), "-", false)) : null;
                Intrinsics.checkNotNull(negative);
                if (negative) {
                    PopularFundBinding redBinding = this.binding;
                    if (redBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView redView = redBinding.fundReturn;
                    Context redContext = this.context;
                    if (redContext == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                    redView.setTextColor(ContextCompat.getColor(redContext, R.color.colorFactSheetRed));
                } else {
                    PopularFundBinding greenBinding = this.binding;
                    if (greenBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView greenView = greenBinding.fundReturn;
                    Context greenContext = this.context;
                    if (greenContext == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                    greenView.setTextColor(ContextCompat.getColor(greenContext, R.color.colorVerifiedGreen));
                }
                String value = item.optString("7Day");
                String formatted = formatReturn(value);
                PopularFundBinding textBinding = this.binding;
                if (textBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView returnView = textBinding.fundReturn;
                StringBuilder sb = new StringBuilder();
                sb.append(formatted);
                sb.append(" %");
                returnView.setText(sb.toString());
                return;
            }
            String period15Day = this.selectedPeriod;
            if (period15Day == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mSelectedData");
                throw null;
            }
            // 15Day field; a 15Day value of -3 shows -3.00 % in red.
            if (StringsKt.equals(period15Day, "15Day", true)) {
                Boolean negative = item != null ? Boolean.valueOf(StringsKt.contains(item.optString("15Day"), "-", false)) : null;
                Intrinsics.checkNotNull(negative);
                if (negative) {
                    PopularFundBinding redBinding = this.binding;
                    if (redBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView redView = redBinding.fundReturn;
                    Context redContext = this.context;
                    if (redContext == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                    redView.setTextColor(ContextCompat.getColor(redContext, R.color.colorFactSheetRed));
                } else {
                    PopularFundBinding greenBinding = this.binding;
                    if (greenBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView greenView = greenBinding.fundReturn;
                    Context greenContext = this.context;
                    if (greenContext == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                    greenView.setTextColor(ContextCompat.getColor(greenContext, R.color.colorVerifiedGreen));
                }
                String value = item.optString("15Day");
                String formatted = formatReturn(value);
                PopularFundBinding textBinding = this.binding;
                if (textBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView returnView = textBinding.fundReturn;
                StringBuilder sb = new StringBuilder();
                sb.append(formatted);
                sb.append(" %");
                returnView.setText(sb.toString());
                return;
            }
            String period30Day = this.selectedPeriod;
            if (period30Day == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mSelectedData");
                throw null;
            }
            // 30Day field, reached after the three shorter periods failed to match.
            if (StringsKt.equals(period30Day, "30Day", true)) {
                Boolean negative = item != null ? Boolean.valueOf(StringsKt.contains(item.optString("30Day"), "-", false)) : null;
                Intrinsics.checkNotNull(negative);
                if (negative) {
                    PopularFundBinding redBinding = this.binding;
                    if (redBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView redView = redBinding.fundReturn;
                    Context redContext = this.context;
                    if (redContext == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                    redView.setTextColor(ContextCompat.getColor(redContext, R.color.colorFactSheetRed));
                } else {
                    PopularFundBinding greenBinding = this.binding;
                    if (greenBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView greenView = greenBinding.fundReturn;
                    Context greenContext = this.context;
                    if (greenContext == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                    greenView.setTextColor(ContextCompat.getColor(greenContext, R.color.colorVerifiedGreen));
                }
                String value = item.optString("30Day");
                String formatted = formatReturn(value);
                PopularFundBinding textBinding = this.binding;
                if (textBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView returnView = textBinding.fundReturn;
                StringBuilder sb = new StringBuilder();
                sb.append(formatted);
                sb.append(" %");
                returnView.setText(sb.toString());
                return;
            }
            String period3Month = this.selectedPeriod;
            if (period3Month == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mSelectedData");
                throw null;
            }
            // 3Month field; a period spelled 3MONTH also lands here because case is ignored.
            if (StringsKt.equals(period3Month, "3Month", true)) {
                Boolean negative = item != null ? Boolean.valueOf(StringsKt.contains(item.optString("3Month"), "-", false)) : null;
                Intrinsics.checkNotNull(negative);
                if (negative) {
                    PopularFundBinding redBinding = this.binding;
                    if (redBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView redView = redBinding.fundReturn;
                    Context redContext = this.context;
                    if (redContext == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                    redView.setTextColor(ContextCompat.getColor(redContext, R.color.colorFactSheetRed));
                } else {
                    PopularFundBinding greenBinding = this.binding;
                    if (greenBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView greenView = greenBinding.fundReturn;
                    Context greenContext = this.context;
                    if (greenContext == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                    greenView.setTextColor(ContextCompat.getColor(greenContext, R.color.colorVerifiedGreen));
                }
                String value = item.optString("3Month");
                String formatted = formatReturn(value);
                PopularFundBinding textBinding = this.binding;
                if (textBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView returnView = textBinding.fundReturn;
                StringBuilder sb = new StringBuilder();
                sb.append(formatted);
                sb.append(" %");
                returnView.setText(sb.toString());
                return;
            }
            String period6Month = this.selectedPeriod;
            if (period6Month == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mSelectedData");
                throw null;
            }
            // 6Month field, with the same colouring and formatting rules as the blocks above.
            if (StringsKt.equals(period6Month, "6Month", true)) {
                Boolean negative = item != null ? Boolean.valueOf(StringsKt.contains(item.optString("6Month"), "-", false)) : null;
                Intrinsics.checkNotNull(negative);
                if (negative) {
                    PopularFundBinding redBinding = this.binding;
                    if (redBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView redView = redBinding.fundReturn;
                    Context redContext = this.context;
                    if (redContext == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                    redView.setTextColor(ContextCompat.getColor(redContext, R.color.colorFactSheetRed));
                } else {
                    PopularFundBinding greenBinding = this.binding;
                    if (greenBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView greenView = greenBinding.fundReturn;
                    Context greenContext = this.context;
                    if (greenContext == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                    greenView.setTextColor(ContextCompat.getColor(greenContext, R.color.colorVerifiedGreen));
                }
                String value = item.optString("6Month");
                String formatted = formatReturn(value);
                PopularFundBinding textBinding = this.binding;
                if (textBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView returnView = textBinding.fundReturn;
                StringBuilder sb = new StringBuilder();
                sb.append(formatted);
                sb.append(" %");
                returnView.setText(sb.toString());
                return;
            }
            String period1Year = this.selectedPeriod;
            if (period1Year == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mSelectedData");
                throw null;
            }
            // 1Year field; a value of 0 contains no minus sign, so it shows 0.00 % in green.
            if (StringsKt.equals(period1Year, "1Year", true)) {
                Boolean negative = item != null ? Boolean.valueOf(StringsKt.contains(item.optString("1Year"), "-", false)) : null;
                Intrinsics.checkNotNull(negative);
                if (negative) {
                    PopularFundBinding redBinding = this.binding;
                    if (redBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView redView = redBinding.fundReturn;
                    Context redContext = this.context;
                    if (redContext == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                    redView.setTextColor(ContextCompat.getColor(redContext, R.color.colorFactSheetRed));
                } else {
                    PopularFundBinding greenBinding = this.binding;
                    if (greenBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView greenView = greenBinding.fundReturn;
                    Context greenContext = this.context;
                    if (greenContext == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                    greenView.setTextColor(ContextCompat.getColor(greenContext, R.color.colorVerifiedGreen));
                }
                String value = item.optString("1Year");
                String formatted = formatReturn(value);
                PopularFundBinding textBinding = this.binding;
                if (textBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView returnView = textBinding.fundReturn;
                StringBuilder sb = new StringBuilder();
                sb.append(formatted);
                sb.append(" %");
                returnView.setText(sb.toString());
                return;
            }
            String period2Year = this.selectedPeriod;
            if (period2Year == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mSelectedData");
                throw null;
            }
            // 2Year field, checked only after every shorter period has failed to match.
            if (StringsKt.equals(period2Year, "2Year", true)) {
                Boolean negative = item != null ? Boolean.valueOf(StringsKt.contains(item.optString("2Year"), "-", false)) : null;
                Intrinsics.checkNotNull(negative);
                if (negative) {
                    PopularFundBinding redBinding = this.binding;
                    if (redBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView redView = redBinding.fundReturn;
                    Context redContext = this.context;
                    if (redContext == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                    redView.setTextColor(ContextCompat.getColor(redContext, R.color.colorFactSheetRed));
                } else {
                    PopularFundBinding greenBinding = this.binding;
                    if (greenBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView greenView = greenBinding.fundReturn;
                    Context greenContext = this.context;
                    if (greenContext == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                    greenView.setTextColor(ContextCompat.getColor(greenContext, R.color.colorVerifiedGreen));
                }
                String value = item.optString("2Year");
                String formatted = formatReturn(value);
                PopularFundBinding textBinding = this.binding;
                if (textBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView returnView = textBinding.fundReturn;
                StringBuilder sb = new StringBuilder();
                sb.append(formatted);
                sb.append(" %");
                returnView.setText(sb.toString());
                return;
            }
            String period3Year = this.selectedPeriod;
            if (period3Year == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mSelectedData");
                throw null;
            }
            // 3Year field, with the same red or green choice based on a minus sign in the raw
            // text.
            if (StringsKt.equals(period3Year, "3Year", true)) {
                Boolean negative = item != null ? Boolean.valueOf(StringsKt.contains(item.optString("3Year"), "-", false)) : null;
                Intrinsics.checkNotNull(negative);
                if (negative) {
                    PopularFundBinding redBinding = this.binding;
                    if (redBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView redView = redBinding.fundReturn;
                    Context redContext = this.context;
                    if (redContext == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                    redView.setTextColor(ContextCompat.getColor(redContext, R.color.colorFactSheetRed));
                } else {
                    PopularFundBinding greenBinding = this.binding;
                    if (greenBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView greenView = greenBinding.fundReturn;
                    Context greenContext = this.context;
                    if (greenContext == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                    greenView.setTextColor(ContextCompat.getColor(greenContext, R.color.colorVerifiedGreen));
                }
                String value = item.optString("3Year");
                String formatted = formatReturn(value);
                PopularFundBinding textBinding = this.binding;
                if (textBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView returnView = textBinding.fundReturn;
                StringBuilder sb = new StringBuilder();
                sb.append(formatted);
                sb.append(" %");
                returnView.setText(sb.toString());
                return;
            }
            String period5Year = this.selectedPeriod;
            if (period5Year == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mSelectedData");
                throw null;
            }
            // 5Year field; an empty value is green and shows - %.
            if (StringsKt.equals(period5Year, "5Year", true)) {
                Boolean negative = item != null ? Boolean.valueOf(StringsKt.contains(item.optString("5Year"), "-", false)) : null;
                Intrinsics.checkNotNull(negative);
                if (negative) {
                    PopularFundBinding redBinding = this.binding;
                    if (redBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView redView = redBinding.fundReturn;
                    Context redContext = this.context;
                    if (redContext == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                    redView.setTextColor(ContextCompat.getColor(redContext, R.color.colorFactSheetRed));
                } else {
                    PopularFundBinding greenBinding = this.binding;
                    if (greenBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView greenView = greenBinding.fundReturn;
                    Context greenContext = this.context;
                    if (greenContext == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                    greenView.setTextColor(ContextCompat.getColor(greenContext, R.color.colorVerifiedGreen));
                }
                String value = item.optString("5Year");
                String formatted = formatReturn(value);
                PopularFundBinding textBinding = this.binding;
                if (textBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView returnView = textBinding.fundReturn;
                StringBuilder sb = new StringBuilder();
                sb.append(formatted);
                sb.append(" %");
                returnView.setText(sb.toString());
                return;
            }
            String period10Year = this.selectedPeriod;
            if (period10Year == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mSelectedData");
                throw null;
            }
            // 10Year, the last key checked. This block has no return, but it is the final
            // statement of the method, so the effect is the same; a period that matches nothing
            // ends the bind here with the return view untouched.
            if (StringsKt.equals(period10Year, "10Year", true)) {
                Boolean negative = item != null ? Boolean.valueOf(StringsKt.contains(item.optString("10Year"), "-", false)) : null;
                Intrinsics.checkNotNull(negative);
                if (negative) {
                    PopularFundBinding redBinding = this.binding;
                    if (redBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView redView = redBinding.fundReturn;
                    Context redContext = this.context;
                    if (redContext == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                    redView.setTextColor(ContextCompat.getColor(redContext, R.color.colorFactSheetRed));
                } else {
                    PopularFundBinding greenBinding = this.binding;
                    if (greenBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView greenView = greenBinding.fundReturn;
                    Context greenContext = this.context;
                    if (greenContext == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                    greenView.setTextColor(ContextCompat.getColor(greenContext, R.color.colorVerifiedGreen));
                }
                String value = item.optString("10Year");
                String formatted = formatReturn(value);
                PopularFundBinding textBinding = this.binding;
                if (textBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView returnView = textBinding.fundReturn;
                StringBuilder sb = new StringBuilder();
                sb.append(formatted);
                sb.append(" %");
                returnView.setText(sb.toString());
            }
        }
    }

    /**
     * Parses the text as a double and prints it with exactly two decimals, or - when parsing
     * fails. Examples: 3 gives 3.00, -1.234 gives -1.23, an empty string gives -. The minus-sign
     * check in onBindViewHolder runs on the raw text, not on this result.
     */
    private static String formatReturn(String value) {
        Double number = StringsKt.toDoubleOrNull(value);
        return number != null ? String.format("%.2f", number) : "-";
    }

    /**
     * Caps the number of cards; RecyclerView never binds a position at or beyond this count, which
     * keeps list.get in onBindViewHolder in range.
     */
    @Override
    public int getItemCount() {
        List<? extends JSONObject> list = this.items;
        Integer size = list != null ? Integer.valueOf(list.size()) : null;
        // At most five cards: a null list gives 0, three items 3, forty items 5.
        return (size == null || size.intValue() <= 5) ? (size == null ? 0 : size) : 5;
    }
}
