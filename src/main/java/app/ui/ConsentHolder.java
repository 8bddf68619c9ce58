/*
 * Mutable box that lets ConsentInfoListener's callbacks reach the form it created.
 */
package app.ui;

import com.google.ads.consent.ConsentForm;

public class ConsentHolder {
    public ConsentForm consentForm;
}
