// Stand-in for Firebase iid InstanceIdResult (obfuscated name a_2): not served.
package com.google.firebase.iid;

public interface a_2 {

    /** getToken() */
    String a();
}
