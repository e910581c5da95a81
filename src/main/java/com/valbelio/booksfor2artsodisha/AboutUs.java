/*
 * Shows a static about screen: it hides the action bar, starts the Mobile Ads SDK, loads a banner
 * ad, and fills the logo, about text and email line from a drawable, a string resource and a fixed
 * string. The back image simply calls onBackPressed.
 */
package com.valbelio.booksfor2artsodisha;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class AboutUs extends AppCompatActivity {

    ImageView logoImageView;
    TextView aboutTextView;
    TextView contactTextView;
    TextView emailTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        // hide() is called directly on the support action bar, so the activity's theme must
        // provide one.
        getSupportActionBar().hide();

        // The completion callback is empty, so nothing waits for initialization to finish before
        // the banner request below is sent.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        ImageView backbutton = findViewById(R.id.back);
        backbutton.setOnClickListener((v) -> {
            onBackPressed();
        });

        AdView adView = findViewById(R.id.bannerAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Initialize ImageViews and TextViews
        logoImageView = findViewById(R.id.aboutuslogo);
        aboutTextView = findViewById(R.id.aboutTextView);
        contactTextView = findViewById(R.id.contactTextView);
        emailTextView = findViewById(R.id.emailTextView);

        // Load the logo image
        logoImageView.setImageResource(R.drawable.book);

        // Set the About Us text content
        aboutTextView.setText(getString(R.string.aboutus));

        // Set the contact email
        emailTextView.setText("Email: contact@mail.example");
    }
}
