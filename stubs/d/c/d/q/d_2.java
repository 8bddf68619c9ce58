// Stand-in for Firebase Authentication's AuthResult (obfuscated name d.c.d.q.d_2).
package d.c.d.q;

public class d_2 {
    private final q user;

    public d_2(q user) {
        this.user = user;
    }

    /** getUser() */
    public q H() {
        return user;
    }
}
