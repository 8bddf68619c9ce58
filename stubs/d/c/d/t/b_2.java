// Stand-in for Firebase Realtime Database's DataSnapshot (obfuscated name d.c.d.t.b_2): a copy of
// one node of the in-memory tree (h_2) with its key.
package d.c.d.t;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class b_2 {
    private final String key;
    /** A map (children in Firebase key order), a leaf value, or null when nothing is there. */
    private final Object value;

    b_2(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    /** exists() */
    public boolean b() {
        return value != null;
    }

    /** getChildren(), in Firebase key order */
    public Iterable<b_2> c() {
        List<b_2> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                children.add(new b_2((String) entry.getKey(), entry.getValue()));
            }
        }
        return children;
    }

    /** getKey() */
    public String e() {
        return key;
    }

    /** child(path) */
    public b_2 a(String path) {
        Object node = value;
        String childKey = key;
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                node = node instanceof Map ? ((Map<?, ?>) node).get(segment) : null;
                childKey = segment;
            }
        }
        return new b_2(childKey, node);
    }

    /** getChildrenCount() */
    public long d() {
        return value instanceof Map ? ((Map<?, ?>) value).size() : 0;
    }

    /** getValue(): a Map for a node with children, else the String, Long, Double or Boolean. */
    public Object f() {
        return value;
    }

    /** getValue(type), through the bean mapper. */
    public <T> T getValue(Class<T> type) {
        return d.c.d.t.t.d1.p.a.b(value, type);
    }
}
