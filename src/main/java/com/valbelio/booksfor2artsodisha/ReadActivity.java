/*
 * Downloads the PDF named by the "url" intent extra into the app's internal files directory on a
 * background AsyncTask, showing a non-cancelable percentage dialog, then renders the saved copy in
 * the PDF view. A banner ad loads at start and an interstitial is requested; the interstitial is
 * shown only when the PDF finishes rendering, and only if it has arrived by then. The download
 * icon passes the same URL to DownloadActivity under "pdfUrl". The task reads pdfUrl and
 * localFilePath straight from the activity, so onCreate sets both before starting it, and
 * onDestroy needs the task field to cancel it.
 */
package com.valbelio.booksfor2artsodisha;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.valbelio.booksfor2artsodisha.databinding.ActivityReadBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ReadActivity extends AppCompatActivity {
    ActivityReadBinding binding;
    private String pdfUrl;
    /**
     * Absolute target of the download, written by the task and read back in onPostExecute.
     */
    private String localFilePath;
    PDFView pdfView;
    /**
     * Stays null until the load callback delivers an ad and is reset to null on failure, which
     * showInterstitialAd checks.
     */
    private InterstitialAd interstitialAd;
    /**
     * Kept so onDestroy can cancel the download and reach its dialog.
     */
    private DownloadPdfTask downloadPdfTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityReadBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        AdView adView = findViewById(R.id.adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.e("AdMob Error", "Failed to load banner ad: " + adError.getMessage());
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.e("AdMob Error", "Failed to load ad: " + adError.getMessage());
            }
        });


        getSupportActionBar().hide();
        pdfView = findViewById(R.id.pdfView);
        pdfUrl = getIntent().getStringExtra("url");
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });



        // The interstitial load is asynchronous, so a PDF that renders before this callback fires
        // shows no interstitial.
        String adUnitId = "ca-app-pub-0000000000000000/0000000000";
        AdRequest adRequest2 = new AdRequest.Builder().build();
        InterstitialAd.load(this, adUnitId, adRequest2, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                Log.i("AdMob", "Interstitial Ad Loaded");
            }
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                interstitialAd = null;
                Log.i("AdMob", "Interstitial Ad Failed to Load: " + loadAdError.getMessage());
            }
        });


        ImageView optionD = findViewById(R.id.optionD);
        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(v -> onBackPressed());

        optionD.setOnClickListener(v -> {
            Intent intent = new Intent(this, DownloadActivity.class);
            intent.putExtra("pdfUrl", pdfUrl);
            startActivity(intent);
        });

        // For a URL whose path is /books/history.pdf this gives "history.pdf" and a local file
        // filesDir/history.pdf; two URLs ending in the same name share one local file, the later
        // download overwriting it.
        String fileName = getFileNameFromUrl(pdfUrl);
        localFilePath = getApplicationContext().getFilesDir() + "/" + fileName;

        downloadPdfTask = new DownloadPdfTask();
        downloadPdfTask.execute(pdfUrl);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A download still running belongs to this screen: stop it, so that onPostExecute never
        // runs, and close its dialog before the window goes.
        downloadPdfTask.cancel(true);
        downloadPdfTask.progressDialog.dismiss();
    }

    /**
     * Takes the text after the last '/' of the URL path; with no '/' lastIndexOf returns -1, so
     * the whole path is used. The fallback name applies only when the parsed URI has no path; a
     * path ending in '/' yields an empty name.
     */
    private String getFileNameFromUrl(String url) {
        String fileName = null;
        Uri uri = Uri.parse(url);
        String path = uri.getPath();
        if (path != null) {
            fileName = path.substring(path.lastIndexOf('/') + 1);
        }
        return (fileName != null) ? fileName : "my_pdf.pdf";
    }

    private void showInterstitialAd() {
        // Called from the PDF onLoad callback; there is no retry, so an ad that loads later is not
        // shown for this document.
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            Log.d("AdMob", "The interstitial ad wasn't loaded yet.");
        }
    }
/**
 * Runs the HTTP download off the UI thread and reports whole-number percentages to the dialog; it
 * ends in onPostExecute with true only when the response was 200 and the stream was read to the
 * end or until cancelled.
 */
private class DownloadPdfTask extends AsyncTask<String, Integer, Boolean> {
    Dialog progressDialog;
    byte[] buffer;
    int bytesRead;
    InputStream inputStream;
    FileOutputStream outputStream;
    long downloadedSize = 0;

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Built here, on the UI thread before doInBackground, so the later callbacks and onDestroy
        // can reach it.
        progressDialog = new Dialog(ReadActivity.this);
        progressDialog.setContentView(R.layout.progressbar_dialog);
        // The dialog cannot be dismissed by the user; only onPostExecute or onDestroy closes it.
        progressDialog.setCancelable(false);
        ProgressBar progressBar = progressDialog.findViewById(R.id.progressBar);
        TextView percentageTextView = progressDialog.findViewById(R.id.percentageTextView);
        progressBar.setProgress(0);
        progressBar.setMax(100);
        percentageTextView.setText("Loading....0%");
        progressDialog.show();
    }

    @Override
    protected Boolean doInBackground(String... params) {
        bytesRead = 0;
        buffer = new byte[4096];
        downloadedSize = 0;

        try {
            // The varargs parameter is not read; the URL comes from the activity field.
            URL url = new URL(pdfUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.connect();

            // Any status other than 200 skips writing entirely and falls through to return false.
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                outputStream = new FileOutputStream(localFilePath);
                inputStream = connection.getInputStream();

                if (inputStream != null) {
                    // Cancellation is checked only between 4096-byte chunks, so a blocked read
                    // still finishes before the loop stops.
                    while (!isCancelled() && (bytesRead = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, bytesRead);
                        downloadedSize += bytesRead;
                        int fileLength = connection.getContentLength();
                        // Progress is only known when the server sends a content length
                        if (fileLength > 0) {
                            // downloadedSize is a long, so the multiplication by 100 cannot
                            // overflow int; for 512000 of 2048000 bytes this gives 25.
                            int percentage = (int) ((downloadedSize * 100) / fileLength);
                            publishProgress(percentage);
                        }
                    }
                    // A loop ended by cancellation also returns true, but AsyncTask then calls
                    // onCancelled instead of onPostExecute.
                    return true;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs after either return, closing whichever streams were opened.
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Reached on a non-200 response, a null stream or an IOException.
        return false;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        // Runs on the UI thread; from the first update the text drops the "Loading...." prefix and
        // shows only the number.
        ProgressBar progressBar = progressDialog.findViewById(R.id.progressBar);
        TextView percentageTextView = progressDialog.findViewById(R.id.percentageTextView);
        progressBar.setProgress(values[0]);
        percentageTextView.setText(values[0] + "%");
    }

    @Override
    protected void onPostExecute(Boolean result) {
        // Dismissed before the result is checked, so every outcome closes the dialog.
        progressDialog.dismiss();
        if (result) {
            File file = new File(localFilePath);
            // Guards the case where the download reported success but the file is absent.
            if (file.exists()) {
                Uri uri = Uri.fromFile(file);
                // Opens at the first page; rendering completion triggers the interstitial, and a
                // render failure is logged and shown as a toast instead.
                pdfView.fromUri(uri)
                        .defaultPage(0)
                        .onPageChange(new OnPageChangeListener() {
                            @Override
                            public void onPageChanged(int page, int pageCount) {
                            }
                        })
                        .onLoad(nbPages -> showInterstitialAd())
                        .onError(throwable -> {
                            Log.e("PDF Error", String.valueOf(throwable.getMessage()));
                            Toast.makeText(ReadActivity.this, "Failed to load PDF. Please try again later.", Toast.LENGTH_SHORT).show();
                        })
                        .load();
            } else {
                Toast.makeText(ReadActivity.this, "Failed to load downloaded PDF.", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Covers every false result, including non-200 responses, not only lost connectivity.
            Toast.makeText(ReadActivity.this, "Failed to download PDF. Please check your internet connection.", Toast.LENGTH_SHORT).show();
        }
    }
}
}
