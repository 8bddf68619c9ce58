// Stand-in for the YouTube Android Player API's binder wrapper of the fullscreen listener, under the
// obfuscated name the app's files use.
package d.c.b.e.a.g;

import d.c.b.e.a.d_2;

public class o {
    final d_2.OnFullscreenListener listener;

    public o(r player, d_2.OnFullscreenListener listener) {
        this.listener = listener;
    }
}
