// Stand-in for Firebase Realtime Database's FirebaseDatabase. It replaces the server: one
// in-memory JSON tree per process, read and written through DatabaseReference references. The
// tree starts from the JSON file that the system property "firebase.database.seed" names, read at
// first use; without it the tree starts empty.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.database.core.view.QueryParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

public class FirebaseDatabase {
    /** The system property that names the JSON file the tree starts from. */
    public static final String SEED_PROPERTY = "firebase.database.seed";

    /** Characters of push keys, in ascending character order, so keys sort by time. */
    private static final String PUSH_CHARS =
            "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";

    /**
     * Firebase key order: keys that read as 32-bit integers come first, in numeric order; the
     * others follow in string order.
     */
    static final Comparator<String> KEY_ORDER = (x, y) -> {
        Integer ix = asInt(x);
        Integer iy = asInt(y);
        if (ix != null && iy != null) {
            return ix.equals(iy) ? x.compareTo(y) : ix.compareTo(iy);
        }
        if (ix != null || iy != null) {
            return ix != null ? -1 : 1;
        }
        return x.compareTo(y);
    };

    private static FirebaseDatabase instance;

    /** The tree: a TreeMap in KEY_ORDER for a node with children, else String, Long, Double or Boolean. */
    private Object root;
    private final Random random = new Random();
    private long lastPushTime;
    private final int[] lastPushRandom = new int[12];

    private FirebaseDatabase(String seedFile) {
        if (seedFile != null) {
            try {
                String text = new String(Files.readAllBytes(Paths.get(seedFile)), StandardCharsets.UTF_8);
                root = fromJson(new JSONObject(text));
            } catch (IOException | JSONException e) {
                throw new IllegalStateException("Cannot read the database seed " + seedFile, e);
            }
        }
    }

    /** getInstance() */
    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase(System.getProperty(SEED_PROPERTY));
        }
        return instance;
    }

    /** getReference(): the root of the tree. */
    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    /** Runs a database callback on the main looper. */
    static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    /** A snapshot of the data at path as it stands now, cut down to the query's limit. */
    synchronized DataSnapshot snapshot(String path, QueryParams params) {
        Object node = root;
        String key = null;
        for (String segment : segments(path)) {
            node = node instanceof TreeMap ? ((TreeMap<?, ?>) node).get(segment) : null;
            key = segment;
        }
        node = copy(node);
        if (params.hasLimit() && node instanceof TreeMap) {
            @SuppressWarnings("unchecked")
            TreeMap<String, Object> children = (TreeMap<String, Object>) node;
            List<String> keys = new ArrayList<>(children.keySet());
            int count = Math.min(params.b, keys.size());
            List<String> kept = params.c_4 == 2 ? keys.subList(keys.size() - count, keys.size())
                    : keys.subList(0, count);
            children.keySet().retainAll(new ArrayList<>(kept));
            node = children.isEmpty() ? null : children;
        }
        return new DataSnapshot(key, node);
    }

    /** Writes value at path: null removes it, and a node left without children is removed too. */
    synchronized void write(String path, Object value) {
        List<String> keys = segments(path);
        root = put(root, keys, 0, value);
    }

    private static Object put(Object node, List<String> keys, int index, Object value) {
        if (index == keys.size()) {
            return toNode(value, node);
        }
        @SuppressWarnings("unchecked")
        TreeMap<String, Object> children = node instanceof TreeMap ? (TreeMap<String, Object>) node
                : new TreeMap<>(KEY_ORDER);
        String key = keys.get(index);
        Object child = put(children.get(key), keys, index + 1, value);
        if (child == null) {
            children.remove(key);
        } else {
            children.put(key, child);
        }
        return children.isEmpty() ? null : children;
    }

    /**
     * A written value as a tree node. Maps keep their keys; beans give one child per getter
     * (getA() is "a", isMclickable() is "mclickable"); null children are left out; a
     * ServerValue increment adds to the number that current holds.
     */
    private static Object toNode(Object value, Object current) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Number) {
            return number((Number) value);
        }
        TreeMap<String, Object> children = new TreeMap<>(KEY_ORDER);
        if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            if (map.size() == 1 && map.get(".sv") instanceof Map) {
                Object delta = ((Map<?, ?>) map.get(".sv")).get("increment");
                return increment(current, (Number) delta);
            }
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                String key = String.valueOf(entry.getKey());
                putChild(children, key, toNode(entry.getValue(), childOf(current, key)));
            }
        } else {
            for (Method getter : value.getClass().getMethods()) {
                String property = property(getter);
                if (property != null) {
                    putChild(children, property, toNode(invoke(getter, value), childOf(current, property)));
                }
            }
        }
        return children.isEmpty() ? null : children;
    }

    private static void putChild(TreeMap<String, Object> children, String key, Object node) {
        if (node != null) {
            children.put(key, node);
        }
    }

    private static Object childOf(Object node, String key) {
        return node instanceof TreeMap ? ((TreeMap<?, ?>) node).get(key) : null;
    }

    /** The bean property a getter reads, or null when the method is no getter. */
    private static String property(Method method) {
        String name = method.getName();
        if (Modifier.isStatic(method.getModifiers()) || method.getParameterCount() != 0
                || method.getDeclaringClass() == Object.class) {
            return null;
        }
        String rest;
        if (name.startsWith("get") && name.length() > 3) {
            rest = name.substring(3);
        } else if (name.startsWith("is") && name.length() > 2
                && (method.getReturnType() == boolean.class || method.getReturnType() == Boolean.class)) {
            rest = name.substring(2);
        } else {
            return null;
        }
        return Character.toLowerCase(rest.charAt(0)) + rest.substring(1);
    }

    private static Object invoke(Method getter, Object bean) {
        try {
            return getter.invoke(bean);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new IllegalStateException("Cannot read " + getter.getName() + " of " + bean.getClass().getName(), e);
        }
    }

    private static Object increment(Object current, Number delta) {
        if (current instanceof Long && delta instanceof Long) {
            return (Long) current + (Long) delta;
        }
        if (current instanceof Number) {
            return number(((Number) current).doubleValue() + delta.doubleValue());
        }
        return number(delta);
    }

    /** Whole numbers are kept as Long, the others as Double. */
    private static Object number(Number value) {
        if (value instanceof Double || value instanceof Float) {
            double d = value.doubleValue();
            return d == Math.rint(d) && Math.abs(d) < 0x1p53 ? (Object) (long) d : (Object) d;
        }
        return value.longValue();
    }

    private static Object fromJson(Object json) throws JSONException {
        if (json instanceof JSONObject) {
            TreeMap<String, Object> children = new TreeMap<>(KEY_ORDER);
            JSONObject object = (JSONObject) json;
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                putChild(children, key, fromJson(object.get(key)));
            }
            return children.isEmpty() ? null : children;
        }
        if (json instanceof JSONArray) {
            TreeMap<String, Object> children = new TreeMap<>(KEY_ORDER);
            JSONArray array = (JSONArray) json;
            for (int i = 0; i < array.length(); i++) {
                putChild(children, String.valueOf(i), fromJson(array.get(i)));
            }
            return children.isEmpty() ? null : children;
        }
        if (json == JSONObject.NULL) {
            return null;
        }
        return json instanceof Number ? number((Number) json) : json;
    }

    private static Object copy(Object node) {
        if (!(node instanceof TreeMap)) {
            return node;
        }
        TreeMap<String, Object> children = new TreeMap<>(KEY_ORDER);
        for (Map.Entry<?, ?> entry : ((TreeMap<?, ?>) node).entrySet()) {
            children.put((String) entry.getKey(), copy(entry.getValue()));
        }
        return children;
    }

    private static List<String> segments(String path) {
        List<String> segments = new ArrayList<>();
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                segments.add(segment);
            }
        }
        return segments;
    }

    private static Integer asInt(String key) {
        if (!key.matches("-?(0|[1-9][0-9]{0,9})") || key.equals("-0")) {
            return null;
        }
        long value = Long.parseLong(key);
        return value >= Integer.MIN_VALUE && value <= Integer.MAX_VALUE ? (Integer) (int) value : null;
    }

    /**
     * A new push key: 8 characters of the time in milliseconds, then 12 random ones. Within one
     * millisecond the random part counts up, so keys keep their order.
     */
    synchronized String pushKey() {
        long now = System.currentTimeMillis();
        boolean sameTime = now == lastPushTime;
        lastPushTime = now;
        char[] key = new char[20];
        for (int i = 7; i >= 0; i--) {
            key[i] = PUSH_CHARS.charAt((int) (now % 64));
            now /= 64;
        }
        if (!sameTime) {
            for (int i = 0; i < 12; i++) {
                lastPushRandom[i] = random.nextInt(64);
            }
        } else {
            int i = 11;
            while (i >= 0 && lastPushRandom[i] == 63) {
                lastPushRandom[i] = 0;
                i--;
            }
            if (i >= 0) {
                lastPushRandom[i]++;
            }
        }
        for (int i = 0; i < 12; i++) {
            key[8 + i] = PUSH_CHARS.charAt(lastPushRandom[i]);
        }
        return new String(key);
    }
}
