// Stand-in for Firebase iid InstanceIdResult: not served.
package com.google.firebase.iid;

public interface InstanceIdResult {

    String getToken();
}
