// Stand-in for Firestore CollectionReference: not served.
package com.google.firebase.firestore;

public class CollectionReference {

    private final k store;
    private final String path;

    CollectionReference(k store, String path) {
        this.store = store;
        this.path = path;
    }

    /** document(id) */
    public DocumentReference a(String id) {
        return new DocumentReference(store, path + "/" + id);
    }
}
