// Stand-in for the YouTube Android Player API's binder wrapper of the player state change listener,
// under the obfuscated name the app's files use.
package d.c.b.e.a.g;

import d.c.b.e.a.d_2;

public class p {
    final d_2.e_2 listener;

    public p(r player, d_2.e_2 listener) {
        this.listener = listener;
    }
}
