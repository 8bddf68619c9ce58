// Stand-in for Firebase Storage's task scheduler (obfuscated name d.c.d.h0.c0): storage work runs
// on the main looper.
package d.c.d.h0;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class c0 {
    /** The executor of storage commands. */
    public static final Executor c = command -> new Handler(Looper.getMainLooper()).post(command);
}
