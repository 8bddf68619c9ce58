/*
 * Completes the anonymous sign-in that SignInClickListener starts, working only through the
 * Firstact it is given: its auth for the current user and its usersRef for the profile write. On
 * success it builds a display name from one random word of a fixed list plus a random five-digit
 * number. It then starts writing a UserProfile under the new user's id and launches Mama without
 * waiting for that write to finish. On failure it undoes SignInClickListener's lock on lets_begin
 * so the user can try again. Each call to onComplete handles one task result, and nothing is kept
 * between calls.
 */
package app.ui;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.database.FirebaseDatabase;
import com.selteno.pinkazina.Firstact;
import com.selteno.pinkazina.Mama;
import com.selteno.pinkazina.R;
import com.selteno.pinkazina.UserProfile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * Handles the result of the sign-in task started by SignInClickListener. When task.isSuccessful() is true it
 * gives the user a random pseudo name, stores a profile and opens Mama. Otherwise it shows a toast
 * and makes the lets_begin button tappable again.
 */
public class AnonSignInListener implements OnCompleteListener<AuthResult> {
    /**
     * Source of auth, usersRef and the lets_begin view, and the context for the intent and the
     * toast; both branches of onComplete read it.
     */
    private final Firstact activity;

    /**
     * Only stores the activity; nothing runs until the sign-in task calls onComplete.
     */
    public AnonSignInListener(final Firstact activity) {
        this.activity = activity;
    }

    /**
     * Branches only on task.isSuccessful(); the failed task's exception is never read, so every
     * failure gets the same toast.
     */
    @Override
    public void onComplete(Task<AuthResult> task) {
        // isSuccessful() is false for both failed and cancelled tasks, so both take the toast
        // branch below.
        if (task.isSuccessful()) {

            // Sign in success, update UI with the signed-in user's information
            // the reference is obtained but not used further
            FirebaseDatabase.getInstance().getReference().child("adHocUserNames");
            // Fixed pool of first words for generated names. Arrays.asList gives a fixed-size list
            // backed by this array, and the pool is never empty, so the nextInt bound below is
            // always positive.
            final List<String> adHocUserNamesArray = Arrays.asList(
                    "Fit",
                    "Fun",
                    "Calm",
                    "Chic",
                    "Cool",
                    "Cute",
                    "Dear",
                    "Fair",
                    "Free",
                    "Game",
                    "Good",
                    "Just",
                    "Keen",
                    "Kind",
                    "Loud",
                    "Neat",
                    "Nice",
                    "Open",
                    "Perk",
                    "Rich",
                    "Safe",
                    "Warm",
                    "Wise",
                    "Agile",
                    "Alert",
                    "Brave",
                    "Civil",
                    "Clean",
                    "Eager",
                    "Frank",
                    "Funny",
                    "Great",
                    "Happy",
                    "Jolly",
                    "Loved",
                    "Loyal",
                    "Lucky",
                    "Perky",
                    "Quick",
                    "Quiet",
                    "Ready",
                    "Sharp",
                    "Smart",
                    "Stoic",
                    "Super",
                    "Sweet",
                    "Tough",
                    "Trust",
                    "Whole",
                    "Witty",
                    "Yummy",
                    "Active",
                    "Artful",
                    "Astute",
                    "Bright",
                    "Candid",
                    "Caring",
                    "Chatty",
                    "Classy",
                    "Clever",
                    "Crafty",
                    "Cuddly",
                    "Driven",
                    "Exotic",
                    "Expert",
                    "Famous",
                    "Friend",
                    "Genius",
                    "Gentle",
                    "Giving",
                    "Glamor",
                    "Honest",
                    "Humble",
                    "Jovial",
                    "Joyful",
                    "Joyous",
                    "Lively",
                    "Living",
                    "Lovely",
                    "Loving",
                    "Modest",
                    "Placid",
                    "Poised",
                    "Polite",
                    "Pretty",
                    "Secure",
                    "Serene",
                    "Serent",
                    "Simple",
                    "Steady",
                    "Strong",
                    "Trusty",
                    "Unique",
                    "Unreal",
                    "Upbeat",
                    "Valued",
                    "Wilful",
                    "Worthy",
                    "Affable",
                    "Amazing",
                    "Amusing",
                    "Angelic",
                    "Capable",
                    "Careful",
                    "Chilled",
                    "Curious",
                    "Devoted",
                    "Earnest",
                    "Engaged",
                    "Ethical",
                    "Focused",
                    "Genuine",
                    "Glowing",
                    "Healthy",
                    "Helpful",
                    "Hopeful",
                    "Lovable",
                    "Magical",
                    "Mindful",
                    "Natural",
                    "Neutral",
                    "Opulent",
                    "Orderly",
                    "Patient",
                    "Perfect",
                    "Playful",
                    "Radiant",
                    "Relaxed",
                    "Sharing",
                    "Shining",
                    "Sincere",
                    "Skilled",
                    "Soulful",
                    "Special",
                    "Stellar",
                    "Success",
                    "Tactful",
                    "Thinker",
                    "Wealthy",
                    "Willing",
                    "Zestful",
                    "Abundant",
                    "Amicable",
                    "Animated",
                    "Assuring",
                    "Athletic",
                    "Balanced",
                    "Blessing",
                    "Blissful",
                    "Champion",
                    "Charming",
                    "Cheerful",
                    "Creative",
                    "Decisive",
                    "Diligent",
                    "Discreet",
                    "Electric",
                    "Empathic",
                    "Euphoric",
                    "Exciting",
                    "Fabulous",
                    "Faithful",
                    "Fearless",
                    "Flexible",
                    "Friendly",
                    "Generous",
                    "Gorgeous",
                    "Graceful",
                    "Gracious",
                    "Grateful",
                    "Handsome",
                    "Heartful",
                    "Humorous",
                    "Ingenios",
                    "Integral",
                    "Involved",
                    "Jubilant",
                    "Listener",
                    "Mediator",
                    "Obliging",
                    "Original",
                    "Outgoing",
                    "Peaceful",
                    "Pleasant",
                    "Positive",
                    "Powerful",
                    "Precious",
                    "Punctual",
                    "Rational",
                    "Reliable",
                    "Relieved",
                    "Reserved",
                    "Romantic",
                    "Sensible",
                    "Sociable",
                    "Soulmate",
                    "Splendid",
                    "Striking",
                    "Studious",
                    "Stunning",
                    "Talented",
                    "Thankful",
                    "Thorough",
                    "Thriving",
                    "Tolerant",
                    "Tranquil",
                    "Trusting",
                    "Ultimate",
                    "Uplifted",
                    "Valuable",
                    "Wondrous",
                    "Yielding",
                    "Adaptable",
                    "Admirable",
                    "Agreeable",
                    "Ambitious",
                    "Assertive",
                    "Attentive",
                    "Authentic",
                    "Beautiful",
                    "Brilliant",
                    "Competent",
                    "Confident",
                    "Courteous",
                    "Dedicated",
                    "Easygoing",
                    "Emotional",
                    "Empowered",
                    "Endearing",
                    "Energetic",
                    "Excellent",
                    "Exuberant",
                    "Fantastic",
                    "Forgiving",
                    "Glamorous",
                    "Ineffable",
                    "Inspiring",
                    "Intuitive",
                    "Inventive",
                    "Justified",
                    "Luxurious",
                    "Marvelous",
                    "Masterful",
                    "Motivated",
                    "Nurturing",
                    "Organized",
                    "Practical",
                    "Proactive",
                    "Realistic",
                    "Receptive",
                    "Refreshed",
                    "Relatable",
                    "Resilient",
                    "Respected",
                    "Satisfied",
                    "Sensitive",
                    "Strategic",
                    "Sustained",
                    "Unlimited",
                    "Uplifting",
                    "Versatile",
                    "Vivacious",
                    "Welcoming",
                    "Wonderful"
            );

            // Only get and size are used on this copy, so a pick from it is the same as a pick
            // from the pool at the same index.
            ArrayList<String> secondName = new ArrayList<>(adHocUserNamesArray);

            // log the second name list size
            Log.i("infox", "secondName.size() = " + secondName.size());

            // pick a random second name
            String pickedSecondName = secondName.get(new Random().nextInt(secondName.size()));

            Log.i("infox", "pseudoName = " + pickedSecondName);

            // nextInt(89999) returns 0 to 89998, so pseudoNumber runs from 10000 to 99998 and
            // always has five digits.
            int pseudoNumber = 10000 + new Random().nextInt(89999);
            Log.d("TAG", "signInAnonymously:success");
            // The word and the number are concatenated with no separator, so "Calm" and 14217 give
            // "Calm14217".
            final String pseudoUserName = pickedSecondName + pseudoNumber;

            // Only the second argument changes from user to user; the other arguments are the
            // fixed strings "empty" and " " and the number 0, the same for every new anonymous
            // user.
            final UserProfile pseudoProfile = new UserProfile("empty",
                       pseudoUserName,
                    " ",
                     "empty",
                     "empty",
                     0


            );

            // The path uses the id from auth.getCurrentUser().getUid(), under usersRef and then "myProfile".
            // AnonymousProfileCreatedListener.INSTANCE is attached to the write.
            String currentUserId = activity.auth.getCurrentUser().getUid();

            // setValue replaces any existing value at this path rather than merging into it. The
            // write is asynchronous, its result goes only to the attached listener, and the code
            // below does not wait for it.
            activity.usersRef.child(currentUserId)
                    .child("myProfile")
                    .setValue(pseudoProfile)
                    .addOnCompleteListener(AnonymousProfileCreatedListener.INSTANCE);

            // Mama opens only if auth still reports a current user here, and it may open before
            // myProfile exists in the database.
            if (activity.auth.getCurrentUser() != null) {
                Intent intent = new Intent(activity, Mama.class);
                activity.startActivity(intent);
            }

        } else {
            // If sign in fails, display a message to the user.

            Toast.makeText(activity, "Authentication failed.", Toast.LENGTH_SHORT).show();

            // Makes the button clickable again after SignInClickListener turned that off before
            // starting sign-in; without this the button stays unclickable after a failed attempt.
            activity.findViewById(R.id.lets_begin).setClickable(true);

        }
    }
}
