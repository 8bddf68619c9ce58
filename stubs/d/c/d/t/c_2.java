// Stand-in for Firebase Realtime Database's DatabaseError (obfuscated name d.c.d.t.c_2). The
// in-memory database never cancels a read, so none is made.
package d.c.d.t;

public class c_2 {
    /** getMessage() */
    public final String d_4;

    public c_2(String message) {
        d_4 = message;
    }
}
