// Stand-in for Firestore FirebaseFirestore under its real name: not served. The store of the
// running application (install), which k.e() also returns.
package com.google.firebase.firestore;

public class FirebaseFirestore extends k {

    private static FirebaseFirestore instance;

    private final Object application;

    private FirebaseFirestore(Object application) {
        this.application = application;
    }

    public static synchronized FirebaseFirestore getInstance() {
        Object application = currentApplication();
        if (instance == null || instance.application != application) instance = new FirebaseFirestore(application);
        return instance;
    }

    private static Object currentApplication() {
        try {
            return Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
