// Stand-in for Firebase Authentication's FirebaseAuthUserCollisionException (obfuscated name
// d.c.d.q.n): the email is linked to another account already.
package d.c.d.q;

public class n extends Exception {
    public n(String message) {
        super(message);
    }
}
