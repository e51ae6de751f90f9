/*
 * Supplies TickerData items to the ticker's RecyclerView and places a styled "TR" separator
 * between consecutive items. Even positions map to data and odd positions map to null. Each row is
 * tappable: the ViewHolder dims it while pressed, then either opens TickerWebView for an http or
 * https link and stops the marquee, or restarts the marquee. The public linearCanceled flag
 * records a cancelled item touch so Ticker's listeners can decide whether to resume scrolling.
 */
package com.brinodex.dispetcherdriver.custom_ui_elements;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brinodex.dispetcherdriver.ApplicationGlobals;
import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.tile_menu.server.TickerData;

import java.util.ArrayList;

public class TickerAdapter extends RecyclerView.Adapter<TickerAdapter.ViewHolder> {

    private ArrayList<TickerData> tickerDataList;
    /**
     * Written by both ViewHolder.onTouch and Ticker; true after the latest item gesture ended in
     * ACTION_CANCEL.
     */
    public boolean linearCanceled = false;
    private final Ticker ticker;

    public TickerAdapter(Ticker ticker, final ArrayList<TickerData> tickerDataList) {
        this.ticker = ticker;
        this.tickerDataList = tickerDataList;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateAdapter(final ArrayList<TickerData> newTicker) {
        // List equals compares size and each element with TickerData.equals; an equal list keeps
        // the old one and skips a full rebind.
        if (!newTicker.equals(this.tickerDataList)) {
            this.tickerDataList = newTicker;
            notifyDataSetChanged();
        }
    }

    //
    // ViewHolder inner class
    //
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
            View.OnTouchListener {

        TextView tickerTextView;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tickerTextView = itemView.findViewById(R.id.tickerTextView);
            itemView.findViewById(R.id.tickerLinearLayout).setOnClickListener(this);
            itemView.findViewById(R.id.tickerLinearLayout).setOnTouchListener(this);
        }

        @Override
        public void onClick(View v) {
            // Odd positions are separators and return null, so tapping one just resumes the
            // marquee.
            final TickerData tickerData = getTickerData(getAdapterPosition());
            if (tickerData == null || !isValidLink(tickerData.getLink())) {
                ticker.startMarquee();
                return;
            }
            final Intent i = new Intent(v.getContext(), TickerWebView.class);
            i.putExtra("url", tickerData.getLink());
            v.getContext().startActivity(i);
            // Stopped after launching so the list does not keep scrolling behind the web page.
            ticker.stopMarquee();
        }

        @Override
        public boolean onTouch(View v, MotionEvent motionEvent) {
            int action = motionEvent.getAction();
            // Cleared on every event, so only a cancel in the current gesture counts.
            linearCanceled = false;
            // Returning true for ACTION_DOWN and moves keeps this view receiving the rest of the
            // gesture.
            if (action == MotionEvent.ACTION_DOWN) {
                v.setAlpha(0.7F);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                v.setAlpha(1F);
                if (action == MotionEvent.ACTION_UP) {
                    // The click handler is called directly on release.
                    onClick(v);
                } else {
                    // ACTION_CANCEL arrives e.g. when the RecyclerView takes over the gesture to
                    // scroll.
                    linearCanceled = true;
                }
                return false;
            }
            return true;
        }

        private boolean isValidLink(final String link) {
            return link != null && link.length() >= 8 && (link.startsWith("http://")
                    || link.startsWith("https://"));
        }
    }
    //
    // end ViewHolder inner class
    //

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.recyclerview_ticker_text, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {

        final TickerData tickerData = getTickerData(i);
        final String text;
        // Odd positions produce the "TR" marker; a data item whose text is exactly "TR" is styled
        // the same way.
        if (tickerData == null) {
            text = "TR";
        } else {
            text = tickerData.getText();
        }

        if (text.equals("TR")) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // The spaces pad the marker so that spans on indices 1 to 3 cover just the two
            // letters.
            builder.append(" ").append(text).append(" ");

            CustomTypefaceSpan customTypefaceSpan = new CustomTypefaceSpan("",
                    Typeface.create("sans-serif-medium",
                    Typeface.NORMAL));
            RoundedBackgroundSpan backgroundColorSpan = new RoundedBackgroundSpan(Color.parseColor(
                    "#4f7825"), Color.WHITE, Math.round(ApplicationGlobals
                    .getInstance().getDensity() * 9.0f));
            // Both values are 9 scaled by the app's density, e.g. a density of 3.0 gives 27.
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(Math.round(ApplicationGlobals
                    .getInstance().getDensity() * 9.0f));

            builder.setSpan(customTypefaceSpan, 1,3, Spannable.SPAN_COMPOSING);
            builder.setSpan(sizeSpan, 1,3, 0);
            builder.setSpan(backgroundColorSpan, 1, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            holder.tickerTextView.setText(builder);
        } else {
            // Other text is parsed as HTML, so markup in the text shows as formatting.
            holder.tickerTextView.setText(Html.fromHtml(text));
        }
    }

    @Override
    public int getItemCount() {
        // n items produce 2n - 1 positions, e.g. 3 items give 5, with data at 0, 2 and 4 and
        // separators at 1 and 3; an empty list gives 0, not -1.
        return tickerDataList.isEmpty() ? 0 : tickerDataList.size() * 2 - 1;
    }

    public TickerData getTickerData(int position) {
        // Even position p maps to item p / 2, e.g. position 4 to index 2.
        return position % 2 == 0 ? tickerDataList.get(position / 2) : null;
    }
}
