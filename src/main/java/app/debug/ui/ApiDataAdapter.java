/*
 * Binds each AnalyticsEvent in items to a row inflated from item_api_data. The row shows the API
 * name, endpoint, screen name and date, plus a thumbnail with a randomly tinted background and the
 * initials of the screen name. Tapping a row starts an ApiItemClickListener, which opens the
 * entry's details, and the share icon gets an ApiShareClickListener. Every bind and click reads
 * items by index, so code that replaces the list (DebugDataTask does it on the UI thread) must
 * call notifyDataSetChanged afterwards. ApiDataViewHolder looks its views up once; binding only
 * sets their contents.
 */
package app.debug.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.apidata.db.AnalyticsEvent;

import com.iw.ninestar.R;


import lorvabex.common.debugmode.db.ApiDataBase;

import java.security.SecureRandom;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Lists stored AnalyticsEvent rows. items stays null until assigned, and every method below except
 * getItemCount() assumes it is set.
 */
public final class ApiDataAdapter extends RecyclerView.Adapter {

    /**
     * The shown list, replaced as a whole from outside. getItemCount reports its size, and binding
     * and row clicks index into it by adapter position.
     */
    public List<? extends AnalyticsEvent> items;

    /**
     * Used to inflate rows, to read the colors array on each bind and to start the detail activity
     * from row clicks.
     */
    public final Context context;

    public ApiDataAdapter(final Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        final List<? extends AnalyticsEvent> list = this.items;
        // A null list counts as zero rows, so the list stays empty before the first load instead
        // of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final android.view.ViewGroup parent, final int viewType) {
        Intrinsics.checkNotNullParameter(parent, "viewGroup");
        // attachToRoot is false because the RecyclerView attaches the row itself; parent only
        // supplies layout params.
        final View view = LayoutInflater.from(context).inflate(R.layout.item_api_data, parent, false);
        Intrinsics.checkNotNull(view);
        return new ApiDataViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder here returns only ApiDataViewHolder instances.
        final ApiDataViewHolder apiDataViewHolder = (ApiDataViewHolder) holder;

        final TextView textView = apiDataViewHolder.description;
        final List<? extends AnalyticsEvent> list = this.items;
        Intrinsics.checkNotNull(list);
        // apiName goes into the view with id description, apiEndPoint into endpoint and screenName
        // into name, all from the entry at this position.
        textView.setText(list.get(position).apiName);
        final TextView textView2 = apiDataViewHolder.endpoint;
        final List<? extends AnalyticsEvent> list2 = this.items;
        Intrinsics.checkNotNull(list2);
        textView2.setText(list2.get(position).apiEndPoint);
        final TextView textView3 = apiDataViewHolder.name;
        final List<? extends AnalyticsEvent> list3 = this.items;
        Intrinsics.checkNotNull(list3);
        textView3.setText(list3.get(position).screenName);
        final Drawable background = apiDataViewHolder.thumbnail.getBackground();
        // A fresh random pick on each bind, so a row's colour can change whenever it is rebound.
        // An empty array leaves the current tint alone.
        final String[] stringArray = this.context.getResources().getStringArray(R.array.colors);
        Intrinsics.checkNotNullExpressionValue(stringArray, "getStringArray(...)");
        if (!(stringArray.length == 0)) {
            final String colour = stringArray[new SecureRandom().nextInt(stringArray.length)];
            try {
                // parseColor throws IllegalArgumentException for an entry it cannot parse; the
                // catch keeps the previous tint. A view without a background drawable is not
                // tinted.
                final int tint = Color.parseColor(colour);
                if (background != null) {
                    background.setTint(tint);
                }
            } catch (final IllegalArgumentException unused) {
            }
        }
        // Trim the name, then show the first letters of up to two words as the thumbnail
        final String name = apiDataViewHolder.name.getText().toString();
        // The name is read back from the name view, so it is the screenName just set above.
        final int length = name.length();
        int start = 0;
        boolean startFound = false;
        int end = length - 1;
        while (true) {
            if (start <= end) {
                // Characters at or below code 32 count as blank on both ends, as in String.trim. "
                // ab cd " gives start = 2, end = 6 and the substring "ab cd".
                final int comparison = Intrinsics.compare(name.charAt(!startFound ? start : end), 32);
                // After the first non-blank character is found, the loop only moves end backwards
                // until it reaches a non-blank character.
                if (startFound) {
                    if (comparison > 0) break;
                    end--;
                } else if (comparison <= 0) {
                    start++;
                } else {
                    startFound = true;
                }
            } else break;
        }
        // An all-blank name ends with start > end, which gives an empty string.
        final String trimmedName = name.subSequence(start, end + 1).toString();
        String initials = "";
        // Skipping the split for an empty name matters: splitting "" yields one empty piece, and
        // charAt(0) on it would throw.
        if (!Intrinsics.areEqual(trimmedName, "")) {
            // The limit 2 gives at most two pieces. "ab cd ef" splits into "ab" and "cd ef",
            // giving "ac"; "abc" gives "a". Both pieces are non-empty because the trimmed name has
            // no leading or trailing space.
            final String[] words = (String[]) new kotlin.text.Regex(" +").split(trimmedName, 2).toArray(new String[0]);
            for (final String word : words) {
                initials = initials + word.charAt(0);
            }
        }
        // For a blank name the thumbnail text is cleared.
        apiDataViewHolder.thumbnail.setText(initials);
        System.currentTimeMillis();
        final TextView textView5 = apiDataViewHolder.date;
        final List<? extends AnalyticsEvent> list4 = this.items;
        Intrinsics.checkNotNull(list4);
        // apiDateTime is shown exactly as stored; no formatting happens here.
        textView5.setText(list4.get(position).apiDateTime);
        // Both listeners keep the position from this bind and read items at that index only when
        // tapped.
        apiDataViewHolder.itemView.setOnClickListener(new ApiItemClickListener(this, position));
        apiDataViewHolder.share.setOnClickListener(new ApiShareClickListener(position, 1, this));
    }

    /**
     * Inner class, so the constructor can use the adapter's context.
     */
    public final class ApiDataViewHolder extends RecyclerView.ViewHolder {

        /**
         * Its background gets the random tint and its text holds the initials.
         */
        public TextView thumbnail;

        public TextView name;

        public TextView description;

        public TextView date;

        public TextView endpoint;

        public ImageView share;

        /**
         * The part of the row that SwipeCallback moves and raises during a swipe.
         */
        public ConstraintLayout foreground;


        public ApiDataViewHolder(final View view) {
            super(view);
            // Each id is looked up once here. checkNotNullExpressionValue throws if item_api_data
            // lacks any of these ids.
            final View findViewById = view.findViewById(R.id.description);
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
            description = (TextView) findViewById;
            final View findViewById2 = view.findViewById(R.id.date);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
            date = (TextView) findViewById2;
            final View findViewById3 = view.findViewById(R.id.name);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
            name = (TextView) findViewById3;
            final View findViewById4 = view.findViewById(R.id.thumbnail);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
            thumbnail = (TextView) findViewById4;
            final View findViewById5 = view.findViewById(R.id.tv_debug_view);
            Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
            final TextView textView = (TextView) findViewById5;
            final View findViewById6 = view.findViewById(R.id.endpint);
            Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
            endpoint = (TextView) findViewById6;
            final View findViewById7 = view.findViewById(R.id.share);
            Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(...)");
            share = (ImageView) findViewById7;
            ApiDataBase.getInstance(context);
            final View findViewById8 = view.findViewById(R.id.view_background);
            Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(...)");
            RelativeLayout layout =
                    (RelativeLayout) findViewById8;
            final View findViewById9 = view.findViewById(R.id.view_foreground);
            Intrinsics.checkNotNullExpressionValue(findViewById9, "findViewById(...)");
            foreground = (ConstraintLayout) findViewById9;
        }
    }
}
