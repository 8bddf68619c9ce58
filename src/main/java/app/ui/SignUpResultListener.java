/*
 * Completion callback for the Sasa sign-up. On success it writes a new UserProfile under the
 * current user's myProfile node and passes that write's result to a RegisterCompleteListener. On
 * failure it restores the form and shows a toast chosen by the error type.
 */
package app.ui;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;
import com.selteno.pinkazina.R;
import com.selteno.pinkazina.Sasa;
import com.selteno.pinkazina.UserProfile;

public class SignUpResultListener implements OnCompleteListener<AuthResult> {
    public final Sasa activity;
    public final String email;
    public final String username;

    @Override
    public void onComplete(Task<AuthResult> task) {
        if (task.isSuccessful()) {
            Log.d("TAG", "linkWithCredential:success");
            Log.d("TAG", "userSigned:success>>>>>>>>>>" + task.getResult().getUser());
            Toast.makeText(activity, "SignUp Success!", Toast.LENGTH_SHORT).show();
            // The uid is read from the auth instance's current user rather than from the task
            // result.
            String uid = activity.auth.getCurrentUser().getUid();
            Log.d("TAG", "uid  :success>>>>>>>>>>" + uid);
            // The new profile starts with the e-mail and username from the form, an empty string,
            // two "emptyUrl" values and 0.
            UserProfile profile = new UserProfile(email, username, "", "emptyUrl", "emptyUrl", 0);
            activity.usersRef.child(uid).child("myProfile").setValue(profile).addOnCompleteListener(new RegisterCompleteListener(activity));
        } else {
            // Hides the progress view and makes the register button, the terms checkbox and the
            // agreement text usable again so the user can retry.
            activity.registerProgress.setVisibility(View.GONE);
            activity.findViewById(R.id.btnRegister).setEnabled(true);
            activity.termsCheckBox.setClickable(true);
            activity.userAgreementText.setClickable(true);
            Exception exception = task.getException();
            // Only FirebaseAuthUserCollisionException gets the "already registered" text; any
            // other failure, network-related or not, shows the Internet error text.
            if (exception instanceof FirebaseAuthUserCollisionException) {
                Toast.makeText(activity, "User already registered", Toast.LENGTH_LONG).show();
                Log.i("choose", "FirebaseAuthUserCollisionException**= ");
            } else {
                Toast.makeText(activity, "Internet error.\n Please try again.", Toast.LENGTH_LONG).show();
                Log.i("choose", "task.getException().getMessage()**= " + task.getException().getMessage());
                activity.findViewById(R.id.btnRegister).setEnabled(true);
            }
        }
    }

    public SignUpResultListener(Sasa act, String email, String username) {
        activity = act;
        this.email = email;
        this.username = username;

    }
}
