/*
 * Handles YouTube player start-up failures for the activities that extend it, and retries start-up
 * after the recovery step returns. onInitializationFailure gives the three service-related reasons
 * an AlertDialog whose button listener is built from an Intent chosen for that case. Every other
 * reason gets a Toast instead. The dialog texts start as English strings in a map that is passed
 * through d.c.b.d.a.e for the device locale before being read. The listener is built with the
 * value 1, and onActivityResult checks for that value before starting the player again with
 * apiKey.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.selteno.pinkazina.R;
import com.selteno.pinkazina.VideoActivity;

import java.util.HashMap;
import java.util.Locale;

public abstract class BaseYouTubeActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {


    /**
     * Public and non-final, so a subclass can set its own key before onActivityResult uses it for
     * the retry.
     */
    public String apiKey = "YOUR_YOUTUBE_API_KEY";

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {
        boolean showDialog;
        switch (errorReason) {
            case SERVICE_MISSING:
            case SERVICE_DISABLED:
            case SERVICE_VERSION_UPDATE_REQUIRED:
                showDialog = true;
                break;
            default:
                showDialog = false;
                break;
        }
        if (showDialog) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            Intent intent = null;
            // Missing and outdated service share one VIEW Intent: its data is d.c.b.e.a.g.w.a with
            // the value of w.a(this) as the id parameter, sent to a fixed target package. A
            // disabled service instead opens the app-details settings screen, with that same value
            // as the package name.
            switch (errorReason) {
                case SERVICE_MISSING:
                case SERVICE_VERSION_UPDATE_REQUIRED:
                    String youTubePackage = d.c.b.e.a.g.w.a(this);
                    intent = new Intent("android.intent.action.VIEW");
                    intent.setData(d.c.b.e.a.g.w.a.buildUpon().appendQueryParameter("id", youTubePackage).build());
                    intent.setPackage("com.android.vending");
                    intent.addFlags(524288);
                    break;
                case SERVICE_DISABLED:
                    intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", d.c.b.e.a.g.w.a(this), null));
                    break;
            }
            YouTubeInitializationResult.b_2 dialogListener = new YouTubeInitializationResult.b_2(this, intent, 1);
            Resources resources = this.getResources();
            Locale locale;
            // Falls back to Locale.getDefault() when the resources, their configuration or its
            // locale is null.
            if (resources != null && resources.getConfiguration() != null && resources.getConfiguration().locale != null) {
                locale = resources.getConfiguration().locale;
            } else {
                locale = Locale.getDefault();
            }
            HashMap hashMap = new HashMap();
            hashMap.put("error_initializing_player", "An error occurred while initializing the YouTube player.");
            hashMap.put("get_youtube_app_title", "Get YouTube App");
            hashMap.put("get_youtube_app_text", "This app won't run without the YouTube App, which is missing from your device");
            hashMap.put("get_youtube_app_action", "Get YouTube App");
            hashMap.put("enable_youtube_app_title", "Enable YouTube App");
            hashMap.put("enable_youtube_app_text", "This app won't work unless you enable the YouTube App.");
            hashMap.put("enable_youtube_app_action", "Enable YouTube App");
            hashMap.put("update_youtube_app_title", "Update YouTube App");
            hashMap.put("update_youtube_app_text", "This app won't work unless you update the YouTube App.");
            hashMap.put("update_youtube_app_action", "Update YouTube App");
            d.c.b.d.a.e(hashMap, locale.getLanguage());
            // The map goes to d.c.b.d.a.e first with the bare language and then with
            // language_country. The builder's capacity is exactly that key's length: "en", "_" and
            // "US" give 5 for "en_US", and an empty country gives "en_".
            StringBuilder sb = new StringBuilder(String.valueOf(locale.getLanguage()).length() + 1 + String.valueOf(locale.getCountry()).length());
            sb.append(locale.getLanguage());
            sb.append("_");
            sb.append(locale.getCountry());
            d.c.b.d.a.e(hashMap, sb.toString());
            // Values are read only after both a.e calls, so whatever those calls leave in the map
            // is what the dialog shows.
            String str3 = (String) hashMap.get("error_initializing_player");
            String str4 = (String) hashMap.get("get_youtube_app_title");
            String str5 = (String) hashMap.get("get_youtube_app_text");
            String str6 = (String) hashMap.get("get_youtube_app_action");
            String str7 = (String) hashMap.get("enable_youtube_app_title");
            String str8 = (String) hashMap.get("enable_youtube_app_text");
            String str9 = (String) hashMap.get("enable_youtube_app_action");
            String str10 = (String) hashMap.get("update_youtube_app_title");
            String str11 = (String) hashMap.get("update_youtube_app_text");
            String str12 = (String) hashMap.get("update_youtube_app_action");
            // These cases are exactly the ones that set showDialog, so this method's own flow
            // never reaches the default throw. A reason added to the first switch but not here
            // would throw IllegalArgumentException instead of showing a dialog.
            switch (errorReason) {
                case SERVICE_MISSING:
                    builder.setTitle(str4).setMessage(str5).setPositiveButton(str6, dialogListener);
                    break;
                case SERVICE_DISABLED:
                    builder.setTitle(str7).setMessage(str8).setPositiveButton(str9, dialogListener);
                    break;
                case SERVICE_VERSION_UPDATE_REQUIRED:
                    builder.setTitle(str10).setMessage(str11).setPositiveButton(str12, dialogListener);
                    break;
                default:
                    String valueOf = String.valueOf(errorReason.name());
                    throw new IllegalArgumentException(valueOf.length() != 0 ? "Unexpected errorReason: ".concat(valueOf) : new String("Unexpected errorReason: "));
            }
            builder.create().show();
        } else {
            // R.string.error_player is used as a format string with errorReason.toString() as its
            // one argument.
            Toast.makeText(this, String.format(getString(R.string.error_player), new Object[]{errorReason.toString()}), 1).show();
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        // Request code 1 is used by the recovery dialog; initialize the player again
        if (i == 1) {
            // Only request code 1 triggers a retry. The cast means the concrete activity must be a
            // VideoActivity, or a ClassCastException is thrown.
            YouTubePlayerView playerView = ((VideoActivity) this).playerView;
            d.c.b.d.a.d(this.apiKey, "Developer key cannot be null or empty");
            // The same apiKey checked on the line above is handed to playerView.s.b, along with
            // this activity as its OnInitializedListener.
            playerView.s.b(playerView, this.apiKey, this);
        }
    }
}
