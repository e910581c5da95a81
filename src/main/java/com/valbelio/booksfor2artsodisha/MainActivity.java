/*
 * Shows activity_main and wires each of its six entries to one screen: a tap starts that screen's
 * activity with an explicit intent from this one.
 */
package com.valbelio.booksfor2artsodisha;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        open(R.id.books, BooksActivity.class);
        open(R.id.qb, QBActivity.class);
        open(R.id.about, AboutUs.class);
        open(R.id.contact, ContactUsActivity.class);
        open(R.id.disclaimer, Disclaimer.class);
        open(R.id.policy, PrivacyPolicyActivity.class);
    }

    /**
     * If the layout lacks entryId, findViewById gives null and onCreate throws.
     */
    private void open(int entryId, Class<?> screen) {
        findViewById(entryId).setOnClickListener(v -> startActivity(new Intent(this, screen)));
    }
}
