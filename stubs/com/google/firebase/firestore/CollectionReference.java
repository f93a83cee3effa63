// Stand-in for Firestore CollectionReference: not served.
package com.google.firebase.firestore;

/**
 * Only builds document references from path strings.
 */
public class CollectionReference {

    private final FirebaseFirestore store;
    private final String path;

    CollectionReference(FirebaseFirestore store, String path) {
        this.store = store;
        this.path = path;
    }

    public DocumentReference document(String id) {
        return new DocumentReference(store, path + "/" + id);
    }
}
