// Stand-in for Firebase Realtime Database's QueryParams (obfuscated name d.c.d.t.t.e1.j_2): the
// limit of a query (l).
package d.c.d.t.t.e1;

public final class j_2 {
    /** The number of children kept. */
    public int b;
    /** Which children the limit keeps: 0 no limit, 1 the first, 2 the last. */
    public int c_4;

    /** hasLimit() */
    public boolean d() {
        return c_4 != 0;
    }

    /** A copy to change. */
    public j_2 a() {
        j_2 copy = new j_2();
        copy.b = b;
        copy.c_4 = c_4;
        return copy;
    }
}
