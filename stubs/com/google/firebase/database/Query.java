// Stand-in for Firebase Realtime Database's Query: a path of the in-memory tree (FirebaseDatabase)
// with an optional limit. Reads answer on the main looper. Its fields keep the short names the
// app's code uses for the SDK's non-public fields.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.firebase.database.core.view.QueryParams;

public class Query {
    /** The database that holds the data. */
    public final FirebaseDatabase a_4;
    /** The path, "" for the root. */
    public final String b;
    /** The limit. */
    public final QueryParams c;
    /** Whether an order was chosen; this stand-in orders by key. */
    public final boolean d_4;

    public Query(FirebaseDatabase a_4, String b, QueryParams c, boolean d_4) {
        this.a_4 = a_4;
        this.b = b;
        this.c = c;
        this.d_4 = d_4;
    }

    /** The data as it stands, delivered once. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        FirebaseDatabase.post(() -> listener.onDataChange(a_4.snapshot(b, c)));
    }

    public Task<DataSnapshot> get() {
        TaskCompletionSource<DataSnapshot> result = new TaskCompletionSource<>();
        FirebaseDatabase.post(() -> result.setResult(a_4.snapshot(b, c)));
        return result.getTask();
    }

    public Query limitToFirst(int limit) {
        QueryParams params = c.a();
        params.b = limit;
        params.c_4 = 1;
        return new Query(a_4, b, params, d_4);
    }
}
