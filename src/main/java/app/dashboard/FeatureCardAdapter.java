/*
 * Drives the client-home drawer from a copy of the given DrawerItem rows, using each row's
 * viewType as its RecyclerView view type while every type inflates the one drawer_item_row layout.
 * The constructor appends a final "amfiRisk" menu row, so the count is the caller's rows plus one.
 * ReportFieldsHolder.bind hides every part and clears its click listeners before showing what the
 * row's type uses, so a recycled holder keeps nothing from its last row. Phone, map and social
 * links open through intents; social links fall back to the in-app web view when no app handles
 * them.
 */
package app.dashboard;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.iw.ninestar.R;
import com.squareup.picasso.Picasso;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.broker.ui.DispatchClickListener;
import app.clientsearch.ClickHandler;
import app.snackbar.MultiActionClickListener;
import lorvabex.activity.WebViewActivity;
import lorvabex.client.activity.ClientActivity;
import model.DrawerItem;

/**
 * The rows of the client home's side drawer (DrawerItem.viewType): 1 the header (logo and close),
 * 2 "call us" with both numbers (tap to dial) and WhatsApp, 3 a titled value (email, website,
 * version), 4 a menu entry, 5 the distributor's name and address (tap for the map) with the social
 * links, 6 the logo line; the last row opens the AMFI's risk factors (RiskLinkClickListener). Taps on
 * the other rows go to the drawer's item listener.
 */
public class FeatureCardAdapter extends RecyclerView.Adapter<FeatureCardAdapter.ReportFieldsHolder> {
    public final Context context;
    public final ArrayList<DrawerItem> items;

    public FeatureCardAdapter(Activity context, List<DrawerItem> items) {
        this.context = context;
        // Copying keeps the appended risk row out of the caller's list; a null list yields a
        // drawer holding only that row.
        this.items = items == null ? new ArrayList<>() : new ArrayList<>(items);
        // Every drawer ends with the AMFI's page on the risks of mutual funds (RiskLinkClickListener).
        this.items.add(new DrawerItem(4, context.getString(R.string.amfi_risk_factors2), "", "", 0, "", null, "amfiRisk"));
    }

    @Override
    public int getItemViewType(int position) {
        // The type only changes what bind shows; onCreateViewHolder ignores it and inflates the
        // same layout.
        return items.get(position).viewType;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ReportFieldsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.drawer_item_row, parent, false);
        return new ReportFieldsHolder(this, view);
    }

    @Override
    public void onBindViewHolder(ReportFieldsHolder holder, int position) {
        holder.bind(items.get(position));
    }

    /** Opens a page in the app's web view. */
    public void openWebPage(String title, String url) {
        // The page goes as the extras "title" and "url"; context is the Activity given to the
        // constructor.
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public static void openLink(FeatureCardAdapter adapter, String title, String url) {
        adapter.openWebPage(title, url);
    }

    /** Shows one of the client screen's tabs ("home", "profile", "more"; a number picks it in that order). */
    public static void openTab(FeatureCardAdapter adapter, String tab) {
        // Does nothing unless the context is a ClientActivity. "1" maps to "profile" and "2" to
        // "more"; any other string is passed on unchanged.
        if (adapter.context instanceof ClientActivity) {
            String key = "1".equals(tab) ? "profile" : "2".equals(tab) ? "more" : tab;
            ((ClientActivity) adapter.context).setSelectedTab(key);
        }
    }

    /** One drawer row; its social icons open the distributor's pages. */
    public static class ReportFieldsHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_VALUE = 0;
        public final FeatureCardAdapter adapter;
        public final ImageView logo;
        public final ImageView icon;
        public final TextView title;
        public final TextView value1;
        public final TextView value2;
        public final LinearLayout socialLayout;
        public final ImageView facebook;
        public final ImageView instagram;
        public final ImageView twitter;
        public final ImageView whatsapp;
        public final ImageView youtube;
        public final ImageView linkedin;
        public final View divider;

        public ReportFieldsHolder(FeatureCardAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            logo = itemView.findViewById(R.id.ivDrawerLogo);
            icon = itemView.findViewById(R.id.ivDrawerIcon);
            title = itemView.findViewById(R.id.tvDrawerTitle);
            value1 = itemView.findViewById(R.id.tvDrawerValue1);
            value2 = itemView.findViewById(R.id.tvDrawerValue2);
            socialLayout = itemView.findViewById(R.id.llDrawerSocial);
            facebook = itemView.findViewById(R.id.ivFacebook);
            instagram = itemView.findViewById(R.id.ivInstagram);
            twitter = itemView.findViewById(R.id.ivTwitter);
            whatsapp = itemView.findViewById(R.id.ivWhatsapp);
            youtube = itemView.findViewById(R.id.ivYoutube);
            linkedin = itemView.findViewById(R.id.ivLinkedin);
            divider = itemView.findViewById(R.id.vDrawerDivider);
        }

        /**
         * Treats null, empty and the literal text "null" in any case as absent, so a JSON null
         * turned into a string never shows.
         */
        private static boolean has(String s) {
            return !TextUtils.isEmpty(s) && !s.equalsIgnoreCase("null");
        }

        /**
         * Absent text hides the view and also blanks it, so a recycled row shows no stale value.
         */
        private void show(TextView view, String text) {
            view.setVisibility(has(text) ? View.VISIBLE : View.GONE);
            view.setText(has(text) ? text : "");
        }

        /**
         * Resets every part, then a switch on viewType shows only that row's parts; here only the
         * AMFI row gets a row click listener, and every other row's is set to null.
         */
        public void bind(DrawerItem item) {
            // A menu row with no title (a link that the broker does not give) keeps its position for
            // a position-based listener but takes no space.
            itemView.getLayoutParams().height = item.viewType == 4 && !has(item.title) ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
            logo.setVisibility(View.GONE);
            icon.setVisibility(View.GONE);
            title.setVisibility(View.GONE);
            value1.setVisibility(View.GONE);
            value2.setVisibility(View.GONE);
            socialLayout.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            // Only types 2 and 5 set these, so they are cleared for every other row.
            value1.setOnClickListener(null);
            value2.setOnClickListener(null);
            itemView.setOnClickListener("amfiRisk".equals(item.type) ? new RiskLinkClickListener(adapter, 1) : null);
            switch (item.viewType) {
                case 1:
                case 6:
                    // Type 6 shares the case with 1 only to break early, showing just the divider.
                    if (item.viewType == 6) {
                        divider.setVisibility(View.VISIBLE);
                        break;
                    }
                    logo.setVisibility(View.VISIBLE);
                    // With a logo url Picasso loads it, showing the bundled logo until it arrives;
                    // without one the bundled logo is set directly.
                    if (has(item.url)) {
                        Picasso.get().load(item.url).placeholder(R.mipmap.app_logo_secondry).into(logo);
                    } else {
                        logo.setImageResource(R.mipmap.app_logo_secondry);
                    }
                    break;
                case 2:
                    show(title, item.title);
                    show(value1, item.value1);
                    show(value2, item.value2);
                    // dial returns early for an absent number, so the listener on a hidden field
                    // does nothing.
                    value1.setOnClickListener(v -> dial(item.value1));
                    value2.setOnClickListener(v -> dial(item.value2));
                    if (has(item.url)) {
                        socialLayout.setVisibility(View.VISIBLE);
                        showOnly(whatsapp);
                        whatsapp.setOnClickListener(v -> openSocialLink("WhatsApp", item.url));
                    }
                    break;
                case 3:
                case 4:
                    show(title, item.title);
                    // A type 4 menu row shows only its title and optional icon; type 3 adds
                    // value1. An icon of 0 means none.
                    if (item.viewType == 3) {
                        show(value1, item.value1);
                    }
                    if (item.icon != 0) {
                        icon.setVisibility(View.VISIBLE);
                        icon.setImageResource(item.icon);
                    }
                    break;
                case 5:
                    show(title, item.title);
                    show(value1, item.value1);
                    // value2 holds the map location; without it the address in value1 is not
                    // tappable.
                    if (has(item.value2)) {
                        value1.setOnClickListener(v -> openMap(item.value2));
                    }
                    bindSocial(item);
                    break;
                default:
                    show(title, item.title);
            }
        }

        private void showOnly(ImageView view) {
            for (ImageView v : new ImageView[]{facebook, instagram, twitter, whatsapp, youtube, linkedin}) {
                v.setVisibility(v == view ? View.VISIBLE : View.GONE);
            }
        }

        private void bindSocial(DrawerItem item) {
            // Keys F, I, T, W, Y and L map to Facebook, Instagram, Twitter, WhatsApp, YouTube and
            // LinkedIn; optString gives an empty string for a missing key, which hides that icon.
            JSONObject links = item.data;
            if (links == null) {
                return;
            }
            // Instagram, YouTube and LinkedIn hand this model and the holder to dispatcher
            // listeners with cases 6, 4 and 9; the other three call openSocialLink directly.
            app.drawer.DrawerItem model = new app.drawer.DrawerItem(item.title, links, item.icon);
            socialLayout.setVisibility(View.VISIBLE);
            bindLink(facebook, links.optString("F"), v -> openSocialLink("Facebook", links.optString("F")));
            bindLink(instagram, links.optString("I"), new ClickHandler(model, 6, this));
            bindLink(twitter, links.optString("T"), v -> openSocialLink("Twitter", links.optString("T")));
            bindLink(whatsapp, links.optString("W"), v -> openSocialLink("WhatsApp", links.optString("W")));
            bindLink(youtube, links.optString("Y"), new DispatchClickListener(model, 4, this));
            bindLink(linkedin, links.optString("L"), new MultiActionClickListener(model, 9, this));
        }

        /**
         * The listener is set even on a hidden icon; a view that is GONE receives no taps.
         */
        private static void bindLink(ImageView view, String link, View.OnClickListener listener) {
            view.setVisibility(has(link) ? View.VISIBLE : View.GONE);
            view.setOnClickListener(listener);
        }

        /**
         * ACTION_DIAL only fills in the dialer and needs no call permission; with no dialer app
         * the number is shown in a toast instead.
         */
        private void dial(String number) {
            if (!has(number)) {
                return;
            }
            try {
                adapter.context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(adapter.context, number, Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * The same text serves as location and query, for example "12.9,77.6" gives
         * geo:12.9,77.6?q=12.9,77.6; if no app resolves it a toast says so.
         */
        private void openMap(String coordinates) {
            try {
                adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + coordinates + "?q=" + coordinates)));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(adapter.context, "Can't open", Toast.LENGTH_SHORT).show();
            }
        }

        /** Opens a social page: in its app when one handles the link, else in the browser. */
        public void openSocialLink(String label, String url) {
            if (!has(url)) {
                return;
            }
            String link = url.startsWith("http") ? url : "https://" + url;
            try {
                adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
            } catch (ActivityNotFoundException e) {
                // No installed app handles the link, so it opens in the in-app web view titled
                // with the label.
                adapter.openWebPage(label, link);
            }
        }

        // The other listeners' names for openSocialLink.
        public void setField(String label, String url) { openSocialLink(label, url); }
        public void openProfile(String label, String url) { openSocialLink(label, url); }
    }
}
