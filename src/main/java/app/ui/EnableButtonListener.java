/*
 * Re-enables the activity's thumbChangeVote button when any dialog button is pressed, whichever
 * one it is.
 */
package app.ui;

import android.content.DialogInterface;

public class EnableButtonListener implements DialogInterface.OnClickListener
{

    public final VoteViewBinder host;

    public EnableButtonListener(VoteViewBinder host){
        this.host= host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        host.activity.thumbChangeVote.setEnabled(true);

    }
}
