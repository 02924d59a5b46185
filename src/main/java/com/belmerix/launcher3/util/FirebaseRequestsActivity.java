/*
 * A base screen that names itself by class and sends profile opens to the auth flow.
 */
package com.belmerix.launcher3.util;

import app.ui.listeners.BaseAuthActivity;

/** A screen that names itself in analytics and ad requests, and opens the user's profile. */
public abstract class FirebaseRequestsActivity extends BaseAuthActivity {

    public String getScreenName() {
        // Uses the runtime class, so each subclass reports its own simple name.
        return getClass().getSimpleName();
    }

    /** The profile is the sign-in screen, or the sign-out dialog once signed in. */
    public void openProfile() {
        startAuthActivity();
    }
}
