// Stand-in for Firebase Realtime Database's DatabaseError. The in-memory database never cancels a
// read, so none is made.
package com.google.firebase.database;

public class DatabaseError {
    /** The message (getMessage()), under the short name the app's code reads. */
    public final String d_4;

    public DatabaseError(String message) {
        d_4 = message;
    }
}
