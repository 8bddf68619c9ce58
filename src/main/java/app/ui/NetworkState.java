/*
 * Holds one shared instance with a connection flag and a ConnectivityManager slot, plus a static
 * application Context that starts out null.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;

public class NetworkState {
    @SuppressLint({"StaticFieldLeak"})
    public static final NetworkState instance = new NetworkState();
    @SuppressLint({"StaticFieldLeak"})
    public static Context appContext=null;
    public boolean isConnected = false;
    public ConnectivityManager connectivityManager;

}
