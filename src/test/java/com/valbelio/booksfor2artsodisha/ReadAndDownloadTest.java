/*
 * Robolectric tests of reading and downloading a year's PDF. A local HTTP server serves a
 * three-page PDF built with PDFBox, a plain-text file, a path that blocks, and 404 for anything
 * else. The tests start ReadActivity against these addresses and DownloadActivity against
 * DownloadManager's shadow. Work that the screens hand to a background task is awaited with
 * waitFor, which polls while it idles the main looper. serve and stop bracket every test with a
 * fresh server, cleared logs and a set storage root.
 */
package com.valbelio.booksfor2artsodisha;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Semaphore;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ReadAndDownloadTest {

    private HttpServer server;
    private byte[] pdf;
    /**
     * Starts with zero permits, so a request for slow.pdf blocks until the test or stop releases
     * one.
     */
    private final Semaphore slow = new Semaphore(0);

    @Before
    public void serve() throws IOException {
        // The three-page document is saved to memory. Its bytes are both what the server sends for
        // history.pdf and what the tests compare the saved file against.
        try (PDDocument document = new PDDocument(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            for (int i = 0; i < 3; i++) {
                document.addPage(new PDPage());
            }
            document.save(out);
            pdf = out.toByteArray();
        }
        // Port 0 lets the system pick a free port, which url reads back. A backlog of 0 means the
        // system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/arts/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            if (path.equals("/arts/slow.pdf")) {
                // Blocks this handler thread, so the client's request stays pending until the
                // semaphore is released.
                slow.acquireUninterruptibly();
            }
            byte[] body = path.equals("/arts/history.pdf") ? pdf
                    : path.equals("/arts/notes.pdf") ? "plain notes".getBytes(StandardCharsets.UTF_8) : null;
            // Any other path under /arts/, slow.pdf included, gets 404. A length of -1 tells
            // HttpServer that no body follows.
            if (body == null) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        // Drops log lines from earlier tests, so the AdMob wait sees only this test's output.
        ShadowLog.clear();
        // As on a device, the public Download folder lies in the external storage's root.
        ShadowEnvironment.setExternalStorageDirectory(downloads().getParentFile().toPath());
    }

    @After
    public void stop() {
        // Lets a handler still blocked on slow.pdf go on, so the server's threads are not left
        // waiting.
        slow.release();
        server.stop(0);
    }

    @Test
    public void tapOnAYearOpensItsPdf() {
        // Only the extra is compared. These addresses are never fetched here.
        assertEquals("https://books.example/arts/1st-year-books.pdf", tapFirstYear(BooksActivity.class));
        assertEquals("https://books.example/arts/1st-year-question-bank.pdf", tapFirstYear(QBActivity.class));
    }

    @Test
    public void readSavesTheServedPdfAndLoadsIt() throws Exception {
        String url = url("history.pdf");
        ReadActivity read = Robolectric.buildActivity(ReadActivity.class,
                new Intent().putExtra("url", url)).setup().get();
        // With InterstitialAd.load always answering failure, ReadActivity logs this AdMob line.
        // The test waits for it before checking the saved file.
        waitFor(() -> ShadowLog.getLogsForTag("AdMob").stream()
                .anyMatch(log -> log.msg.equals("The interstitial ad wasn't loaded yet.")));
        // The file is named after the last path segment, history.pdf, and must match the served
        // bytes exactly.
        assertArrayEquals(pdf, Files.readAllBytes(new File(read.getFilesDir(), "history.pdf").toPath()));
        // No toast means neither the download error nor the load error was shown.
        assertNull(ShadowToast.getLatestToast());

        // optionD starts DownloadActivity and hands on the same address under the extra pdfUrl.
        read.findViewById(R.id.optionD).performClick();
        Intent download = shadowOf(read).getNextStartedActivity();
        assertEquals(DownloadActivity.class.getName(), download.getComponent().getClassName());
        assertEquals(url, download.getStringExtra("pdfUrl"));
    }

    @Test
    public void readReportsAMissingFileAndOneThatIsNoPdf() throws Exception {
        Robolectric.buildActivity(ReadActivity.class, new Intent().putExtra("url", url("missing.pdf"))).setup();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        // A 404 gives the download error.
        assertEquals("Failed to download PDF. Please check your internet connection.", ShadowToast.getTextOfLatestToast());

        // Resetting makes the next wait see only the second screen's toast.
        ShadowToast.reset();
        // notes.pdf arrives with status 200, but PDFBox can't parse it. The error is therefore the
        // load message, not the download one.
        Robolectric.buildActivity(ReadActivity.class, new Intent().putExtra("url", url("notes.pdf"))).setup();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Failed to load PDF. Please try again later.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void readStopsAndClosesItsDialogWhenItsScreenGoes() throws Exception {
        ActivityController<ReadActivity> leaving = Robolectric.buildActivity(ReadActivity.class,
                new Intent().putExtra("url", url("slow.pdf"))).setup();
        // Taken while slow.pdf still blocks, before the screen is torn down.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Tearing the screen down must dismiss the dialog while the request is still pending.
        leaving.pause().stop().destroy();
        assertFalse(dialog.isShowing());
        slow.release();
        // Tasks run one at a time, so this one's toast comes after the first task has ended.
        Robolectric.buildActivity(ReadActivity.class, new Intent().putExtra("url", url("missing.pdf"))).setup();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        // Once released, slow.pdf answers 404. A first task still running would add a second
        // download-failure toast, so a count of 1 shows it showed none.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void downloadReportsAFailedAndARemovedDownload() throws Exception {
        // The address is never fetched. The test sets each request's status on DownloadManager's
        // shadow itself.
        DownloadActivity activity = download("https://books.example/arts/1st-year-books.pdf");
        DownloadManager manager = activity.getSystemService(DownloadManager.class);
        View progress = activity.findViewById(R.id.progressBar);
        activity.findViewById(R.id.download).performClick();
        waitFor(() -> shadowOf(manager).getRequestCount() == 1);
        // Request 0 now reports STATUS_FAILED, and the test waits for the screen to hide its
        // progress bar.
        shadowOf(shadowOf(manager).getRequest(0)).setStatus(DownloadManager.STATUS_FAILED);
        waitFor(() -> progress.getVisibility() == View.GONE);
        // Sends the completion broadcast for id 0 by hand, then idles the main looper so
        // registered receivers run.
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("PDF download failed. Please try again.", ShadowToast.getTextOfLatestToast());
        // After a failure the open button stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.openPdfButton).getVisibility());

        ShadowToast.reset();
        activity.findViewById(R.id.download).performClick();
        waitFor(() -> shadowOf(manager).getRequestCount() == 2);
        // The ids follow enqueue order here, 0 then 1. Removing request 1 must also end in the
        // failure toast.
        manager.remove(1);
        waitFor(() -> progress.getVisibility() == View.GONE);
        assertEquals("PDF download failed. Please try again.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadSavesIntoDownloadAndOpensAsPdf() throws Exception {
        DownloadActivity activity = download("https://books.example/arts/1st-year-books.pdf");
        activity.findViewById(R.id.download).performClick();
        ShadowDownloadManager manager = shadowOf(activity.getSystemService(DownloadManager.class));
        waitFor(() -> manager.getRequestCount() == 1);
        ShadowDownloadManager.ShadowRequest request = shadowOf(manager.getRequest(0));
        File saved = new File(request.getDestination().getPath());
        // The destination is the public Download folder plus the address's last segment.
        assertEquals(new File(downloads(), "1st-year-books.pdf"), saved);
        // Writes the PDF to the destination and reports all its bytes received with a successful
        // status, as a finished download would.
        Files.write(saved.toPath(), pdf);
        request.setTotalSize(pdf.length);
        request.setBytesSoFar(pdf.length);
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        View openPdf = activity.findViewById(R.id.openPdfButton);
        waitFor(() -> openPdf.getVisibility() == View.VISIBLE && activity.findViewById(R.id.progressBar).getVisibility() == View.GONE);

        // FileProvider keeps its roots for the JVM's life, so this is the one test that opens a file.
        openPdf.performClick();
        // Nothing resolves ACTION_VIEW for application/pdf yet, so the screen reports that no
        // reader is found.
        assertEquals("No PDF reader found.", ShadowToast.getTextOfLatestToast());

        // Registers a reader activity with a DEFAULT-category filter for application/pdf, so the
        // same tap now resolves.
        ComponentName reader = new ComponentName("com.example.reader", "com.example.reader.ReaderActivity");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(reader);
        IntentFilter readsPdf = new IntentFilter(Intent.ACTION_VIEW);
        readsPdf.addCategory(Intent.CATEGORY_DEFAULT);
        readsPdf.addDataType("application/pdf");
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(reader, readsPdf);
        openPdf.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The view intent arrives inside a chooser. Its data is a FileProvider content URI on the
        // downloads path, not a file path.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", view.getType());
        assertEquals("content://com.valbelio.booksfor2artsodisha.provider/downloads/1st-year-books.pdf", view.getData().toString());
    }

    @Test
    public void downloadReportsEmptyUrlAndKnownFile() throws Exception {
        // With no pdfUrl extra, the screen reports an empty address at once.
        download(null).findViewById(R.id.download).performClick();
        assertEquals("PDF URL is empty", ShadowToast.getTextOfLatestToast());

        // A file already at the destination must skip the enqueue. The request count stays 0 and
        // the open button shows without any download.
        File known = new File(downloads(), "2nd-year-books.pdf");
        known.getParentFile().mkdirs();
        Files.write(known.toPath(), pdf);
        DownloadActivity activity = download("https://books.example/arts/2nd-year-books.pdf");
        activity.findViewById(R.id.download).performClick();
        // startsWith, because the message goes on past this prefix.
        waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("PDF already downloaded!"));
        assertEquals(0, shadowOf(activity.getSystemService(DownloadManager.class)).getRequestCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.openPdfButton).getVisibility());
    }

    /**
     * Builds a list screen, lays out its RecyclerView so that row 0 exists, taps that row and
     * returns the url extra of the ReadActivity it started.
     */
    private static String tapFirstYear(Class<? extends Activity> screen) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.getChildAt(0).performClick();
        Intent read = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReadActivity.class.getName(), read.getComponent().getClassName());
        return read.getStringExtra("url");
    }

    /**
     * A null pdfUrl leaves the extra out entirely, which builds the empty-address case.
     */
    private static DownloadActivity download(String pdfUrl) {
        Intent intent = new Intent();
        if (pdfUrl != null) {
            intent.putExtra("pdfUrl", pdfUrl);
        }
        return Robolectric.buildActivity(DownloadActivity.class, intent).setup().get();
    }

    /**
     * serve sets the storage root to this folder's parent, so the path is the same before and
     * after that call.
     */
    private static File downloads() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    }

    private String url(String name) {
        // The port is read back from the running server, because it was bound to port 0.
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/arts/" + name;
    }

    /** Runs the main looper until the background task's work has come back to it. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 400 rounds of 25 ms, about 10 seconds, each ending with a run of the main looper
        // so that posted results are delivered. The assert below fails the test if done never
        // holds.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
