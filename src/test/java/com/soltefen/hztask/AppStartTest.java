/*
 * Launches the activity that the package manager names as the app's launcher, then checks which
 * activity it starts. With the agreement flag false it goes to the agreement screen. Otherwise the
 * start-up request decides between the main screen and the login route, and a stopped server gives
 * a toast and no next screen. Each test sets the flag in share_data, which ServerTest has cleared
 * and seeded with the demo token, and waits with waitFor because the request answers on another
 * thread. The later tests build Main1Activity directly to check its paging, its forced-update
 * dialog and the back-twice exit.
 */
package com.soltefen.hztask;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.soltefen.ServerTest;
import com.soltefen.hztask.mvp.ui.activity.AgreementPrivacyActivity;
import com.soltefen.hztask.mvp.ui.activity.Main1Activity;
import com.soltefen.task.mvp.ui.fragment.GameAnswerFragment;
import com.soltefen.user.mvp.ui.fragment.UserFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import me.jessyan.armscomponent.commonsdk.utils.ConfigManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app from its launcher: the splash, the agreement gate, the start-up from the server and the
 * main screen. Run alone, this is the whole app against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends ServerTest {

    /** The login part is not in this code: a plain activity answers its route here. */
    public static class LoginStandIn extends Activity {
    }

    private Activity launch() throws Exception {
        // The launcher intent comes from the manifest, so the test follows whichever activity is
        // declared there, loaded by class name.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.soltefen.hztask");
        @SuppressWarnings("unchecked") Class<? extends Activity> splash =
                (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
        return Robolectric.buildActivity(splash, launcher).setup().get();
    }

    private static void agree(boolean agreed) {
        // Written to the same file and key that the agreement button sets, as checked further
        // down.
        SPUtils.getInstance("share_data").put("agreement_privacy", agreed);
    }

    @Test
    public void aFirstStartShowsTheAgreementUntilItIsAccepted() throws Exception {
        agree(false);
        Activity splash = launch();
        // With the flag false the splash finishes at once, without a request to the server.
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(AgreementPrivacyActivity.class.getName(), next.getComponent().getClassName());

        Activity agreement = Robolectric.buildActivity(AgreementPrivacyActivity.class, next).setup().get();
        agreement.findViewById(R.id.btn_agree).performClick();
        assertTrue(SPUtils.getInstance("share_data").getBoolean("agreement_privacy"));
        // Accepting returns to SplashActivity, so the start runs again, this time with the flag
        // set.
        assertEquals(com.soltefen.hztask.mvp.ui.activity.SplashActivity.class.getName(),
                shadowOf(agreement).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withATokenTheStartLoadsTheConfigAndOpensTheMainScreen() throws Exception {
        agree(true);
        // Clearing the config that ServerTest seeded (a single id) means the two-id value checked
        // next can only come from the server's start-up answer.
        ConfigManager.getInstance().setConfig(null);
        Activity splash = launch();
        waitFor(splash::isFinishing);
        assertEquals("945001,945002", ConfigManager.getInstance().getAdConfig().getCsjRewardVideoCodeId());
        assertEquals(Main1Activity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutATokenTheLoginRouteIsAskedFor() throws Exception {
        // Registers LoginStandIn under the login path so that the splash's navigation resolves to
        // a class the test can check; the last two arguments of RouteMeta.build are priority and
        // extra.
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put("/login/LoginActivity",
                RouteMeta.build(RouteType.ACTIVITY, LoginStandIn.class, "/login/loginactivity", "login", null, -1, Integer.MIN_VALUE)));
        agree(true);
        // Without a token the splash asks for the login route instead of the main screen.
        SPUtils.getInstance("share_data").remove("token");
        Activity splash = launch();
        waitFor(splash::isFinishing);
        assertEquals(LoginStandIn.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withTheServerDownTheSplashSaysSoAndCloses() throws Exception {
        agree(true);
        // Stopping the server before launch makes the start-up request fail.
        server.stop();
        Activity splash = launch();
        waitFor(splash::isFinishing);
        assertEquals("网络异常，请稍后重试~~", latestToast());
        // After the failure the splash finishes without starting any activity.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void theMainScreenHoldsBothPagesInStepWithTheNavigation() {
        Main1Activity main = Robolectric.buildActivity(Main1Activity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.viewPager);
        BottomNavigationView nav = main.findViewById(R.id.nav_menu);
        assertEquals(2, pager.getAdapter().getCount());
        // Lets the pager's fragment transactions commit before the fragment manager is searched.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof GameAnswerFragment));
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof UserFragment));

        // Choosing the second menu item moves the pager to index 1, and paging back to 0 reselects
        // item_home, so the two stay in step both ways.
        nav.setSelectedItemId(R.id.item_my);
        assertEquals(1, pager.getCurrentItem());

        // back on the quiz page, its stats reload
        user.balance = 500;
        // The balance is changed only on the server, so seeing 500 proves that a new request ran
        // when the page came back.
        pager.setCurrentItem(0);
        assertEquals(R.id.item_home, nav.getSelectedItemId());
        GameAnswerFragment quiz = (GameAnswerFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GameAnswerFragment).findFirst().get();
        waitFor(() -> ((android.widget.TextView) quiz.getView().findViewById(R.id.tv_coin_balance)).getText().toString().equals("500"));
    }

    @Test
    public void aForcedUpdateShowsItsDialogOnceAndAgainOnReturnAfterItHasGone() {
        server.forcedUpdate = true;
        ActivityController<Main1Activity> controller = Robolectric.buildActivity(Main1Activity.class).setup();
        FragmentManager fragments = controller.get().getSupportFragmentManager();
        // The version check answers asynchronously, so the test waits for the dialog to be added
        // under its tag.
        waitFor(() -> fragments.findFragmentByTag("versionUpdateDialog") != null);
        DialogFragment dialog = (DialogFragment) fragments.findFragmentByTag("versionUpdateDialog");
        ViewGroup content = (ViewGroup) dialog.getView();
        assertEquals(2, content.getChildCount()); // the text and 立即更新, no "later"
        // The dialog cannot be dismissed with back or an outside tap.
        assertFalse(dialog.isCancelable());

        // A full stop, restart and resume while the dialog is up must not add a second one, which
        // the count below checks.
        controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, fragments.getFragments().stream().filter(f -> f instanceof DialogFragment).count());

        // Child 1 is the update button; clicking it removes the dialog, and a later resume adds
        // the same dialog again.
        content.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isVisible());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        Main1Activity main = Robolectric.buildActivity(Main1Activity.class).setup().get();
        // The first press only arms the exit; a second press straight after finishes the activity.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
