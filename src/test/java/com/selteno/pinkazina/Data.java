package com.selteno.pinkazina;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/** Test data: the database and the signed-in user, which last as long as the test JVM. */
final class Data {
    private Data() {
    }

    /** Signs out and empties the database. */
    static void clear() {
        FirebaseAuth.getInstance().signOut();
        FirebaseDatabase.getInstance().getReference().setValue(null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Writes the JSON object at the path (slashes separate the keys). */
    static void put(String path, String json) throws Exception {
        FirebaseDatabase.getInstance().getReference().child(path).setValue(toMap(new JSONObject(json)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs in anonymously and returns the new uid. */
    static String signInAnonymously() {
        FirebaseAuth.getInstance().signInAnonymously();
        shadowOf(Looper.getMainLooper()).idle();
        return FirebaseAuth.getInstance().getCurrentUser().getUid();
    }

    private static Map<String, Object> toMap(JSONObject json) throws Exception {
        Map<String, Object> map = new TreeMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = json.get(key);
            map.put(key, value instanceof JSONObject ? toMap((JSONObject) value) : value);
        }
        return map;
    }

    /** The value at the path, read on the main thread (get() waits, which the main thread may not). */
    static Object value(String path) {
        com.google.android.gms.tasks.Task<DataSnapshot> read = FirebaseDatabase.getInstance().getReference().child(path).get();
        shadowOf(Looper.getMainLooper()).idle();
        return read.getResult().getValue();
    }
}
