// Stand-in for Firebase messaging FirebaseMessagingService: not served. No push service reaches
// this machine; a message is handed to the service by calling a(message) on it.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    /** onMessageReceived(message) */
    public void a(c_2 message) {
    }

    /** onNewToken(token) */
    public void b(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
