// Stand-in for Firestore FieldValue: not served.
package com.google.firebase.firestore;

public final class FieldValue {

    private static final FieldValue SERVER_TIMESTAMP = new FieldValue();

    private FieldValue() {
    }

    /** The store puts its own time in this field's place. */
    public static Object serverTimestamp() {
        return SERVER_TIMESTAMP;
    }
}
