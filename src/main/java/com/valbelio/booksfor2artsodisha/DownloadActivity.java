/*
 * Downloads a PDF, whose URL arrives as the "pdfUrl" intent extra, into the public Downloads
 * folder and lets the user open it. A click on the download view starts a DownloadTask. If a file
 * of the same name is already there, the task skips the download. Otherwise it queues it with the
 * system DownloadManager, polls its row on a worker thread and publishes percentages to the
 * progress bar. The task writes downloadId and downloadedFileName, which the completion receiver
 * and the Open PDF button later read.
 */
package com.valbelio.booksfor2artsodisha;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;

public class DownloadActivity extends AppCompatActivity {
    /**
     * Holds the id returned by enqueue for the current download. It is set on the worker thread
     * and compared by the completion receiver with each broadcast's id.
     */
    private long downloadId;
    private String pdfUrl = "";
    /**
     * Holds the last path segment of the URL, set by doInBackground. It serves both as the file
     * name in Downloads and as the name the Open PDF button opens.
     */
    private String downloadedFileName; // Store the downloaded file name
    private ProgressBar progressBar; // Declare ProgressBar as a member variable
    private Button openPdfButton;

    private BroadcastReceiver downloadCompleteReceiver;


    /**
     * Builds a content URI for the named file in the public Downloads folder and offers it to PDF
     * viewers through a chooser. A missing file or having no matching viewer only shows a toast.
     */
    private void openDownloadedPdf(String downloadedFileName) {
        File pdfFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), downloadedFileName);

        if (pdfFile.exists()) {
            // getUriForFile throws unless the authority is registered for a FileProvider whose
            // shared paths include the Downloads folder.
            Uri pdfUri = FileProvider.getUriForFile(this, "com.valbelio.booksfor2artsodisha.provider", pdfFile);

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(pdfUri, "application/pdf");
            // The read grant lets the chosen viewer open this content URI.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // Check if there is an application to handle PDF files
            if (!getPackageManager().queryIntentActivities(intent, 0).isEmpty()) {
                startActivity(Intent.createChooser(intent, "Open PDF with:"));
            } else {
                Toast.makeText(this, "No PDF reader found.", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "PDF file not found.", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * doInBackground runs on a worker thread and returns the file name. onProgressUpdate and
     * onPostExecute run on the main thread and update the views, and the two flags decide which
     * message onPostExecute shows.
     */
    private class DownloadTask extends AsyncTask<String, Integer, String> {
        private boolean alreadyDownloaded; // The file was in the download folder before this task
        private boolean downloadSucceeded; // The DownloadManager reported the download as successful

        @Override
        protected String doInBackground(String... params) {
            String pdfUrl = params[0];

            // Get the original file name from the URL
            downloadedFileName = getOriginalFileNameFromUrl(pdfUrl);

            // Check if the file already exists in the download folder
            if (isFileAlreadyDownloaded(downloadedFileName)) {
                alreadyDownloaded = true;
                return downloadedFileName;
            }

            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(pdfUrl));
            // Saving under the URL's last segment gives the same path that isFileAlreadyDownloaded
            // and openDownloadedPdf rebuild from the name.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, downloadedFileName);

            DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
            if (downloadManager != null) {
                downloadId = downloadManager.enqueue(request);

                boolean isDownloading = true;

                // Polls the row until its status is successful or failed, or until the row is
                // gone. An exception from one query is printed and the loop queries again.
                while (isDownloading) {
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(downloadId);

                    try (Cursor cursor = downloadManager.query(query)) {
                        if (cursor.moveToFirst()) {
                            int bytesSofar = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                            int totalSizeIndex = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);

                            if (totalSizeIndex != -1) {
                                int totalSize = cursor.getInt(totalSizeIndex);
                                if (totalSize > 0) {
                                    // The 100L makes the product a long, because bytes * 100
                                    // overflows an int past about 21 MB. For example, 1,500,000 of
                                    // 3,000,000 bytes gives 150,000,000 / 3,000,000 = 50.
                                    int progress = (int) (bytesSofar * 100L / totalSize);
                                    publishProgress(progress);
                                }
                            } else {
                                // Total size is unknown
                                publishProgress(bytesSofar); // Show bytes downloaded so far as progress
                            }

                            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                            if (status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED) {
                                isDownloading = false;
                                // A failed status leaves downloadSucceeded false, which sends
                                // onPostExecute to its failure message.
                                downloadSucceeded = status == DownloadManager.STATUS_SUCCESSFUL;
                            }
                        } else {
                            // The download was cancelled or removed, so it has no row left
                            isDownloading = false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                Toast.makeText(DownloadActivity.this, "DownloadManager is not available", Toast.LENGTH_SHORT).show();
            }

            // The name is returned even when nothing was queued or the download failed. The flags,
            // not this value, tell onPostExecute the outcome.
            return downloadedFileName; // Return the original filename
        }

        // Check if the file already exists in the download folder
        private boolean isFileAlreadyDownloaded(String fileName) {
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
            return file.exists();
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            int progressPercentage = progress[0];

            TextView percentageTextView = findViewById(R.id.percentageTextView);
            // Values above 100 are capped, so 150 shows as 100% and also reveals the Open PDF
            // button.
            int percentage = Math.min(progressPercentage, 100);
            progressBar.setProgress(percentage);
            percentageTextView.setText(percentage + "%");
            // Set the desired visibility (e.g., VISIBLE or GONE)
            percentageTextView.setVisibility(View.VISIBLE);

            // Show the "Open PDF" button when the download reaches 100%
            if (percentage == 100) {
                openPdfButton.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected void onPostExecute(String downloadedFileName) {
            super.onPostExecute(downloadedFileName);
            // The bar is hidden whatever the outcome. Already downloaded takes priority over the
            // success flag, and every other case reports failure, including a vanished row.
            progressBar.setVisibility(View.GONE);

            if (alreadyDownloaded) {
                // File already downloaded, display the Open PDF button
                openPdfButton.setVisibility(View.VISIBLE);
                Toast.makeText(DownloadActivity.this, "PDF already downloaded! Go to the download folder to view the PDF " + downloadedFileName, Toast.LENGTH_SHORT).show();
            } else if (downloadSucceeded) {
                // Download completed, make the "Open PDF" button visible
                runOnUiThread(() -> openPdfButton.setVisibility(View.VISIBLE));

                Toast.makeText(DownloadActivity.this, "PDF download completed as " + downloadedFileName, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(DownloadActivity.this, "PDF download failed. Please try again.", Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * Returns the decoded last segment of the URL's path; a URL ending in /books/history.pdf
         * gives history.pdf.
         */
        private String getOriginalFileNameFromUrl(String url) {
            Uri uri = Uri.parse(url);
            return uri.getLastPathSegment();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregister the BroadcastReceiver to avoid memory leaks
        if (downloadCompleteReceiver != null) {
            unregisterReceiver(downloadCompleteReceiver);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);

        // Advertisement unit load
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        ImageView backbutton = findViewById(R.id.back);
        backbutton.setOnClickListener((v) -> {
            onBackPressed();
        });

         progressBar = findViewById(R.id.progressBar); // Find the ProgressBar by its ID
         openPdfButton=findViewById(R.id.openPdfButton);
         // The button stays hidden until the task reports 100% or finishes with the file on disk.
         openPdfButton.setVisibility(View.GONE);

        TextView downloadButton = findViewById(R.id.download);


        getSupportActionBar().hide();

        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            // Replaces the empty default. Without any extras the URL stays empty and a click only
            // shows a toast.
            pdfUrl = bundle.getString("pdfUrl");
        }

        downloadButton.setOnClickListener(view -> {
            if (!pdfUrl.isEmpty()) {

                progressBar.setVisibility(View.VISIBLE);

                DownloadTask downloadTask = new DownloadTask();
                // Each click creates a fresh task, because an AsyncTask instance can be executed
                // only once.
                downloadTask.execute(pdfUrl);
            } else {
                Toast.makeText(DownloadActivity.this, "PDF URL is empty", Toast.LENGTH_SHORT).show();
            }
        });


        // Register a BroadcastReceiver to listen for download completion
         downloadCompleteReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Broadcasts for other downloads are ignored by comparing with downloadId. The
                // value -1 is the fallback when the extra is absent.
                long completedDownloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                if (completedDownloadId == downloadId) {
                    // The broadcast comes for failed downloads too, so only a successful one is told
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(completedDownloadId);
                    try (Cursor cursor = ((DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE)).query(query)) {
                        // moveToFirst fails when the row was removed, and then no toast is shown.
                        if (cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL) {
                            // The download is complete, display a toast
                            Toast.makeText(DownloadActivity.this, "PDF download completed! Go to the download folder to view the PDF", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        };

        // Register the BroadcastReceiver with the system
        registerReceiver(downloadCompleteReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));


        // Handle the "Open PDF" button click
        openPdfButton.setOnClickListener(view -> {
            // Open the downloaded PDF
            openDownloadedPdf(downloadedFileName);
        });
    }
}
