// Stand-in for Firestore FirebaseFirestore under its real name: not served. The one store that
// k.e() also returns.
package com.google.firebase.firestore;

public class FirebaseFirestore extends k {

    private static FirebaseFirestore instance;

    private FirebaseFirestore() {
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) instance = new FirebaseFirestore();
        return instance;
    }
}
