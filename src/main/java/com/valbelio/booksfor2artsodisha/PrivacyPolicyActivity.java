/*
 * Shows the privacy policy page in a WebView, set up like the disclaimer screen: the action bar is
 * hidden, the back image is bound to onBackPressed and JavaScript is enabled.
 */
package com.valbelio.booksfor2artsodisha;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class PrivacyPolicyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);

        getSupportActionBar().hide();


        Toolbar toolbar = findViewById(R.id.toolbar);

        ImageView backbutton = findViewById(R.id.back);
        backbutton.setOnClickListener((v) -> {
            onBackPressed();
        });

        // The default WebViewClient set after loadUrl keeps links followed from the page inside
        // this view rather than handing them to a browser.
        WebView webView = findViewById(R.id.privacyPolicyWebView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true); // Enable JavaScript if needed

        // Load the privacy policy page
        webView.loadUrl("https://privacy.example/");

        // Set a WebViewClient to handle page navigation within the WebView
        webView.setWebViewClient(new WebViewClient());
    }
}
