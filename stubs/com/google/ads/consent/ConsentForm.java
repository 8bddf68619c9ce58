// Stand-in for the Google Mobile Ads Consent SDK's ConsentForm and its Builder, with the obfuscated
// member names the app's files use. Loading reports loaded on the main thread; showing opens a plain
// dialog with the offered options, stores the choice and reports the form closed.
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;

public class ConsentForm {
    private final Builder options;
    private boolean loaded;

    public ConsentForm(Builder builder, Object unused) {
        this.options = builder;
    }

    /** Loads the form. */
    public void g() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (options.privacyUrl == null) {
                options.listener.onConsentFormError("No privacy policy URL.");
                return;
            }
            loaded = true;
            options.listener.c();
        });
    }

    /** Shows the loaded form. */
    public void h() {
        if (!loaded) {
            options.listener.onConsentFormError("Consent form is not ready to be displayed.");
            return;
        }
        AlertDialog.Builder dialog = new AlertDialog.Builder(options.context)
                .setTitle("Ads consent")
                .setMessage("Privacy policy: " + options.privacyUrl)
                .setCancelable(false);
        if (options.personalized) {
            dialog.setPositiveButton("Personalized ads", (d, which) -> close(ConsentStatus.PERSONALIZED));
        }
        if (options.nonPersonalized) {
            dialog.setNegativeButton("Non-personalized ads", (d, which) -> close(ConsentStatus.NON_PERSONALIZED));
        }
        dialog.show();
        options.listener.d();
    }

    private void close(ConsentStatus status) {
        ConsentInformation.d(options.context).i(status, "form");
        options.listener.onConsentFormClosed(status, false);
    }

    public static class Builder {
        final Context context;
        final URL privacyUrl;
        ConsentFormListener listener = new ConsentFormListener() {
        };
        boolean personalized;
        boolean nonPersonalized;

        public Builder(Context context, URL privacyUrl) {
            this.context = context;
            this.privacyUrl = privacyUrl;
        }

        /** Sets the listener. */
        public Builder g(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        /** Offers personalized ads. */
        public Builder i() {
            personalized = true;
            return this;
        }

        /** Offers non-personalized ads. */
        public Builder h() {
            nonPersonalized = true;
            return this;
        }
    }
}
