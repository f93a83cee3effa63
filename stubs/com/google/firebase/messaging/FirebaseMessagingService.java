// Stand-in for Firebase messaging FirebaseMessagingService: not served. No push service reaches
// this machine; a message is handed to the service by calling onMessageReceived(message) on it.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
