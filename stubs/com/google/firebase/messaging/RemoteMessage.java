// Stand-in for Firebase messaging RemoteMessage: not served. A message as
// the push service would hand it to the app: its data map and, when it has one, its notification.
package com.google.firebase.messaging;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class RemoteMessage {

    private final String from;
    private final String messageId;
    private final Map<String, String> data;
    private final Notification notification;

    /** A message with this data map; notificationBody null gives a data-only message. */
    public RemoteMessage(Map<String, String> data, String notificationBody) {
        // A fixed sender, whereas the library gives the sender ID or topic the message came from.
        this.from = "push";
        this.messageId = UUID.randomUUID().toString();
        this.data = new HashMap<>(data);
        this.notification = notificationBody != null ? new Notification(notificationBody) : null;
    }

    public String getFrom() {
        return from;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getMessageType() {
        return null;
    }

    public String getCollapseKey() {
        return null;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public static final class Notification {

        private final String body;

        Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }
}
