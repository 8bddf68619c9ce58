// Stand-in for Firebase Realtime Database's ValueEventListener (obfuscated name d.c.d.t.p).
package d.c.d.t;

public interface p {
    /** onDataChange(snapshot) */
    void b(b_2 snapshot);

    /** onCancelled(error) */
    void a(c_2 error);
}
