// Stand-in for Crashlytics Answers (Fabric analytics, not served by Maven Central): there is no
// analytics backend, so logged events go nowhere.
package com.crashlytics.android.answers;

public class Answers {

    private static final Answers INSTANCE = new Answers();

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logLogin(LoginEvent event) {
    }
}
