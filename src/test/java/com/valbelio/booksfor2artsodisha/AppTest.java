/*
 * Robolectric tests of the app's screens, started from the launcher. They check that the launch
 * intent resolves to MainActivity and that each entry starts its screen. They also check that both
 * lists show the two years, that the text screens show their strings, that the web screens load
 * their pages, and that a push message yields exactly one notification. Each test builds the real
 * activities or the service through Robolectric controllers and reads the results from shadows.
 */
package com.valbelio.booksfor2artsodisha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.FirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void launcherOpensEachScreen() {
        // The launch intent comes from the merged manifest, so this proves MainActivity is the
        // activity declared for the launcher.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        int[] entries = {R.id.books, R.id.qb, R.id.about, R.id.contact, R.id.disclaimer, R.id.policy};
        Class<?>[] screens = {BooksActivity.class, QBActivity.class, AboutUs.class,
                ContactUsActivity.class, Disclaimer.class, PrivacyPolicyActivity.class};
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            // Pops the oldest recorded start, so each click's intent is read before the next click
            // adds its own.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // Builds the started screen from that same intent, so a screen that throws while it is
            // set up fails this test.
            Robolectric.buildActivity(screens[i].asSubclass(Activity.class), started).setup();
        }
    }

    @Test
    public void booksAndQuestionBanksListTheYears() {
        for (Class<? extends Activity> screen : List.of(BooksActivity.class, QBActivity.class)) {
            RecyclerView list = Robolectric.buildActivity(screen).setup().get().findViewById(R.id.recyclerView);
            // RecyclerView creates rows only in a layout pass. The test therefore measures the
            // list unconstrained and lays it out in a 480 by 800 box before counting its children.
            list.measure(0, 0);
            list.layout(0, 0, 480, 800);
            assertEquals(2, list.getChildCount());
            assertEquals("1st Year", ((TextView) list.getChildAt(0).findViewById(R.id.catName)).getText().toString());
            assertEquals("2nd Year", ((TextView) list.getChildAt(1).findViewById(R.id.catName)).getText().toString());
        }
    }

    @Test
    public void aboutShowsItsTextAndEmail() {
        AboutUs about = Robolectric.buildActivity(AboutUs.class).setup().get();
        assertEquals(context.getString(R.string.aboutus), text(about, R.id.aboutTextView));
        assertEquals("Email: contact@mail.example", text(about, R.id.emailTextView));
    }

    @Test
    public void contactShowsEmailAndAddress() {
        ContactUsActivity contact = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        assertEquals("Email: contact@mail.example", text(contact, R.id.emailTV));
        assertEquals("Address: 221 Sample Street, Exampleville", text(contact, R.id.address));
    }

    @Test
    public void disclaimerAndPrivacyLoadTheirPages() {
        WebView disclaimer = Robolectric.buildActivity(Disclaimer.class).setup().get().findViewById(R.id.disclaimerWebView);
        assertEquals("https://disclaimer.example/", shadowOf(disclaimer).getLastLoadedUrl());
        WebView privacy = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get().findViewById(R.id.privacyPolicyWebView);
        assertEquals("https://privacy.example/", shadowOf(privacy).getLastLoadedUrl());
    }

    @Test
    public void pushMessagePostsItsNotification() {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        Intent empty = new Intent("com.google.firebase.MESSAGING_EVENT");
        // This intent carries neither a title nor a body extra, so the run with startId 1 must
        // post nothing.
        Robolectric.buildService(FCMNotificationService.class, empty).create().startCommand(0, 1);
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());

        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra(FirebaseMessagingService.EXTRA_TITLE, "New question bank")
                .putExtra(FirebaseMessagingService.EXTRA_BODY, "2nd Year is out");
        // startId 2 differs from the first run's 1. FirebaseMessagingService.onStartCommand uses
        // startId as the notification id.
        Robolectric.buildService(FCMNotificationService.class, message).create().startCommand(0, 2);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        // A count of exactly one also shows that the empty first run posted nothing.
        assertEquals(1, posted.size());
        assertEquals("New question bank", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("2nd Year is out", posted.get(0).extras.getString(Notification.EXTRA_TEXT));
    }

    /**
     * Throws ClassCastException if the view under id is not a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
