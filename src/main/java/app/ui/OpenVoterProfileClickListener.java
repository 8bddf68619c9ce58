/*
 * Opens the OtherProfile screen for the user behind a comment row. The user's id is passed under
 * "otherUid" in default shared preferences, not in the Intent.
 */
package app.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;

import com.selteno.pinkazina.OtherProfile;
import com.selteno.pinkazina.PicDetail;

public final class OpenVoterProfileClickListener implements View.OnClickListener
{
   public final PicDetail.CommentAdapter.CommentHolder holder;
    public final String uid;


    @Override
    public final void onClick(View view) {
        String uid = this.uid;

        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.holder.adapter.picDetail).edit();

        editor.putString("otherUid", uid);
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        // Any later read of these preferences in the process therefore sees the id, even before
        // the disk write ends.
        editor.apply();

        Log.i("infox", "userUidIdId**** = " + uid);
        Intent intent = new Intent(this.holder.adapter.picDetail, OtherProfile.class);
        this.holder.adapter.picDetail.startActivity(intent);

    }

    public OpenVoterProfileClickListener(PicDetail.CommentAdapter.CommentHolder holder, String uid) {
        this.holder = holder;
        this.uid = uid;
    }
}
