// Stand-in for Firestore FirebaseFirestore (obfuscated name k): not served. A small in-memory
// document store: documents are set and read by their slash-separated path, and snapshot
// listeners are told of the document when they register and on each later set, on the main thread.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class k {

    private final Map<String, Map<String, Object>> documents = new HashMap<>();
    private final Map<String, List<EventListener<DocumentSnapshot>>> listeners = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    k() {
    }

    /** getInstance() */
    public static k e() {
        return FirebaseFirestore.getInstance();
    }

    /** collection(path) */
    public CollectionReference a(String path) {
        return new CollectionReference(this, path);
    }

    synchronized void set(String path, Map<String, Object> data) {
        Map<String, Object> stored = new HashMap<>();
        for (Map.Entry<String, Object> field : data.entrySet()) {
            // a server timestamp becomes the time the store received the document
            stored.put(field.getKey(), field.getValue() instanceof i ? new java.util.Date() : field.getValue());
        }
        documents.put(path, stored);
        List<EventListener<DocumentSnapshot>> registered = listeners.get(path);
        if (registered != null) {
            for (EventListener<DocumentSnapshot> listener : registered) notify(path, stored, listener);
        }
    }

    synchronized void listen(String path, EventListener<DocumentSnapshot> listener) {
        List<EventListener<DocumentSnapshot>> registered = listeners.get(path);
        if (registered == null) {
            registered = new ArrayList<>();
            listeners.put(path, registered);
        }
        registered.add(listener);
        notify(path, documents.get(path), listener);
    }

    private void notify(String path, Map<String, Object> data, EventListener<DocumentSnapshot> listener) {
        DocumentSnapshot snapshot = new DocumentSnapshot(data != null ? new HashMap<>(data) : null);
        main.post(() -> listener.onEvent(snapshot, null));
    }
}
