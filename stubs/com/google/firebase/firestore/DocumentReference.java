// Stand-in for Firestore DocumentReference: not served.
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentReference {

    private final k store;
    private final String path;

    DocumentReference(k store, String path) {
        this.store = store;
        this.path = path;
    }

    /** collection(id) */
    public CollectionReference a(String id) {
        return new CollectionReference(store, path + "/" + id);
    }

    /** set(data): replaces the document. */
    public void a(Map<String, Object> data) {
        store.set(path, data);
    }

    /** addSnapshotListener(listener) */
    public void a(EventListener<DocumentSnapshot> listener) {
        store.listen(path, listener);
    }
}
