/*
 * Fills a place-details panel in the hosting activity from a PlaceModel and wires its controls to
 * other screens. The constructor looks up the panel's views and attaches click and rating
 * listeners; setPlaceInfo is the entry point that stores the model, then fills the header (name,
 * type, distance, discount, rating, photo), the coupon button, the additional-info rows and the
 * latest-feedback block. The placeModel field is shared state read by every listener and by
 * addPlaceInfoToIntent at click time, so setPlaceInfo must run before any control is tapped. The
 * inner InfoListItem builds one row view per info entry, with special layouts for phones, working
 * hours, services, website and email.
 */
package com.brinodex.dispetcherdriver.TruckMaps;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.internal.LinkedTreeMap;
import com.brinodex.dispetcherdriver.ApplicationGlobals;
import com.brinodex.dispetcherdriver.BackendInteraction.CompletionHandler;
import com.brinodex.dispetcherdriver.BackendInteraction.RequestCallback;
import com.brinodex.dispetcherdriver.BackendInteraction.ServerRequestManager;
import com.brinodex.dispetcherdriver.GetRequestManager;
import com.brinodex.dispetcherdriver.LocalisationManagers.MetricSystemManager;
import com.brinodex.dispetcherdriver.Places.PlaceModel;
import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.Utils.UserInfo;
import com.brinodex.dispetcherdriver.feedback.FeedbackView;

import java.util.ArrayList;
import java.util.Calendar;

public class PlaceInfoView {

    /**
     * Place currently shown; assigned only in setPlaceInfo and read later by listeners, the
     * header's type label and the intent helpers.
     */
    PlaceModel placeModel;
    /**
     * Created once on the first setPlaceMainInfo call and reused for every later place.
     */
    FeedbackView lastFeedback;
    /**
     * Becomes true again only when the photo request returns a non-null bitmap.
     */
    public boolean placeImageExists = true; //set to false when the loaded place photo is missing

    LinearLayout feedbackLayout;
    Button getCouponButton;
    LinearLayout getCouponLayout;
    private Context context;
    private Resources resources;

    TextView placeName;
    TextView placeType;
    TextView placeDistance;
    TextView placeDiscount;
    RelativeLayout discountLayout;
    RatingBar placeRatingBarInHeader;
    TextView placeRatingLabel;
    TextView placeRating;
    LinearLayout placeInfoListView;
    /**
     * Its listener clamps the rating to at least 1 and opens the feedback-posting screen for user
     * taps.
     */
    public RatingBar placeRatingBarLeaveReview;

    /**
     * Every view lookup casts context to Activity, so context must be an Activity whose layout
     * already holds all these ids, otherwise the cast or a later call on a null view fails. Login
     * state is read once here for the bug-report button; leave-review visibility is re-evaluated
     * in setPlaceMainInfo.
     */
    public PlaceInfoView(final Context context)
    {
        this.context = context;
        resources = context.getResources();
        placeName = (TextView) ((Activity) context).findViewById(R.id.placeName);
        placeDistance = (TextView) ((Activity) context).findViewById(R.id.distanceValue);
        placeDiscount = (TextView) ((Activity) context).findViewById(R.id.discountValue);
        placeRatingBarInHeader = (RatingBar) ((Activity) context).findViewById(R.id.placeRatingBarInHeader);
        placeRatingLabel = (TextView) ((Activity) context).findViewById(R.id.ratingLabel);
        placeRating = (TextView) ((Activity) context).findViewById(R.id.ratingValue);
        discountLayout = (RelativeLayout) ((Activity) context).findViewById(R.id.discountLayout);
        placeType = (TextView) ((Activity) context).findViewById(R.id.placeType);
        placeRatingBarLeaveReview = (RatingBar) ((Activity) context).findViewById(R.id.placeRatingBarLeaveReview);
        placeRatingBarLeaveReview.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Ratings below 1 are pushed back to 1; setRating here re-enters this listener
                // with fromUser false, so that second call starts no activity.
                if(rating < 1f) {
                    ratingBar.setRating(1f);
                }
                if(fromUser) {
                    Intent intent = new Intent(context, PostTruckMapsFeedbackActivity.class);
                    // rating still holds the value from before the clamp, so Math.max keeps the
                    // extra at 1 or more, e.g. a tap that yields 0.0 sends 1.0.
                    intent.putExtra("rating", Math.max(rating, 1f));
                    context.startActivity(addPlaceInfoToIntent(intent));
                }
            }
        });
        feedbackLayout = (LinearLayout) ((Activity) context).findViewById(R.id.feedbackLayout);

        ((Activity) context).findViewById(R.id.allReviewsLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TruckMapsFeedbackActivity.class);
                // Read at click time, so it reflects the place last passed to setPlaceInfo.
                intent.putExtra("hasUserFeedback", placeModel.userFeedbackExists);
                context.startActivity(addPlaceInfoToIntent(intent));
            }
        });
        // Only logged-in users get a working bug-report button; for others it is removed from the
        // layout with GONE.
        if(UserInfo.INSTANCE.isLoggedIn())
        {
            ((Activity) context).findViewById(R.id.bugReportButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(addPlaceInfoToIntent(new Intent(context, PlaceBugReportActivity.class)));
                }
            });
        }
        else
        {
            ((Activity) context).findViewById(R.id.bugReportButton).setVisibility(View.GONE);
        }
        ((Activity) context).findViewById(R.id.leaveReviewLayout).setVisibility(UserInfo.INSTANCE.isLoggedIn() ? View.VISIBLE : View.GONE);
        // The coupon layout's visibility is decided per place in setPlaceInfo; the button's colour
        // and text in setCouponInfo.
        getCouponLayout = (LinearLayout) ((Activity) context).findViewById(R.id.getCouponLayout);
        getCouponButton = (Button) ((Activity) context).findViewById(R.id.getCouponButton);
        getCouponButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCoupon();
            }

        });
    }

    /**
     * The type label reads this.placeModel rather than the parameter, so the field must already be
     * assigned, which setPlaceInfo does before calling this.
     */
    private void setPlaceHeaderInfo(PlaceModel placeModel) {
        placeName.setText(placeModel.name);

        placeName.setTextColor(TruckMapsActivityUI.getColorByType(placeModel.placeType));
        placeType.setText(ApplicationGlobals.getInstance().getResourceId(this.placeModel.placeType.getTextRepresentation() + "_title", "string", this.context.getPackageName()));

        // ---------- Usual metric distance ---------- //
        String normalMetricDistance = "";
        // The cast binds to distance before the division, so this is integer division: 2500.7
        // becomes 2500 / 1000 = 2 km. Exactly 1000 stays in the metre branch and shows as 1000 m.
        if (placeModel.distance > 1000) {
            normalMetricDistance = context.getString(R.string.km, (int) placeModel.distance / 1000);
        } else {
            normalMetricDistance = context.getString(R.string.m, (int) placeModel.distance);
        }

        // ---------- Distance in the selected unit system ---------- //
        String nonMetricDistance = MetricSystemManager.notMetricSystem() ?
                MetricSystemManager.getValidDistanceString(placeModel.distance) : normalMetricDistance;

        // The metric string is built in every case but shown only when the metric system is
        // selected.
        placeDistance.setText(nonMetricDistance);
        // A discount of exactly zero hides the badge with INVISIBLE, which keeps its space in the
        // layout; otherwise the percentage is truncated, e.g. 12.9 shows as 12.
        if (placeModel.discount != 0.0d) {
            placeDiscount.setText(context.getString(R.string.discount_percentage, (int) placeModel.discount));
            discountLayout.setVisibility(View.VISIBLE);
        } else {
            discountLayout.setVisibility(View.INVISIBLE);
        }
        // A rating of zero is treated as having no reviews: the numeric value is hidden and the
        // label switches to the no-reviews text.
        placeRatingBarInHeader.setRating((float) placeModel.rating);
        if (placeModel.rating != 0) {
            ((TextView) ((Activity) context).findViewById(R.id.ratingLabel)).setText(context.getString(R.string.activity_customer_info_rating_title));
            // One decimal in the configuration locale with a leading space, e.g. 3.66 shows as "
            // 3.7", or with a comma in locales that use one.
            placeRating.setText(" " + String.format(context.getResources().getConfiguration().locale, "%.1f", placeModel.rating));
            placeRating.setVisibility(View.VISIBLE);
        } else {
            placeRating.setVisibility(View.INVISIBLE);
            ((TextView) ((Activity) context).findViewById(R.id.ratingLabel)).setText(context.getString(R.string.no_reviews_label));
        }
        // The photo is fetched only when the model says one exists; the path suffix names the
        // density bucket, e.g. "/about_2" on a 2.0-density screen. The pager keeps its previous
        // adapter until this callback replaces or clears it.
        if(placeModel.hasPhoto) {
        String params = "/about_" + getPhotoRelativeSize(context);
            GetRequestManager.getInstance().getPlacePhoto(placeModel.id, params, new GetRequestManager.GetCompletionHandler(new RequestCallback() {
                @Override
                public void completionHandlerSucceeded(Message message) {
                    // The request delivers the decoded image in message.obj; the same bitmap fills
                    // both pager pages.
                    Bitmap  bitmap = (Bitmap) message.obj;
                    if(bitmap != null) {
                        placeImageExists = true;
                        ItemPagerAdapter pagerAdapter = new ItemPagerAdapter(context, new Bitmap[]{bitmap, bitmap});
                        ((ViewPager) ((TruckMapsActivity) context).findViewById(R.id.photoPager)).setAdapter(pagerAdapter);
                    }
                    else {
                        // A null bitmap or a failed request marks the photo as missing.
                        clearPlacePhoto();
                    }
                }

                @Override
                public void completionHandlerFailed(Message message, int statusCode) {
                    clearPlacePhoto();
                }

                // A warning leaves the pager and placeImageExists as they were.
                @Override
                public void completionHandlerWarning(Message message, int statusCode) {

                }
            }));

        } else {
            clearPlacePhoto();
        }
    }

    /**
     * Shared by the no-photo, null-bitmap and failed-request paths; a null adapter empties the
     * pager.
     */
    private void clearPlacePhoto() {
        placeImageExists = false;
        ((ViewPager) ((Activity) context).findViewById(R.id.photoPager)).setAdapter(null);
    }

    /**
     * Only appends rows: setPlaceInfo removes the previous place's rows first, so calling
     * setPlaceMainInfo again on its own adds a second set. The address row comes first under the
     * key "adress", which is also its title resource name; the other rows follow in the map's key
     * order.
     */
    private void setInfoList() {
        placeInfoListView = (LinearLayout) ((Activity) context).findViewById(R.id.placeInfoListView);
        if (placeModel.address != null) {
            placeInfoListView.addView(new InfoListItem("adress", placeModel.address).infoListItemView);
        }
        ArrayList<String> keys = new ArrayList<>();
        keys.addAll(placeModel.additionalInfo.keySet());
        for (String key : keys) {
            placeInfoListView.addView(new InfoListItem(key, placeModel.additionalInfo.get(key)).infoListItemView);
        }
        keys.size();

    }

    /**
     * The colour resource is looked up by name from the place type, so each type needs a matching
     * "dark_theme_maps_" colour. The corner radius is 2 dp in pixels, e.g. density 2.75 gives 5.5,
     * rounded to 6.
     */
    private void setCouponInfo(PlaceModel placeModel) {
        int placeTypeColor = resources.getColor(resources.getIdentifier("dark_theme_maps_" + placeModel.placeType.getTextRepresentation(), "color", this.context.getPackageName()));
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(placeTypeColor);
        int cornerRadius = Math.round(ApplicationGlobals.getInstance().getDensity() * 2);
        gradientDrawable.setCornerRadius(cornerRadius);
        getCouponButton.setBackgroundDrawable(gradientDrawable);
        // Math.round rounds half up, so a 14.5 discount shows as 15 on the button while the header
        // badge truncates it to 14.
        getCouponButton.setText(String.format(context.getString(R.string.get_coupon_button_text), Math.round(placeModel.discount)));
    }

    /**
     * The feedback block uses the parameter, but leave-review visibility uses the placeModel
     * field. Rows are added first, and the placeInfo container is asked to lay out again at the
     * end so it remeasures with the new rows and feedback block.
     */
    public void setPlaceMainInfo(PlaceModel placeModel) {

        setInfoList();


        if(lastFeedback == null)
            lastFeedback = new FeedbackView();
        // Logged-in users who already reviewed this place lose the leave-review entry; for
        // logged-out users the constructor already hid it.
        if(UserInfo.INSTANCE.isLoggedIn())
            ((Activity) context).findViewById(R.id.leaveReviewLayout).setVisibility(this.placeModel.userFeedbackExists ? View.GONE : View.VISIBLE);
        if(placeModel.lastFeedback != null)
        {
            lastFeedback.setFeedbackData(placeModel.lastFeedback);
            lastFeedback.setInfo();
            // Only the user's own feedback gets an edit action; its listener reads the placeModel
            // field when tapped.
            if(lastFeedback.feedbackData.isBelongsToUser)
            {
                lastFeedback.editIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Built by hand with the existing rating and text instead of
                        // addPlaceInfoToIntent, so it carries no discount, address or name extras.
                        Intent intent = new Intent(context, PostTruckMapsFeedbackActivity.class);
                        intent.putExtra("rating", (float) lastFeedback.feedbackData.getRating());
                        intent.putExtra("text", lastFeedback.feedbackData.getComment());
                        intent.putExtra("placeId", PlaceInfoView.this.placeModel.id);
                        intent.putExtra("placeType", PlaceInfoView.this.placeModel.placeType.getTextRepresentation());
                        context.startActivity(intent);
                    }
                });
            }
            feedbackLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            feedbackLayout.setVisibility(View.GONE);
        }
        ((TruckMapsActivity) context).findViewById(R.id.placeInfo).requestLayout();
    }

    /**
     * Order matters: old rows are removed, the field is stored before the header reads it, and the
     * coupon block is shown only when the rounded discount is positive, e.g. 0.4 rounds to 0 and
     * hides it, 0.5 rounds to 1 and shows it.
     */
    public void setPlaceInfo(PlaceModel placeModel) {
        if(placeInfoListView != null) {
            placeInfoListView.removeAllViews();
        }
        this.placeModel = placeModel;
        setPlaceHeaderInfo(placeModel);
        if(Math.round(placeModel.discount) > 0)
        {
            getCouponLayout.setVisibility(View.VISIBLE);
            setCouponInfo(placeModel);
        }else {
            getCouponLayout.setVisibility(View.GONE);
        }
        setPlaceMainInfo(placeModel);
    }

     /**
      * Builds one additional-info row; it uses the outer context and placeModel, so it is created
      * only from this view.
      */
     class InfoListItem
    {
        TextView infoItemValue;
        TextView infoItemTitle;
        View infoListItemView;
        /**
         * Inflates the generic two-text cell without a parent and uses it unless the key needs its
         * own layout.
         */
        InfoListItem(String key, Object info)
        {
            this(key, info, ((Activity)context).getLayoutInflater().inflate(R.layout.cell_place_additional_info, null));
        }

        /**
         * infoItemValue always comes from the generic view v, but phones, workingHours and
         * services replace infoListItemView, and the title is looked up in whichever view is kept,
         * so each of those layouts needs an infoItemTitle id. The title is the string resource
         * named after the key; a key without one gives id 0, which setText cannot resolve.
         */
        InfoListItem(String key, final Object info, View v)
        {
            Log.d("PLACE_INFO_LIST_KEY", key);
            infoListItemView = v;
            infoItemValue = (TextView )infoListItemView.findViewById(R.id.infoItemValue);
            // info must be a list of strings; each number gets its own inflated row with a
            // clickable span that places a call.
            if(key.contentEquals("phones"))
            {
                infoListItemView = ((Activity)context).getLayoutInflater().inflate(R.layout.cell_place_additional_info_phones, null);
                final ArrayList<String> phones = (ArrayList<String>) info;
                for(int i = 0; i < phones.size(); i++) {
                    View phoneItemView = ((Activity)context).getLayoutInflater().inflate(R.layout.cell_place_additional_info_phone, null);
                    TextView phoneText = (TextView)phoneItemView.findViewById(R.id.phone2);
                    SpannableString spannableString = new SpannableString(phones.get(i));
                    // Copied because the anonymous span cannot capture the changing loop variable
                    // i.
                    final int pos = i;
                    ClickableSpan clickableSpan = new ClickableSpan(){

                        @Override
                        public void onClick(View widget) {
                            ApplicationGlobals.getInstance().makeCall(phones.get(pos));
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            // Draws the number in the theme's blue with no underline instead of
                            // the default link style.
                            ds.setColor(context.getResources().getColor(R.color.dark_theme_text_blue_color));
                            ds.setUnderlineText(false);
                        }
                    };
                    spannableString.setSpan(clickableSpan, 0, phones.get(i).toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // LinkMovementMethod lets the span receive taps; the transparent highlight
                    // hides the press highlight.
                    phoneText.setMovementMethod(LinkMovementMethod.getInstance());
                    phoneText.setHighlightColor(Color.TRANSPARENT);
                    phoneText.setText(spannableString);
                    ((LinearLayout)infoListItemView.findViewById(R.id.phones)).addView(phoneItemView);
                }
            } else if (key.contentEquals("workingHours"))
            {
                // Expects seven entries starting with Monday, each a pair of opening and closing
                // times in seconds since midnight, where either being null means the day is
                // closed.
                ArrayList<ArrayList<Double>> arrayList = (ArrayList<ArrayList<Double>>) info;
                infoListItemView = ((Activity)context).getLayoutInflater().inflate(R.layout.cell_places_additional_info_working_time, null);
                infoListItemView.findViewById(R.id.arrow).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each tap turns the arrow another 180 degrees and shows or hides the
                        // weekly table.
                        float r = infoListItemView.findViewById(R.id.arrow).getRotation() + 180f;
                        infoListItemView.findViewById(R.id.arrow).animate().rotation(r).setInterpolator(new AccelerateDecelerateInterpolator());
                        if(infoListItemView.findViewById(R.id.workingTimeTable).getVisibility() == View.GONE)
                        {
                            infoListItemView.findViewById(R.id.workingTimeTable).setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            infoListItemView.findViewById(R.id.workingTimeTable).setVisibility(View.GONE);
                        }
                    }
                });
                ((TextView) infoListItemView.findViewById(R.id.infoItemTitle)).setText(context.getString(R.string.schedule));

                int currentDay = Calendar.getInstance().get(java.util.Calendar.DAY_OF_WEEK);
                TextView currentDayWorkingTime = (TextView) infoListItemView.findViewById(R.id.infoItemValue);

                // Cells are found by resource names "d1_<day>" and "d2_<day>", where day 1 is
                // Monday and 7 is Sunday; a day missing either time shows dashes in both cells.
                for(int day = 1; day <=7; day++)
                {
                    if(arrayList.get(day - 1).get(0) != null && arrayList.get(day - 1).get(1) != null)
                    {
                        ((TextView) infoListItemView.findViewById(ApplicationGlobals.getInstance().getResourceId("d1_" + String.valueOf(day), "id", context.getPackageName()))).setText(getTime(arrayList.get(day - 1).get(0)));
                        ((TextView) infoListItemView.findViewById(ApplicationGlobals.getInstance().getResourceId("d2_" + String.valueOf(day), "id", context.getPackageName()))).setText(getTime(arrayList.get(day - 1).get(1)));
                    }
                    else
                    {
                        ((TextView) infoListItemView.findViewById(ApplicationGlobals.getInstance().getResourceId("d1_" + String.valueOf(day), "id", context.getPackageName()))).setText("—");
                        ((TextView) infoListItemView.findViewById(ApplicationGlobals.getInstance().getResourceId("d2_" + String.valueOf(day), "id", context.getPackageName()))).setText("—");
                    }
                }
                // Calendar numbers days from 1 for Sunday to 7 for Saturday, one step off the
                // table's Monday-first order: Sunday maps to column 7 and list index 6, Monday to
                // column 1 and index 0. Today's closing cell gets the highlight, both cells turn
                // bold, the day label turns green and the summary line shows today's hours.
                // DAY_OF_WEEK gives only 1 to 7, so the default branch is never taken.
                switch (Calendar.getInstance().get(java.util.Calendar.DAY_OF_WEEK))
                {
                    case 1: {
                        infoListItemView.findViewById(R.id.d2_7).setBackgroundResource(R.drawable.working_time_highlight);
                        ((TextView) infoListItemView.findViewById(R.id.d1_7)).setTypeface(null, Typeface.BOLD);
                        ((TextView) infoListItemView.findViewById(R.id.d2_7)).setTypeface(null, Typeface.BOLD);
                        ((TextView) infoListItemView.findViewById(R.id.sun)).setTextColor(Color.parseColor("#77c122"));

                        currentDayWorkingTime.setText(context.getString(R.string.current_day_working_time, getWorkingTimeString(arrayList.get(6))));
                        break;
                    }
                    case 2: {
                        infoListItemView.findViewById(R.id.d2_1).setBackgroundResource(R.drawable.working_time_highlight);
                        ((TextView) infoListItemView.findViewById(R.id.d1_1)).setTypeface(null, Typeface.BOLD);
                        ((TextView) infoListItemView.findViewById(R.id.d2_1)).setTypeface(null, Typeface.BOLD);
                        ((TextView) infoListItemView.findViewById(R.id.mon)).setTextColor(Color.parseColor("#77c122"));

                        currentDayWorkingTime.setText(context.getString(R.string.current_day_working_time, getWorkingTimeString(arrayList.get(0))));
                        break;
                    }
                    case 3: {
                        infoListItemView.findViewById(R.id.d2_2).setBackgroundResource(R.drawable.working_time_highlight);
                        ((TextView) infoListItemView.findViewById(R.id.d1_2)).setTypeface(null, Typeface.BOLD);
                        ((TextView) infoListItemView.findViewById(R.id.d2_2)).setTypeface(null, Typeface.BOLD);
                        ((TextView) infoListItemView.findViewById(R.id.tue)).setTextColor(Color.parseColor("#77c122"));

                        currentDayWorkingTime.setText(context.getString(R.string.current_day_working_time, getWorkingTimeString(arrayList.get(1))));
                        break;
                    }
                    case 4: {
                        infoListItemView.findViewById(R.id.d2_3).setBackgroundResource(R.drawable.working_time_highlight);
                        ((TextView) infoListItemView.findViewById(R.id.d1_3)).setTypeface(null, Typeface.BOLD);
                        ((TextView) infoListItemView.findViewById(R.id.d2_3)).setTypeface(null, Typeface.BOLD);
                        ((TextView) infoListItemView.findViewById(R.id.wed)).setTextColor(Color.parseColor("#77c122"));
                        currentDayWorkingTime.setText(context.getString(R.string.current_day_working_time, getWorkingTimeString(arrayList.get(2))));
                        break;
                    }
                    case 5:{
                        infoListItemView.findViewById(R.id.d2_4).setBackgroundResource(R.drawable.working_time_highlight);
                        ((TextView) infoListItemView.findViewById(R.id.d1_4)).setTypeface(null, Typeface.BOLD);
                        ((TextView) infoListItemView.findViewById(R.id.d2_4)).setTypeface(null, Typeface.BOLD);
                        ((TextView) infoListItemView.findViewById(R.id.thu)).setTextColor(Color.parseColor("#77c122"));
                        currentDayWorkingTime.setText(context.getString(R.string.current_day_working_time, getWorkingTimeString(arrayList.get(3))));
                        break;
                    }
                    case 6: {
                        infoListItemView.findViewById(R.id.d2_5).setBackgroundResource(R.drawable.working_time_highlight);
                        ((TextView) infoListItemView.findViewById(R.id.d1_5)).setTypeface(null, Typeface.BOLD);
                        ((TextView) infoListItemView.findViewById(R.id.d2_5)).setTypeface(null, Typeface.BOLD);
                        ((TextView) infoListItemView.findViewById(R.id.fri)).setTextColor(Color.parseColor("#77c122"));

                        currentDayWorkingTime.setText(context.getString(R.string.current_day_working_time, getWorkingTimeString(arrayList.get(4))));
                        break;
                    }
                    case 7: {
                        infoListItemView.findViewById(R.id.d2_6).setBackgroundResource(R.drawable.working_time_highlight);
                        ((TextView) infoListItemView.findViewById(R.id.d1_6)).setTypeface(null, Typeface.BOLD);
                        ((TextView) infoListItemView.findViewById(R.id.d2_6)).setTypeface(null, Typeface.BOLD);
                        ((TextView) infoListItemView.findViewById(R.id.sat)).setTextColor(Color.parseColor("#77c122"));

                        currentDayWorkingTime.setText(context.getString(R.string.current_day_working_time, getWorkingTimeString(arrayList.get(5))));
                        break;
                    }
                    default: {

                    }
                }
            } else if (key.contentEquals("services")) {
                // Each service is shown as a tag whose text is the string resource
                // "<placeType>_<service>", so every service value needs one for its place type.
                ArrayList<String> arrayList = (ArrayList<String>) info;
                infoListItemView = ((Activity)context).getLayoutInflater().inflate(R.layout.cell_place_tags, null);
                TagsLayout tagsLayout = ((TagsLayout) infoListItemView.findViewById(R.id.tagsLayout));
                for(int i = 0; i < arrayList.size(); i++)
                {
                    String tag = context.getString(ApplicationGlobals.getInstance().getResourceId(placeModel.placeType.getTextRepresentation() + "_" + arrayList.get(i), "string", context.getPackageName()));
                    tagsLayout.addView(new TagTextView(context, tag));
                }
            }
            else if(key.contentEquals("website"))
            {
                 SpannableString spannableString = new SpannableString(info.toString());
                 ClickableSpan clickableSpan = new ClickableSpan(){

                    @Override
                    public void onClick(View widget) {
                        try
                        {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse((!info.toString().contains("http://") && !info.toString().contains("https://")) ? "https://" + info.toString() : info.toString()));
                            context.startActivity(intent);
                        }
                        catch (Exception exception)
                        {

                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(context.getResources().getColor(R.color.dark_theme_text_blue_color));
                        ds.setUnderlineText(false);
                    }
                };
                spannableString.setSpan(clickableSpan, 0, info.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                infoItemValue.setMovementMethod(LinkMovementMethod.getInstance());
                infoItemValue.setHighlightColor(Color.TRANSPARENT);
                infoItemValue.setText(spannableString);
            }
            else if(key.contentEquals("email"))
            {
                // A tap opens a mailto address in a chooser of mail apps with the send-email
                // title.
                SpannableString spannableString = new SpannableString(info.toString());
                ClickableSpan clickableSpan = new ClickableSpan(){
                    @Override
                    public void onClick(View widget) {
                        Intent intent = new Intent(Intent.ACTION_SENDTO);
                       Log.e("EMAIL_CLICK", "SEND!!");
                        intent.setData(Uri.parse("mailto:" + info.toString()));
                        context.startActivity(Intent.createChooser(intent,context.getString(R.string.send_email_title)));
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(context.getResources().getColor(R.color.dark_theme_text_blue_color));
                        ds.setUnderlineText(false);
                    }
                };
                spannableString.setSpan(clickableSpan, 0, info.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                infoItemValue.setMovementMethod(LinkMovementMethod.getInstance());
                infoItemValue.setHighlightColor(Color.TRANSPARENT);
                infoItemValue.setText(spannableString);
            }
            else
            {
                // Any other key shows its value's toString in the generic cell.
                infoItemValue.setText(info.toString());
            }
            infoItemTitle = (TextView) infoListItemView.findViewById(R.id.infoItemTitle);

            infoItemTitle.setText(context.getResources().getIdentifier(key, "string", context.getPackageName()));
        }

        /**
         * Returns "open — close", e.g. "08:30 — 17:00", or the day-off text when either time is
         * null.
         */
        private String getWorkingTimeString(ArrayList<Double> arrayList)
        {
            StringBuilder currentDayWorkingTimeString;
            if(arrayList.get(0) != null && arrayList.get(1) != null)
            {
                currentDayWorkingTimeString = new StringBuilder(getTime(arrayList.get(0)));
                currentDayWorkingTimeString.append(" — ");
                currentDayWorkingTimeString.append(getTime(arrayList.get(1)));
            }
            else {
                currentDayWorkingTimeString = new StringBuilder(context.getString(R.string.day_off));
            }
            return currentDayWorkingTimeString.toString();
        }

        /**
         * Converts seconds since midnight to zero-padded HH:MM: 30600 gives 8 hours and 1800
         * remaining seconds, i.e. "08:30". Hours are not wrapped, so 86400 gives "24:00".
         */
        private String getTime(Double time) {

            String hour, minute;
            hour = String.valueOf((int)(time / 60 / 60));
            if(Integer.valueOf(hour) < 10)
            {
                hour = "0" + hour;
            }
            minute = String.valueOf((int)((time % 3600) / 60));
            if(Integer.valueOf(minute) < 10)
            {
                minute  = "0" + minute;
            }
            return new StringBuilder(hour).append(":").append(minute).toString();
        }
    }

    /**
     * Adds the extras shared by the feedback, bug-report and coupon screens; Math.round on a
     * double yields a long, so placeDiscount is stored as a long extra.
     */
    private Intent addPlaceInfoToIntent(Intent intent)
    {
        intent.putExtra("placeId", placeModel.id);
        intent.putExtra("placeType", placeModel.placeType.getTextRepresentation());
        intent.putExtra("placeDiscount", Math.round(placeModel.discount));
        intent.putExtra("placeAddress", placeModel.address);
        intent.putExtra("placeName", placeModel.name);
        return intent;
    }

    /**
     * On success the response must be a map with a "data" map holding "barcode"; the coupon screen
     * opens with that barcode plus the place extras. Failure and warning do nothing.
     */
    private void getCoupon()
    {
        ServerRequestManager.getInstance().requestCouponCode(placeModel.id, new CompletionHandler(new RequestCallback() {
            @Override
            public void completionHandlerSucceeded(Message message) {
                LinkedTreeMap mapJson = (LinkedTreeMap) message.obj;
                String barcode = ((LinkedTreeMap) mapJson.get("data")).get("barcode").toString();
                Intent intent = new Intent(PlaceInfoView.this.context, CouponActivity.class);
                intent.putExtra("barcode", barcode);
                intent = addPlaceInfoToIntent(intent);
                PlaceInfoView.this.context.startActivity(intent);
            }

            @Override
            public void completionHandlerFailed(Message message, int statusCode) {

            }

            @Override
            public void completionHandlerWarning(Message message, int statusCode) {

            }
        }));
    }


    /**
     * Picks the size from 1, 1.5, 2 and 3 nearest to the screen density; the strict comparison
     * keeps the earlier size on a tie. For density 2.625 the distances are 1.625, 1.125, 0.625 and
     * 0.375, so "3"; for 1.75 the tie between 1.5 and 2 keeps "1.5". Whole sizes are returned
     * without ".0".
     */
    public static String getPhotoRelativeSize(Context context) {
        float[] sizes = {1.0f, 1.5f, 2.0f, 3.0f};
        float density = context.getResources().getDisplayMetrics().density;
        int index = 0;
        float min = Math.abs(sizes[index] - density);
        for (int i = 1; i < sizes.length; i++) {
            float calc = Math.abs(sizes[i] - density);
            if (calc < min) {
                index = i;
                min = calc;
            }
        }
        float resultSize = sizes[index];
        return resultSize == (int) resultSize ? Integer.toString((int)resultSize) : Float.toString(resultSize);
    }
}
