// Stand-in for Firestore DocumentReference: not served.
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentReference {

    private final FirebaseFirestore store;
    private final String path;

    DocumentReference(FirebaseFirestore store, String path) {
        this.store = store;
        this.path = path;
    }

    public CollectionReference collection(String id) {
        return new CollectionReference(store, path + "/" + id);
    }

    /** Replaces the document. */
    public void set(Map<String, Object> data) {
        store.set(path, data);
    }

    public void addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        // Returns nothing, unlike Firestore's ListenerRegistration, so a listener here can never
        // be removed.
        store.listen(path, listener);
    }
}
