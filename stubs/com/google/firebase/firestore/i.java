// Stand-in for Firestore FieldValue (obfuscated name i): not served.
package com.google.firebase.firestore;

public final class i {

    private static final i SERVER_TIMESTAMP = new i();

    private i() {
    }

    /** serverTimestamp(): the store puts its own time in this field's place. */
    public static Object b() {
        return SERVER_TIMESTAMP;
    }
}
