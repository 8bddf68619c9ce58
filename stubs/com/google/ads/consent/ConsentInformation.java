// Stand-in for the Google Mobile Ads Consent SDK's ConsentInformation (plain consent service
// stand-in), with the obfuscated member names the app's files use. The consent status is stored in
// the app's preferences and is UNKNOWN at first; an update answers with it and asks no server.
// A request counts as in the EEA only after a test calls setRequestLocationInEea(true).
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public class ConsentInformation {
    private static final String STATUS_KEY = "consent_status";
    private static boolean requestInEea;

    private final Context context;
    private final SharedPreferences preferences;

    /** Sets whether consent requests count as coming from the EEA (no until set). */
    public static void setRequestLocationInEea(boolean inEea) {
        requestInEea = inEea;
    }

    private ConsentInformation(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences("mobileads_consent", Context.MODE_PRIVATE);
    }

    /** Gives the consent information of the app. */
    public static ConsentInformation d(Context context) {
        return new ConsentInformation(context.getApplicationContext());
    }

    /** Whether this device is a registered test device; the stand-in registers none. */
    public boolean f() {
        return false;
    }

    /** The device id hashed as test devices are registered: MD5 of the Android id, in hex. */
    public String c() {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest((androidId == null ? "emulator" : androidId).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The stored consent data. */
    public ConsentData g() {
        return new ConsentData(requestInEea);
    }

    /** Stores the consent status. */
    public void i(ConsentStatus status, String source) {
        preferences.edit().putString(STATUS_KEY, status.name()).apply();
    }

    ConsentStatus status() {
        return ConsentStatus.valueOf(preferences.getString(STATUS_KEY, ConsentStatus.UNKNOWN.name()));
    }

    /** Updates the consent information; the listener hears the stored status on the main thread. */
    public static class ConsentInfoUpdateTask {
        private final ConsentInformation information;
        private final ConsentInfoUpdateListener listener;

        public ConsentInfoUpdateTask(String url, ConsentInformation information, List<String> publisherIds,
                                     ConsentInfoUpdateListener listener) {
            this.information = information;
            this.listener = listener;
        }

        public void execute() {
            new Handler(Looper.getMainLooper()).post(() -> listener.onConsentInfoUpdated(information.status()));
        }
    }
}
