// Stand-in for Firebase messaging RemoteMessage (obfuscated name c_2): not served. A message as
// the push service would hand it to the app: its data map and, when it has one, its notification.
package com.google.firebase.messaging;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class c_2 {

    private final String from;
    private final String messageId;
    private final Map<String, String> data;
    private final a notification;

    /** A message with this data map; notificationBody null gives a data-only message. */
    public c_2(Map<String, String> data, String notificationBody) {
        this.from = "push";
        this.messageId = UUID.randomUUID().toString();
        this.data = new HashMap<>(data);
        this.notification = notificationBody != null ? new a(notificationBody) : null;
    }

    /** getFrom() */
    public String f() {
        return from;
    }

    /** getMessageId() */
    public String g() {
        return messageId;
    }

    /** getMessageType() */
    public String u() {
        return null;
    }

    /** getCollapseKey() */
    public String d() {
        return null;
    }

    /** getData() */
    public Map<String, String> e() {
        return data;
    }

    /** getNotification() */
    public a v() {
        return notification;
    }

    /** RemoteMessage.Notification */
    public static final class a {

        private final String body;

        a(String body) {
            this.body = body;
        }

        /** getBody() */
        public String a() {
            return body;
        }
    }
}
