// Stand-in for Firebase Realtime Database's DatabaseError. The in-memory database never cancels a
// read, so none is made.
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    public DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
