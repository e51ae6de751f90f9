/*
 * Shows a one-screen tutorial with a caption, top text, picture and bottom text before it opens
 * the next screen. newIntent fills the intent extras for the "myOrders" or "maps" screen. onCreate
 * reads those extras back, marks that tutorial as seen and wires the proceed button to start the
 * stored next activity. The activityStarted flag, reset in onResume, keeps repeated taps from
 * starting the next screen twice.
 */
package com.brinodex.dispetcherdriver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brinodex.dispetcherdriver.TruckMaps.TruckMapsActivity;
import com.brinodex.dispetcherdriver.maps.MapsActivity;
import com.brinodex.dispetcherdriver.trip.list.view.MyTripsActivity;

/* Tutorial screen shown before proceeding to the next activity */
public class GeneralTransitionalScreenActivity extends AbstractBaseActivity {

    /**
     * Set once the next activity has been started; while it is true, proceed taps do nothing until
     * onResume clears it.
     */
    boolean activityStarted;

    /**
     * Each known key puts a caption, two texts, a drawable resource id and the next activity class
     * into the intent; for example, "maps" leads on to TruckMapsActivity.
     */
    public static Intent newIntent(Context context, String tutorialScreen) {
        Intent intent = new Intent(context, GeneralTransitionalScreenActivity.class);
        switch (tutorialScreen) {
            case "myOrders":
                intent.putExtra("caption",context.getString(R.string.myorders_transitional_caption));
                intent.putExtra("topText",context.getString(R.string.myorders_transitional_toptext));
                intent.putExtra("drawable", R.drawable.img_my_orders);
                intent.putExtra("bottomText",context.getString(R.string.myorders_transitional_bottomtext));
                intent.putExtra("nextActivity",MyTripsActivity.class);
                break;

            case "maps":
                intent.putExtra("caption",context.getString(R.string.maps_transitional_caption));
                intent.putExtra("topText",context.getString(R.string.maps_transitional_toptext));
                intent.putExtra("drawable", R.drawable.img_map);
                intent.putExtra("bottomText",context.getString(R.string.maps_transitional_bottomtext));
                intent.putExtra("nextActivity",TruckMapsActivity.class);
                break;

        }

        intent.putExtra("tutorialScreen", tutorialScreen);
        // FLAG_ACTIVITY_NO_HISTORY keeps the tutorial off the back stack once the user leaves it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_general_transitional_screen);
        ApplicationGlobals.getInstance().setCurrentContext(GeneralTransitionalScreenActivity.this);

        ApplicationGlobals.getInstance().setStatusBarColor(getWindow(), getResources().getColor(R.color.dark_theme_transitional_screen_color));

        final Intent options = getIntent();

        final String tutorialScreen = options.getStringExtra("tutorialScreen");

        // The tutorial is marked as seen as soon as the screen opens, not only when the user
        // proceeds.
        ApplicationGlobals.getInstance().setTutorialScreenSeen(tutorialScreen);

        String bottomText = options.getStringExtra("bottomText");
        // An empty bottom text hides its view instead of leaving a blank area.
        if (!bottomText.isEmpty()) {
            ((TextView) findViewById(R.id.bottomText)).setText(bottomText);
        } else
            findViewById(R.id.bottomText).setVisibility(View.GONE);


        ApplicationGlobals.getInstance().setCurrentContext(GeneralTransitionalScreenActivity.this);
        ((TextView) findViewById(R.id.topText)).setText(Html.fromHtml(options.getStringExtra("topText")));
        ((TextView) findViewById(R.id.screenCaption)).setText(Html.fromHtml(options.getStringExtra("caption")));

        Button proceedPlaceTransportButton = findViewById(R.id.proceedPlaceTransportButton);
        proceedPlaceTransportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                if (activityStarted) {
                    activityStarted = true;
                    return;
                }
                // With "isOperatorCallAuthorized" the button calls the operator instead of opening
                // the next screen.
                if (options.getBooleanExtra("isOperatorCallAuthorized", false)) {
                    Macross.INSTANCE.callToOperator(GeneralTransitionalScreenActivity.this);
                    return;
                }
                Class<?> nextActivity =
                        (Class<?>) options.getSerializableExtra("nextActivity");
                final Intent intent = new Intent(GeneralTransitionalScreenActivity.this, nextActivity);
                if (nextActivity == MyTripsActivity.class) {
                    ApplicationGlobals.getInstance().setTutorialScreenSeen("myOrders");
                }

                // If the target already runs in this task, the activities above it are closed
                // rather than a second copy being stacked.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                if (MapsActivity.class.isAssignableFrom(nextActivity)) {
                    startActivity(intent);
                } else {
                    GeneralTransitionalScreenActivity.this.startActivity(intent);
                }
                activityStarted = true;
            }
        });

        ((ImageView) findViewById(R.id.imageView)).setImageDrawable(ContextCompat.
                getDrawable(this, options.getIntExtra("drawable", 0)));

        ((ImageButton) findViewById(R.id.backImageButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Lets the proceed button work again when the user returns to this screen.
        activityStarted = false;
    }
}
