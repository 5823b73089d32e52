/*
 * Exercises the hidden-apps screens end to end under Robolectric. Each test seeds the app database
 * and preferences, starts the launcher through LauncherTestSupport and reaches HiddenAppsActivity
 * from the launcher's popup. It then starts each activity the app asks for by hand with follow.
 * The preferences IS_CONFIGURATION_DONE, SAVED_PASSWORD, SAVED_SECURITY_QUE and SAVED_SECURITY_ANS
 * are the shared state: the wizard writes them, the lock and reset screens read them, and when
 * they are set a lock screen comes before the list. Results are observed through toasts,
 * preferences, the database and the static drawer list AllAppsFragment.apps.
 */
package com.lw.revolutionarylauncher2;

import static com.lw.revolutionarylauncher2.LauncherTestSupport.find;
import static com.lw.revolutionarylauncher2.LauncherTestSupport.findText;
import static com.lw.revolutionarylauncher2.LauncherTestSupport.follow;
import static com.lw.revolutionarylauncher2.LauncherTestSupport.idle;
import static com.lw.revolutionarylauncher2.LauncherTestSupport.nextStartedActivity;
import static com.lw.revolutionarylauncher2.LauncherTestSupport.prefs;
import static com.lw.revolutionarylauncher2.LauncherTestSupport.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lw.revolutionarylauncher2.allapps.AllAppsFragment;
import com.lw.revolutionarylauncher2.allapps.PlayerFragment;
import com.lw.revolutionarylauncher2.apps.AppInfo;
import com.lw.revolutionarylauncher2.database.AppDatabase;
import com.lw.revolutionarylauncher2.hiddenapps.activities.ConfigureActivity;
import com.lw.revolutionarylauncher2.hiddenapps.activities.HiddenAppsActivity;
import com.lw.revolutionarylauncher2.hiddenapps.activities.LockScreenActivity;
import com.lw.revolutionarylauncher2.hiddenapps.activities.ResetPassword;
import com.lw.revolutionarylauncher2.hiddenapps.activities.ResetPasswordLockScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HiddenAppsTest {

    /**
     * Hidden entries are stored as the activity name, "##", then the package name; this is the
     * form addHiddenApp receives for the installed Beta app.
     */
    private static final String BETA = "com.example.beta.Main##com.example.beta";

    private static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /**
     * Enters a passcode one digit at a time by tapping the keypad key whose text is that digit, so
     * a four-digit string makes four taps.
     */
    private static void type(Activity keypad, String digits) {
        for (char digit : digits.toCharArray()) {
            tapText(screen(keypad), String.valueOf(digit));
        }
    }

    // Settings, then Hidden apps, with Beta hidden from the drawer
    private static Activity openHiddenApps(boolean locked) {
        // Beta is installed and then hidden in the database before the launcher starts, so the
        // drawer is built without it.
        LauncherTestSupport.installApp("com.example.beta", "com.example.beta.Main", "Beta");
        AppDatabase database = new AppDatabase(RuntimeEnvironment.getApplication());
        database.open();
        database.addHiddenApp(BETA);
        database.close();
        // The preferences are committed before the launcher starts, so HiddenAppsActivity finds a
        // finished setup with passcode 1234 and the locked tests can follow the LockScreenActivity
        // it starts.
        if (locked) {
            prefs().edit().putBoolean("IS_CONFIGURATION_DONE", true).putString("SAVED_PASSWORD", "1234")
                    .putString("SAVED_SECURITY_QUE", "What is the name of your first pet?")
                    .putString("SAVED_SECURITY_ANS", "Rex").commit();
        }
        // After start, clicking the first child of root layout child 14 opens the popup whose
        // "Hidden apps" entry starts HiddenAppsActivity.
        LauncherTestSupport.start();
        ((android.view.ViewGroup) PlayerFragment.rootLayout.getChildAt(14)).getChildAt(0).performClick();
        tapText(LauncherState.appInfoPopup, "Hidden apps");
        return follow(HiddenAppsActivity.class);
    }

    /**
     * Opens the overflow menu by clicking the clickable image that shows dots_vertical, then taps
     * the menu entry with the given text.
     */
    private static void openMenuAndTap(Activity hiddenApps, String item) {
        find(screen(hiddenApps), view -> view instanceof ImageView && view.hasOnClickListeners()
                && LauncherTestSupport.imageOf((ImageView) view) == R.drawable.dots_vertical).performClick();
        tapText(screen(hiddenApps), item);
    }

    /**
     * Labels of the drawer, read from the static AllAppsFragment.apps list.
     */
    private static List<String> drawerLabels() {
        List<String> labels = new ArrayList<>();
        for (AppInfo app : AllAppsFragment.apps) {
            labels.add(app.getLabel());
        }
        return labels;
    }

    @Test
    public void listOpensAHiddenAppAndItsLockBringsItBackToTheDrawer() {
        Activity hiddenApps = openHiddenApps(false);
        // Beta is installed but hidden, so it is absent from the drawer yet listed on this screen
        // by its label with its icon.
        assertFalse(drawerLabels().contains("Beta"));
        ListView list = hiddenApps.findViewById(R.id.listLockedApp);
        TextView name = findText(list, "Beta");
        assertNotNull(((ImageView) hiddenApps.findViewById(R.id.allappfolder_icon_iv)).getDrawable());
        name.performClick();
        // Tapping the name starts the app by its package.
        assertEquals("com.example.beta", nextStartedActivity().getComponent().getPackageName());

        // The lock icon unhides the app. idle lets posted work finish before the toast, the
        // empty-list text and the rebuilt drawer are checked.
        hiddenApps.findViewById(R.id.lock_unlock_img).performClick();
        idle();
        assertEquals("Beta is visible again", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, hiddenApps.findViewById(R.id.noHiddenAppTV).getVisibility());
        assertTrue(drawerLabels().contains("Beta"));
    }

    @Test
    public void anUninstalledHiddenAppIsListedByItsPackageAndItsLockTakesItOff() {
        AppDatabase database = new AppDatabase(RuntimeEnvironment.getApplication());
        database.open();
        // This entry's package is not installed, so there is no label and its row shows the
        // package part after "##".
        database.addHiddenApp("com.example.gone.Main##com.example.gone");
        database.close();
        ListView list = openHiddenApps(false).findViewById(R.id.listLockedApp);
        // Only direct children of the list are rows; the row is picked by the package text it
        // contains.
        View row = find(list, view -> view.getParent() == list && findText(view, "com.example.gone") != null);
        row.findViewById(R.id.lock_unlock_img).performClick();
        // The database is reopened after its earlier close; only Beta's entry may remain.
        database.open();
        assertEquals(java.util.Arrays.asList(BETA), database.getHiddenApps());
        database.close();
    }

    @Test
    public void wizardSetsThePasscodeTheQuestionAndTheAnswer() {
        Activity hiddenApps = openHiddenApps(false);
        openMenuAndTap(hiddenApps, "Set password");
        Activity wizard = follow(ConfigureActivity.class);

        // Worked case: 1234, then 4321, is refused and nothing is saved. The next 1234 still
        // matches the first entry, so a mismatch asks for the confirmation again rather than
        // starting over.
        type(wizard, "1234");
        assertNotNull(findText(screen(wizard), "Enter it again"));
        type(wizard, "4321");
        assertEquals("Passwords do not match", ShadowToast.getTextOfLatestToast());
        assertNull(prefs().getString("SAVED_PASSWORD", null));
        type(wizard, "1234");
        assertEquals("Password set", ShadowToast.getTextOfLatestToast());
        assertEquals("1234", prefs().getString("SAVED_PASSWORD", null));
        // idle lets the pager move on to page 1, the question page.
        idle();
        assertEquals(1, ConfigureActivity.pager.getCurrentItem());

        tapText(screen(wizard), "Next");
        // Next with no question checked is refused. Checking a radio button, then Next, stores its
        // text and moves to page 2.
        assertEquals("Please select a security question", ShadowToast.getTextOfLatestToast());
        ((RadioButton) findText(screen(wizard), "What is your favourite book?")).setChecked(true);
        tapText(screen(wizard), "Next");
        idle();
        assertEquals("What is your favourite book?", prefs().getString("SAVED_SECURITY_QUE", null));
        assertEquals(2, ConfigureActivity.pager.getCurrentItem());

        tapText(screen(wizard), "Done");
        // Done with an empty answer is refused. Once an answer is typed, Done stores it, marks the
        // setup done and finishes the wizard.
        assertEquals("Please provide an answer", ShadowToast.getTextOfLatestToast());
        ((EditText) find(screen(wizard), view -> view.getId() == R.id.editTextAnswer)).setText("Tolkien");
        tapText(screen(wizard), "Done");
        assertEquals("Tolkien", prefs().getString("SAVED_SECURITY_ANS", null));
        assertTrue(prefs().getBoolean("IS_CONFIGURATION_DONE", false));
        assertTrue(wizard.isFinishing());
    }

    @Test
    public void lockScreenOpensTheListOnlyForTheRightPasscode() {
        Activity hiddenApps = openHiddenApps(true);
        Activity lock = follow(LockScreenActivity.class);
        // 1243 has the right digits in the wrong order and is refused. The lock stays open and no
        // "*" text remains, so the entered digits are cleared before the right code is typed.
        type(lock, "1243");
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        assertFalse(lock.isFinishing());
        assertNull(findText(screen(lock), "*"));
        type(lock, "1234");
        // The right code closes only the lock, leaving the hidden list open behind it.
        assertTrue(lock.isFinishing());
        assertFalse(hiddenApps.isFinishing());
    }

    @Test
    public void backOnTheLockScreenLeavesTheHiddenAppsToo() {
        Activity hiddenApps = openHiddenApps(true);
        Activity lock = follow(LockScreenActivity.class);
        // Back on the lock screen finishes both activities, so the list cannot be reached without
        // the code.
        lock.onBackPressed();
        assertTrue(lock.isFinishing());
        assertTrue(hiddenApps.isFinishing());
    }

    @Test
    public void forgottenPasscodeIsResetAfterTheAnswerInAnyCase() {
        openHiddenApps(true);
        Activity lock = follow(LockScreenActivity.class);
        tapText(screen(lock), "Forgot password?");
        Activity reset = follow(ResetPassword.class);
        // The reset screen shows the question saved in the preferences.
        assertNotNull(findText(screen(reset), "What is the name of your first pet?"));

        EditText answer = reset.findViewById(R.id.editText);
        answer.setText("Max");
        tapText(screen(reset), "Done");
        // A wrong answer makes the hint view visible; tapping it reveals the first letter of the
        // saved answer "Rex".
        assertEquals("The answer does not match", ShadowToast.getTextOfLatestToast());
        TextView hint = reset.findViewById(R.id.hintTv);
        assertEquals(View.VISIBLE, hint.getVisibility());
        hint.performClick();
        assertEquals("Hint: it starts with R", hint.getText().toString());

        // "rEX" is accepted for "Rex", so the answer is compared without regard to case.
        answer.setText("rEX");
        tapText(screen(reset), "Done");
        Activity newPasscode = follow(ResetPasswordLockScreen.class);
        // As in the wizard, 5679 is refused and 5678 again confirms the first entry. The new code
        // is saved, and both the passcode screen and the reset screen finish.
        type(newPasscode, "5678");
        type(newPasscode, "5679");
        assertEquals("Passwords do not match", ShadowToast.getTextOfLatestToast());
        type(newPasscode, "5678");
        assertEquals("Password changed", ShadowToast.getTextOfLatestToast());
        assertEquals("5678", prefs().getString("SAVED_PASSWORD", null));
        assertTrue(newPasscode.isFinishing());
        assertTrue(reset.isFinishing());
    }

    @Test
    public void removingThePasscodeEndsTheLock() {
        Activity hiddenApps = openHiddenApps(true);
        // The default passed to getBoolean is true, so the assertion passes only if the flag is
        // stored as false, not merely removed.
        openMenuAndTap(hiddenApps, "Remove password");
        assertEquals("Password removed", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs().getBoolean("IS_CONFIGURATION_DONE", true));
    }
}
