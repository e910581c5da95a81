/*
 * Inflates activity_read without a parent and keeps its root view, for a screen to use as its
 * content through getRoot.
 */
package com.valbelio.booksfor2artsodisha.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.valbelio.booksfor2artsodisha.R;

/** View binding of layout activity_read. */
public final class ActivityReadBinding {

    @NonNull
    private final View rootView;

    private ActivityReadBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReadBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout_* attributes of the XML root are ignored until the view is
        // attached somewhere.
        return new ActivityReadBinding(inflater.inflate(R.layout.activity_read, null, false));
    }
}
