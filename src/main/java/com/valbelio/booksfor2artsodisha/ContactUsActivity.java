/*
 * Shows fixed contact details. After hiding the action bar it starts the Mobile Ads SDK, loads a
 * banner, wires the back image to onBackPressed and writes the email and postal lines into two
 * TextViews. onOptionsItemSelected maps the home item to the same back action.
 */
package com.valbelio.booksfor2artsodisha;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class ContactUsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        getSupportActionBar().hide(); // Hides the Default Action Bar



        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        Toolbar toolbar = findViewById(R.id.toolbar);

        ImageView backbutton = findViewById(R.id.back);
        backbutton.setOnClickListener((v) -> {
            onBackPressed();
        });

        AdView adView = findViewById(R.id.bannerAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);


        TextView emailTextView = findViewById(R.id.emailTV);
        TextView addressTextView = findViewById(R.id.address);

        String customerCareEmail = "contact@mail.example";
        String address = "221 Sample Street, Exampleville";

        // String.format adds each label, so the views read "Email: " and "Address: " followed by
        // the values above.
        emailTextView.setText(String.format("Email: %s", customerCareEmail));
        addressTextView.setText(String.format("Address: %s", address));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the id the framework gives the up button. Other items go to the
        // default handling, which returns false when nothing handles them.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
