// Stand-in for Firestore FirebaseFirestore: not served. A small in-memory document store of the
// running application (install): documents are set and read by their slash-separated path, and
// snapshot listeners are told of the document when they register and on each later set, on the
// main thread.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseFirestore {

    private static FirebaseFirestore instance;

    private final Object application;
    /**
     * Documents live only in this map, so they are lost when the process ends, unlike Firestore,
     * which keeps them on its servers.
     */
    private final Map<String, Map<String, Object>> documents = new HashMap<>();
    private final Map<String, List<EventListener<DocumentSnapshot>>> listeners = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    private FirebaseFirestore(Object application) {
        this.application = application;
    }

    public static synchronized FirebaseFirestore getInstance() {
        Object application = currentApplication();
        if (instance == null || instance.application != application) instance = new FirebaseFirestore(application);
        return instance;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(this, path);
    }

    synchronized void set(String path, Map<String, Object> data) {
        Map<String, Object> stored = new HashMap<>();
        for (Map.Entry<String, Object> field : data.entrySet()) {
            // a server timestamp becomes the time the store received the document
            stored.put(field.getKey(), field.getValue() instanceof FieldValue ? new java.util.Date() : field.getValue());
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
        // The error argument is always null here, while Firestore passes an exception when a
        // listen fails.
        main.post(() -> listener.onEvent(snapshot, null));
    }

    private static Object currentApplication() {
        try {
            return Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
