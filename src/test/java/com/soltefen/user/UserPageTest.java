/*
 * Drives the "my" page, opened by its route, through a Robolectric main looper against the stub
 * server's user. Each test first waits for the nickname from that user and then reads views by id
 * or clicks them. Results are checked in three places: the page's text, fragments found by tag in
 * its child fragment manager, and intents that the host activity recorded. The tests change fields
 * of the server's user before opening or refreshing the page, so the same screen can be checked in
 * several states.
 */
package com.soltefen.user;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.soltefen.ServerTest;
import com.soltefen.user.mvp.ui.activity.AccountWithdrawalActivity;
import com.soltefen.user.mvp.ui.activity.ChangePasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The "my" page, /user/MyFragment, against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class UserPageTest extends ServerTest {
    private Fragment page;

    /**
     * Later checks read balance and codes straight away, so this waits until the nickname from the
     * server's user is on screen.
     */
    private void openMyPage() {
        page = openPage("/user/MyFragment");
        waitFor(() -> text(R.id.tv_nickname).equals("答题达人"));
    }

    private String text(int id) {
        return ((TextView) page.getView().findViewById(id)).getText().toString();
    }

    private void click(int id) {
        page.getView().findViewById(id).performClick();
        // Clicks often post their work, such as showing a dialog or starting an activity, so the
        // main looper is drained before the caller checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The grid item at this position, laid out and clicked. */
    private void clickFunction(int position) {
        // findViewHolderForAdapterPosition returns null for a position with no bound view, so the
        // list has to be laid out before the item can be clicked.
        laidOut(page.getView().findViewById(R.id.rv_funciton)).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void theUserInfoShowsAndReloads() {
        openMyPage();
        assertEquals("100", text(R.id.tv_balance));
        assertEquals("DEMO01", text(R.id.tv_my_invite_code));
        assertEquals("暂无", text(R.id.tv_my_operatpr));

        // Only the server's copy changes here; the text can show 250 only once a refresh fetches
        // the user again.
        user.balance = 250;
        pullToRefresh(page.getView().findViewById(R.id.refreshLayout));
        waitFor(() -> text(R.id.tv_balance).equals("250"));
    }

    @Test
    public void theInviteCodeIsCopied() {
        openMyPage();
        click(R.id.tv_copy_invitation_code);
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts the same invite code shown in tv_my_invite_code on the system
        // clipboard.
        assertEquals("DEMO01", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void signingOutRemovesTheToken() {
        openMyPage();
        click(R.id.btn_quit_login);
        // The confirmation is shown as a tagged child fragment and may appear later, so the test
        // waits for it instead of reading it straight away.
        waitFor(() -> page.getChildFragmentManager().findFragmentByTag("signOutDialog") != null);
        DialogFragment dialog = (DialogFragment) page.getChildFragmentManager().findFragmentByTag("signOutDialog");
        ((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // SPUtils.getString returns "" for a missing key, so this passes whether the token was
        // removed or set to empty.
        assertEquals("", SPUtils.getInstance("share_data").getString("token"));
    }

    @Test
    public void theGridOpensPasswordChangeAndTheVersionCheck() {
        openMyPage();
        clickFunction(0);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(ChangePasswordActivity.class.getName(), started.getComponent().getClassName());
        // The phone number passed as an extra comes from the server's user, not from anything
        // typed.
        assertEquals("13800000000", started.getStringExtra("phoneNumber"));

        clickFunction(1);
        waitFor(() -> page.getChildFragmentManager().findFragmentByTag("versionUpdateDialog") != null);
        ViewGroup dialog = (ViewGroup) page.getChildFragmentManager().findFragmentByTag("versionUpdateDialog").getView();
        // The version dialog's first child holds the version and its release notes, separated by
        // one blank line.
        assertEquals("发现新版本 1.1.0\n\n修复已知问题", ((TextView) dialog.getChildAt(0)).getText().toString());
    }

    @Test
    public void thePayPasswordItemShowsOnceOneIsSet() {
        user.payPassword = "654321";
        openMyPage();
        RecyclerView grid = page.getView().findViewById(R.id.rv_funciton);
        // Positions 0 and 1 are password change and version check; a non-empty payPassword is
        // expected to add a third item.
        assertEquals(3, grid.getAdapter().getItemCount());
    }

    @Test
    public void withdrawalOpensForTheBalanceAfterTheQqGroupDialog() {
        user.qqGroup = "123456";
        openMyPage();
        click(R.id.tv_immediate_withdrawal);
        // A qqGroup value puts the join-group dialog before the withdrawal screen; that dialog is
        // shown by the time the click's looper work is done.
        assertNotNull(page.getChildFragmentManager().findFragmentByTag("JoinQqGroupDialog"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The positive button posts the activity start, so the looper is drained before the intent
        // is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(AccountWithdrawalActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("balance", started.getStringExtra("withdrawalType"));
    }
}
