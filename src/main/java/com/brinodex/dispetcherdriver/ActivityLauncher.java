/*
 * Picks the app's first screen and hands off to it, never showing a screen of its own. It decides
 * from the login state in UserInfo, flags in the "MyPreferences" preferences and any pending trip
 * request read from Realm. It starts the chosen activity and then finishes itself.
 */
package com.brinodex.dispetcherdriver;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.brinodex.dispetcherdriver.Utils.UserInfo;
import com.brinodex.dispetcherdriver.realm.RealmDatabase;
import com.brinodex.dispetcherdriver.tile_menu.view.TileMenuActivity;
import com.brinodex.dispetcherdriver.trip.details.view.TripDetailsActivity;
import com.brinodex.dispetcherdriver.trip.service.TripDaoKt;
import com.brinodex.dispetcherdriver.trip.service.TripIdentification;
import com.brinodex.dispetcherdriver.trip.service.TripRepository;

import io.realm.Realm;

import kotlin.Pair;

public class ActivityLauncher extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent;

        // Each key read below falls back to false or 0 when it is absent, so a fresh install takes
        // the onboarding or EULA path.
        SharedPreferences pref = getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);

        if (UserInfo.INSTANCE.isLoggedIn()) {
            boolean isEulaAccepted = pref.getBoolean("isEulaAccepted", false);
            boolean fullRegistrationUnfinished = pref.getBoolean("fullRegistrationUnfinished", false);

            if (isEulaAccepted) {
                int uploadDocumentsState = pref.getInt("upload_documents_stage", 0);

                // The Realm instance is closed right after the pending trip is read, so the
                // returned pair must not need the open Realm later.
                Realm realm = RealmDatabase.INSTANCE.tripInstance();
                Pair<TripIdentification, Long> tripCache = TripRepository.INSTANCE.getPendingTripRequestModel(TripDaoKt.tripDaoRead(realm));
                realm.close();

                // Order sets priority: a pending trip beats unfinished registration, which beats
                // the document-upload stage (0 means no upload is pending).
                if (tripCache != null) {
                    intent = TripDetailsActivity.Companion.newIntent(this, tripCache.getFirst(), false, tripCache.getSecond());
                } else if (fullRegistrationUnfinished) {
                    intent = new Intent(ActivityLauncher.this, RegistrationActivity.class);

                } else if (uploadDocumentsState == 0) {
                    intent = new Intent(ActivityLauncher.this, TileMenuActivity.class);
                    // NEW_TASK with CLEAR_TASK drops any existing task, so the menu becomes the
                    // root and back leaves the app.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                } else {
                    intent = new Intent(ActivityLauncher.this, UploadDocumentsActivity.class);
                }
            } else {
                intent = new Intent(ActivityLauncher.this, EulaActivity.class);
                // Passes the stored login-by-SMS flag to the EULA screen as an extra.
                intent.putExtra("fromLoginBySmsActivity", pref.getBoolean("fromLoginBySmsActivity", false));
            }
        } else {
            intent = new Intent(ActivityLauncher.this, OnboardingActivity.class);
        }

        // Clears the moderation-message-seen flag on every launch, whichever screen is chosen.
        UserInfo.INSTANCE.setModerationMessageSeen(false);
        startActivity(intent);
        // Finishing removes this launcher from the back stack, so returning never lands on it
        // again.
        finish();
    }
}
