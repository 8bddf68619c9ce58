/*
 * Handles the result of an anonymous Firebase sign-in started from the Retuse activity. On success
 * it builds a pseudonym from a random adjective and a five-digit number, writes a UserProfile
 * under the user's uid, and hands the write's completion to AnonymousProfileListener. It then
 * opens Mama. On failure it shows a toast and makes the sign-in button clickable again. The
 * activity's auth object, the database reference and the button all come from the caller and are
 * only read here.
 */
package app.ui;

import android.content.Intent;
import android.util.Log;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.database.DatabaseReference;
import com.selteno.pinkazina.Mama;
import com.selteno.pinkazina.Retuse;
import com.selteno.pinkazina.UserProfile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class AnonymousSignInListener implements OnCompleteListener<AuthResult> {

    public final Retuse activity;
    public final DatabaseReference database;
    /**
     * The button is made clickable again only on failure, so a failed attempt can be retried.
     */
    public final Button button;

    public AnonymousSignInListener(Retuse activity, DatabaseReference database, Button button) {
        this.activity = activity;
        this.database = database;
        this.button = button;
    }

    @Override
    public void onComplete(Task<AuthResult> task) {
        if (task.isSuccessful()) {
            // Sign in success: store a profile with a random pseudonym and open the main screen.
            Log.d("TAG", "signInAnonymously:success");
            // Each entry is one adjective and one is picked per sign-in with equal odds, so a word
            // listed twice would be picked more often.
            List<String> names = Arrays.asList(new String[]{"Fit", "Fun", "Calm", "Chic", "Cool", "Cute", "Dear", "Fair", "Free",
                    "Game", "Good", "Just", "Keen", "Kind", "Loud", "Neat", "Nice", "Open", "Perk", "Rich", "Safe",
                    "Warm", "Wise", "Agile", "Alert", "Brave", "Civil", "Clean", "Eager", "Frank", "Funny", "Great",
                    "Happy", "Jolly", "Loved", "Loyal", "Lucky", "Perky", "Quick", "Quiet", "Ready", "Sharp", "Smart",
                    "Stoic", "Super", "Sweet", "Tough", "Trust", "Whole", "Witty", "Yummy", "Active", "Artful",
                    "Astute", "Bright", "Candid", "Caring", "Chatty", "Classy", "Clever", "Crafty", "Cuddly", "Driven",
                    "Exotic", "Expert", "Famous", "Friend", "Genius", "Gentle", "Giving", "Glamor", "Honest", "Humble",
                    "Jovial", "Joyful", "Joyous", "Lively", "Living", "Lovely", "Loving", "Modest", "Placid", "Poised",
                    "Polite", "Pretty", "Secure", "Serene", "Serent", "Simple", "Steady", "Strong", "Trusty", "Unique",
                    "Unreal", "Upbeat", "Valued", "Wilful", "Worthy", "Affable", "Amazing", "Amusing", "Angelic",
                    "Capable", "Careful", "Chilled", "Curious", "Devoted", "Earnest", "Engaged", "Ethical", "Focused",
                    "Genuine", "Glowing", "Healthy", "Helpful", "Hopeful", "Lovable", "Magical", "Mindful", "Natural",
                    "Neutral", "Opulent", "Orderly", "Patient", "Perfect", "Playful", "Radiant", "Relaxed", "Sharing",
                    "Shining", "Sincere", "Skilled", "Soulful", "Special", "Stellar", "Success", "Tactful", "Thinker",
                    "Wealthy", "Willing", "Zestful", "Abundant", "Amicable", "Animated", "Assuring", "Athletic",
                    "Balanced", "Blessing", "Blissful", "Champion", "Charming", "Cheerful", "Creative", "Decisive",
                    "Diligent", "Discreet", "Electric", "Empathic", "Euphoric", "Exciting", "Fabulous", "Faithful",
                    "Fearless", "Flexible", "Friendly", "Generous", "Gorgeous", "Graceful", "Gracious", "Grateful",
                    "Handsome", "Heartful", "Humorous", "Ingenios", "Integral", "Involved", "Jubilant", "Listener",
                    "Mediator", "Obliging", "Original", "Outgoing", "Peaceful", "Pleasant", "Positive", "Powerful",
                    "Precious", "Punctual", "Rational", "Reliable", "Relieved", "Reserved", "Romantic", "Sensible",
                    "Sociable", "Soulmate", "Splendid", "Striking", "Studious", "Stunning", "Talented", "Thankful",
                    "Thorough", "Thriving", "Tolerant", "Tranquil", "Trusting", "Ultimate", "Uplifted", "Valuable",
                    "Wondrous", "Yielding", "Adaptable", "Admirable", "Agreeable", "Ambitious", "Assertive",
                    "Attentive", "Authentic", "Beautiful", "Brilliant", "Competent", "Confident", "Courteous",
                    "Dedicated", "Easygoing", "Emotional", "Empowered", "Endearing", "Energetic", "Excellent",
                    "Exuberant", "Fantastic", "Forgiving", "Glamorous", "Ineffable", "Inspiring", "Intuitive",
                    "Inventive", "Justified", "Luxurious", "Marvelous", "Masterful", "Motivated", "Nurturing",
                    "Organized", "Practical", "Proactive", "Realistic", "Receptive", "Refreshed", "Relatable",
                    "Resilient", "Respected", "Satisfied", "Sensitive", "Strategic", "Sustained", "Unlimited",
                    "Uplifting", "Versatile", "Vivacious", "Welcoming", "Wonderful"});
            // The copy is a growable list, and its size is what bounds the random index below.
            ArrayList<String> secondName = new ArrayList<>(names);
            Log.i("infox", "secondName.size() = " + secondName.size());
            Random rand = new Random();
            // nextInt(size) returns 0 to size-1, so every index picks a valid entry.
            String imename = secondName.get(rand.nextInt(secondName.size()));
            Log.i("infox", "pseudoName = " + imename);

            Random rand1 = new Random();
            // nextInt(89999) returns 0 to 89998, so the suffix runs from 10000 to 99998 and always
            // has five digits; for example "Calm" and 42137 give "Calm42137".
            int numbernum = rand1.nextInt(89999) + 10000;
            String pseudoName = imename + numbernum;

            // Apart from the pseudonym, every field gets a fixed value; ProfileDataListener shows
            // a blank email when getA() returns "empty".
            UserProfile user = new UserProfile("empty", pseudoName, " ", "empty", "empty", 0);

            // The profile is stored at <uid>/myProfile under the given reference, so each
            // anonymous user has one node and a repeat write replaces it.
            String DbId = activity.auth.getCurrentUser().getUid();
            // The write is asynchronous; AnonymousProfileListener gets both this listener and the
            // sign-in task so it can react once the write finishes.
            database.child(DbId).child("myProfile")
                    .setValue(user)
                    .addOnCompleteListener(new AnonymousProfileListener(this, task));

          // Mama is started as soon as the write is queued, without waiting for it to complete.
          if(activity.auth.getCurrentUser() != null){
              activity.startActivity(new Intent(activity, Mama.class));

          }

        } else {
            // If sign in fails, display a message to the user.
            Log.w("TAG", "signInAnonymously:failure", task.getException());
            // task.getException() is only logged; the user sees a fixed message.
            Toast.makeText(activity, "Authentication failed.", Toast.LENGTH_SHORT).show();
            button.setClickable(true);
        }
    }
}
