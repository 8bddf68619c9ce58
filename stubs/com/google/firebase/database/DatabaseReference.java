// Stand-in for Firebase Realtime Database's DatabaseReference: a writable path of the in-memory
// tree (FirebaseDatabase).
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import com.google.firebase.database.core.view.QueryParams;

public class DatabaseReference extends Query {
    DatabaseReference(FirebaseDatabase database, String path) {
        super(database, path, new QueryParams(), false);
    }

    public DatabaseReference child(String path) {
        return new DatabaseReference(a_4, b.isEmpty() ? path : b + "/" + path);
    }

    /** A child under a new time-ordered unique key. */
    public DatabaseReference push() {
        return child(a_4.pushKey());
    }

    /** null removes the node; beans are written through their getters. */
    public Task<Void> setValue(Object value) {
        a_4.write(b, value);
        return Tasks.forResult(null);
    }
}
