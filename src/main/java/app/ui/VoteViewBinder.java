/*
 * Fills the post detail screen from a database snapshot of one image post and wires up its vote
 * controls. Each data change looks up the views and stores the top and bottom bars and images on
 * the activity for the listeners. It also converts the snapshot to an ImagePost. The post's
 * mclickable flag sets the shared "isClickable" preference and the change-vote button: true allows
 * a new vote, false shows the existing results. It then loads the image with Picasso and attaches
 * click listeners for both sides, each holding this binder, the preferences and the loaded model.
 */
package app.ui;

import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;
import com.selteno.pinkazina.ImagePost;
import com.selteno.pinkazina.PicDetail;
import com.selteno.pinkazina.R;
import com.selteno.pinkazina.VerticalProgressBar;
import com.squareup.picasso.Picasso;

public class VoteViewBinder  implements ValueEventListener{
    public final PicDetail activity;
    /**
     * Handed to the listeners, which use it as the post's key under the image set.
     */
    public final String uid;
    public final String imageSetId;

    /**
     * May be null, in which case the left vote listener stores nothing.
     */
    public final String postId;

    public VoteViewBinder(PicDetail activity, String uid, String imageSetId, String postId) {
        this.activity = activity;
        this.uid = uid;
        this.imageSetId = imageSetId;
        this.postId = postId;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {


        // Views are looked up on every data change, so each update rebinds them and replaces the
        // click listeners.
        TemplateView template = activity.findViewById(R.id.my_template);
        CardView cv = activity.findViewById(R.id.cardView);
        RelativeLayout layoutLeftParent = activity.findViewById(R.id.layoutLeftParent);
        RelativeLayout layoutRightParent = activity.findViewById(R.id.layoutRightParent);
        RelativeLayout layoutLeft = activity.findViewById(R.id.layoutLeft);
        RelativeLayout layoutRight = activity.findViewById(R.id.layoutRight);
        RelativeLayout   layoutLeft1 = activity.findViewById(R.id.layoutLeft1);
        RelativeLayout layoutRight1 =  activity.findViewById(R.id.layoutRight1);
        VerticalProgressBar choicebarLeft = activity.findViewById(R.id.choicebarLeftAD);
        VerticalProgressBar choicebarRight = activity.findViewById(R.id.choicebarRightAD);
        TextView textQuestion =  activity.findViewById(R.id.textQuestion);
        TextView textVoteCount = activity.findViewById(R.id.textVoteCount);
        TextView textTime = activity.findViewById(R.id.textTime);
        TextView my_percent1 =  activity.findViewById(R.id.my_percent1);
        TextView my_percent2 =  activity.findViewById(R.id.my_percent2);
        // These are kept on the activity rather than locally because VoteResultClickListener
        // toggles them later.
        activity.topBar =   activity.findViewById(R.id.vLisa);
        activity.bottomBar =   activity.findViewById(R.id.vLena);
        ImageView imagePost = activity.findViewById(R.id.imagePost);
        ImageView thumbL =  activity.findViewById(R.id.thumbL);
        ImageView thumbR = activity.findViewById(R.id.thumbR);
        RelativeLayout   rThumbL = activity.findViewById(R.id.rThumbL);
        RelativeLayout   rThumbR = activity.findViewById(R.id.rThumbR);
        ImageView thumbChange =  activity.findViewById(R.id.imgThumbUp);

        activity.topImage =   activity.findViewById(R.id.leftBlueThumbL);
        activity.bottomImage =   activity.findViewById(R.id.rightBlueThumbR);

        // The raw snapshot value is mapped onto ImagePost, and every branch below reads this
        // model.
        ImagePost modeld = CustomClassMapper.convertToCustomClass(snapshot.getValue(),ImagePost.class);
        Log.i("infox","modeld = "+modeld);


        SharedPreferences sharedPreferenc = PreferenceManager.getDefaultSharedPreferences(activity);

        // When "fromVoteAgain" is "giggleVote" and the post is not clickable, a one-second timer
        // with 100 ms ticks plays xzwezx on the change-vote button when it ends. The ticks
        // themselves do nothing.
        if (sharedPreferenc.getString("fromVoteAgain","nothing").equals("giggleVote")) {

            if (!modeld.isMclickable()) {

                CountDownTimer  downTimer = new CountDownTimer(1000,100) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }
                    @Override
                    public void onFinish()
                    {
                        Animation scaleA = AnimationUtils.loadAnimation(activity,R.anim.xzwezx);
                        activity.thumbChangeVote.startAnimation(scaleA);
                    }
                };
                downTimer.start();
            }

        }


        Log.i("zesty","modeld.isMclickable() = "+modeld.isMclickable());



        // A clickable post disables change-vote and sets isClickable to "Yes", the value
        // VoteResultClickListener requires before recording a vote.
        if (modeld.isMclickable()){

            Log.i("zesty","IF modeld.isMclickable() = ");
            thumbChange.setBackgroundResource(R.drawable.vote_again_false);
            activity.thumbChangeVote.setEnabled(false);

            SharedPreferences sharedPreference = PreferenceManager.getDefaultSharedPreferences(activity);
            SharedPreferences.Editor editorr = sharedPreference.edit();
            editorr.putString("isClickable","Yes" );
            editorr.apply();

        }  else if (!modeld.isMclickable()){

            // Otherwise change-vote is enabled and isClickable is "No", so taps on the left side
            // do nothing.
            Log.i("zesty","ELSE IF modeld.isMclickable() = ");
            thumbChange.setBackgroundResource(R.drawable.vote_again_true);
            activity.thumbChangeVote.setEnabled(true);

            SharedPreferences sharedPreference = PreferenceManager.getDefaultSharedPreferences(activity);
            SharedPreferences.Editor editorr = sharedPreference.edit();
            editorr.putString("isClickable","No" );
            editorr.apply();


        }



        // ChangeVoteClickListener gets the same preferences and model, so it sees the flag value
        // just written.
        activity.thumbChangeVote.setOnClickListener(new ChangeVoteClickListener(this, sharedPreferenc, modeld, uid, imageSetId,  layoutLeft, layoutRight, thumbChange));

        // Results are drawn only for posts that are not clickable, showing the stored vote.
        if (!modeld.isMclickable()) {

            choicebarLeft.setVisibility(View.VISIBLE);
            choicebarRight.setVisibility(View.VISIBLE);
            layoutLeft1.setVisibility(View.VISIBLE);
            layoutRight1.setVisibility(View.VISIBLE);
            my_percent1.setVisibility(View.VISIBLE);
            my_percent2.setVisibility(View.VISIBLE);
            // can vote again



            if (modeld.getVoted().equals("left")) {

                // A stored "left" shows the left thumb, its frame, the top bar and the top image,
                // and "right" mirrors this. Any other value leaves these views as they were.
                thumbL.setVisibility(View.VISIBLE);
                thumbR.setVisibility(View.INVISIBLE);
                rThumbL.setVisibility(View.VISIBLE);
                activity.topBar.setVisibility(View.VISIBLE);
                activity.bottomBar.setVisibility(View.INVISIBLE);
                activity.topImage.setVisibility(View.VISIBLE);
                activity.bottomImage.setVisibility(View.INVISIBLE);
                rThumbR.setVisibility(View.INVISIBLE);
            } else if (modeld.getVoted().equals("right")){
                thumbL.setVisibility(View.INVISIBLE);
                thumbR.setVisibility(View.VISIBLE);
                rThumbL.setVisibility(View.INVISIBLE);
                rThumbR.setVisibility(View.VISIBLE);
                activity.topBar.setVisibility(View.INVISIBLE);
                activity.bottomBar.setVisibility(View.VISIBLE);
                activity.topImage.setVisibility(View.INVISIBLE);
                activity.bottomImage.setVisibility(View.VISIBLE);
            }


            // Shares come from the model's counts; as in VoteResultClickListener, a point lost to
            // truncation goes to the left share.
            float percentL = (float)(modeld.getVotesLeft() / modeld.getTotalVotes()) * 100;
            float percentR = (float)(modeld.getVotesRight() / modeld.getTotalVotes()) * 100;

            if ((int)percentL + (int)percentR < 100)
                percentL = percentL + 1;

            ProgressBarAnimation anim = new ProgressBarAnimation(choicebarLeft, 0, percentL);
            // With zero duration the bars reach their shares at once instead of animating.
            anim.setDuration(0);
            ProgressBarAnimation anim1 = new ProgressBarAnimation(choicebarRight, 0, percentR);
            anim1.setDuration(0);

            choicebarLeft.startAnimation(anim);
            choicebarRight.startAnimation(anim1);

            my_percent1.setText(String.valueOf((int)percentL) + "%");
            my_percent2.setText(String.valueOf((int)percentR) + "%");

        }


        textQuestion.setText(modeld.getQuestion());

        // Builds a storage path from the image set id and the stored link, for links that hold
        // only a file name.
        String testLinkThumb = "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/uploads%2FImageSets%2F"+imageSetId+"%2FImagePosts%2F"+modeld.getLink();
        Log.i("linkToken","modeld.getLinkThumb()= "+modeld.getLink());
        Log.i("linkToken","linkToken= "+testLinkThumb);

        // Links already containing "firebasestorage" are loaded as they are; all others use the
        // built path.
        if (modeld.getLink().contains("firebasestorage")){
            Picasso.get().load(modeld.getLink()).into(imagePost, null);


        }
        else if (!modeld.getLink().contains("firebasestorage")){
             Picasso.get().load(testLinkThumb).into(imagePost, null);
        }

        // The cast drops any fraction of the stored total.
        textVoteCount.setText((int)modeld.getTotalVotes() + " votes");


        //vote setOnclikListener

        layoutLeftParent.setOnClickListener(new VoteResultClickListener(this, sharedPreferenc, thumbChange, choicebarLeft, choicebarRight,  layoutLeft1, layoutRight1, layoutLeft, layoutRight, my_percent1, my_percent2, thumbL, thumbR, rThumbL, rThumbR, modeld, textVoteCount, postId, imageSetId, uid));

        // Here layoutLeft and layoutRight come before layoutLeft1 and layoutRight1, the reverse of
        // the left listener's argument order.
        layoutRightParent.setOnClickListener(new VoteClickListener(this, sharedPreferenc, thumbChange, choicebarLeft, choicebarRight,  layoutLeft, layoutRight, layoutLeft1, layoutRight1, my_percent1, my_percent2, thumbL, thumbR,  rThumbL, rThumbR, modeld, textVoteCount, postId, imageSetId, uid));

    }

    /**
     * A cancelled read leaves the screen and listeners as they were.
     */
    @Override
    public void onCancelled(DatabaseError error) {

    }
}
