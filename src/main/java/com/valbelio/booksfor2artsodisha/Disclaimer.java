/*
 * Shows the disclaimer page in a WebView with JavaScript on, after hiding the action bar and
 * wiring the back image to onBackPressed.
 */
package com.valbelio.booksfor2artsodisha;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class Disclaimer extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disclaimer);
        getSupportActionBar().hide();

        Toolbar toolbar = findViewById(R.id.toolbar);

        ImageView backbutton = findViewById(R.id.back);
        backbutton.setOnClickListener((v) -> {
            onBackPressed();
        });

        // A plain WebViewClient is set after the load, so links tapped on the page open inside
        // this WebView instead of an external browser.
        WebView webView = findViewById(R.id.disclaimerWebView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true); // Enable JavaScript if needed

        // Load the disclaimer page
        webView.loadUrl("https://disclaimer.example/");


        // Set a WebViewClient to handle page navigation within the WebView
        webView.setWebViewClient(new WebViewClient());
    }
}
