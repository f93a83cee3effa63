// Stand-in for Firestore FirebaseFirestoreException: not served.
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {
}
