/*
 * Receives the result of a consent-status update and either records a status for the activity or
 * builds and loads a consent form. The form is placed in the shared ConsentHolder before loading
 * starts. The anonymous ConsentFormListener reads the holder rather than a local variable, so it
 * can find the form and call h() on it. Failures to update, form errors, and the form opening and
 * closing are only logged under the "Zesty" tag.
 */
package app.ui;

import android.app.Activity;
import android.util.Log;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.selteno.pinkazina.R;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Objects;

/**
 * Reacts to the consent status. When UNKNOWN, and consentInformation.g().g() is true, it loads a
 * form. UNKNOWN without a form and PERSONALIZED record PERSONALIZED, and NON_PERSONALIZED keeps the
 * user's choice, each with the "programmatic" source.
 */
public class ConsentInfoListener implements ConsentInfoUpdateListener {
    /**
     * Shared with the form callbacks; its consentForm stays null until the UNKNOWN branch assigns
     * it.
     */
    private final ConsentHolder holder;
    private final Activity activity;

    public ConsentInfoListener(ConsentHolder holder, Activity activity) {
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public void onConsentInfoUpdated(ConsentStatus status) {
        Objects.requireNonNull(this.holder);
        Log.d("Zesty", "onConsentInfoUpdated");
        switch (status) {
            case UNKNOWN: {
                Objects.requireNonNull(this.holder);
                Log.d("Zesty", "UNKNOWN");
                ConsentInformation consentInformation = ConsentInformation.d(this.activity);
                if (consentInformation.g().g()) {
                    // If privacy_url is not a valid URL, the exception is swallowed and the
                    // builder receives null.
                    URL privacyUrl = null;
                    try {
                        privacyUrl = new URL(this.activity.getResources().getString(R.string.privacy_url));
                    } catch (MalformedURLException ignore) {

                    }
                    ConsentHolder holder = this.holder;
                    ConsentForm.Builder builder = new ConsentForm.Builder(this
                            .activity, privacyUrl);
                    builder.g(new ConsentFormListener() {
                        @Override
                        public void c() {
                            // Calls h() only once holder.consentForm is set, so a callback that
                            // runs before the assignment below does nothing.
                            Objects.requireNonNull(ConsentInfoListener.this.holder);
                            Log.d("Zesty", "onConsentFormLoaded");
                            ConsentHolder holder = ConsentInfoListener.this.holder;
                            if (holder.consentForm != null) {
                                Log.d("Zesty", "show ok");
                                holder.consentForm.h();
                            }
                        }

                        @Override
                        public void onConsentFormError(String errorDescription) {
                            Objects.requireNonNull(ConsentInfoListener.this.holder);
                            Log.d("Zesty", "onConsentFormError");
                            Objects.requireNonNull(ConsentInfoListener.this.holder);
                            Log.d("Zesty", errorDescription);
                        }

                        // The status and ad-free choice the form reports are only logged; nothing
                        // here records them.
                        @Override
                        public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                            Objects.requireNonNull(ConsentInfoListener.this.holder);
                            Log.d("Zesty", "onConsentFormClosed");
                        }

                        @Override
                        public void d() {
                            Objects.requireNonNull(ConsentInfoListener.this.holder);
                            Log.d("Zesty", "onConsentFormOpened");
                        }
                    });
                    builder.i();
                    builder.h();
                    // Must come before g() on the next line, because the callback above finds the
                    // form only through the holder.
                    holder.consentForm = new ConsentForm(builder, null);
                    this.holder.consentForm.g();
                    return;
                } else Objects.requireNonNull(this.holder);
                Log.d("Zesty", "PERSONALIZED else");
                ConsentInformation.d(this.activity).i(ConsentStatus.PERSONALIZED, "programmatic");
                return;
            }
            case NON_PERSONALIZED: {
                Objects.requireNonNull(this.holder);
                Log.d("Zesty", "NON_PERSONALIZED");
                // The status is recorded again with the "programmatic" source even though it
                // matches the one just received.
                ConsentInformation.d(this.activity).i(ConsentStatus.NON_PERSONALIZED, "programmatic");
                return;
            }
            // This is the last case, so no return is needed; a status that matches none of these
            // cases leaves consent untouched.
            case PERSONALIZED: {
                Objects.requireNonNull(this.holder);
                Log.d("Zesty", "PERSONALIZED");
                ConsentInformation.d(this.activity).i(ConsentStatus.PERSONALIZED, "programmatic");
            }
        }
    }

    /**
     * No status is recorded and no form is built on failure.
     */
    @Override
    public void onFailedToUpdateConsentInfo(String errorDescription) {
        Objects.requireNonNull(this.holder);
        Log.d("Zesty", "onFailedToUpdateConsentInfo");
        Objects.requireNonNull(this.holder);
        Log.d("Zesty", errorDescription);
    }
}
