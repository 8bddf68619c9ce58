// Stand-in for Google Sign-In's account picker: it signs in with the device's first Google account
// (AccountManager type "com.google") and returns it at once; with no such account the sign-in is
// cancelled. The id token it gives is "google:" and the address, which the FirebaseAuth stand-in
// accepts.
package d.c.b.c.b.a.e.c;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class AccountPickerActivity extends Activity {
    public static final String EXTRA_ID_TOKEN_REQUESTED = "idTokenRequested";
    public static final String EXTRA_ACCOUNT = "account";
    public static final String EXTRA_ID_TOKEN = "idToken";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Account[] accounts = AccountManager.get(this).getAccountsByType("com.google");
        if (accounts.length == 0) {
            setResult(RESULT_CANCELED);
        } else {
            Intent data = new Intent().putExtra(EXTRA_ACCOUNT, accounts[0].name);
            if (getIntent().getBooleanExtra(EXTRA_ID_TOKEN_REQUESTED, false)) {
                data.putExtra(EXTRA_ID_TOKEN, "google:" + accounts[0].name);
            }
            setResult(RESULT_OK, data);
        }
        finish();
    }
}
