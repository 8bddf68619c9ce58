// Stand-in for the YouTube Android Player API's binder wrapper of the playback event listener,
// under the obfuscated name the app's files use.
package d.c.b.e.a.g;

import d.c.b.e.a.d_2;

public class q {
    final d_2.d_3 listener;

    public q(r player, d_2.d_3 listener) {
        this.listener = listener;
    }
}
