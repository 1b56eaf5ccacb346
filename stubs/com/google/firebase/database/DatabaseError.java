// Stand-in for the Firebase Realtime Database client (not served by any registry): a failed read's message.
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
