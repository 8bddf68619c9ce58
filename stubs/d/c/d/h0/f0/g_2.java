// Stand-in for Firebase Storage's address helper (obfuscated name d.c.d.h0.f0.g_2).
package d.c.d.h0.f0;

import android.net.Uri;

import java.io.UnsupportedEncodingException;

public class g_2 {
    /** normalize(address): a gs:// address as a Uri. */
    public static Uri c(String address) throws UnsupportedEncodingException {
        return Uri.parse(address);
    }
}
