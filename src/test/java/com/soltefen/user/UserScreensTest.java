/*
 * Opens each screen reachable from the "my" page as its own Robolectric activity and runs it
 * against the stub server. open() records the current activity in screen, and text, type and click
 * then act on it. Every test first sets fields of the server's user, such as accounts, balance or
 * pay password, and then checks two things: what the screen shows or toasts, and how the server's
 * data changed. Dialogs are found by fragment tag, a popup through the application's shadow, and
 * started activities through the activity's shadow.
 */
package com.soltefen.user;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.soltefen.ServerTest;
import com.soltefen.user.mvp.ui.activity.AccountWithdrawalActivity;
import com.soltefen.user.mvp.ui.activity.AddWithdrawalModeActivity;
import com.soltefen.user.mvp.ui.activity.BalanceRecordActivity;
import com.soltefen.user.mvp.ui.activity.BalanceTransferActivity;
import com.soltefen.user.mvp.ui.activity.ChangePasswordActivity;
import com.soltefen.user.mvp.ui.activity.InviteFriendsActivity;
import com.soltefen.user.mvp.ui.activity.MoreAppActivity;
import com.soltefen.user.mvp.ui.activity.RewardRecordActivity;
import com.soltefen.user.mvp.ui.activity.SetOperatorActivity;
import com.soltefen.user.mvp.ui.activity.SubordinateListActivity;
import com.soltefen.user.mvp.ui.activity.TransferRecordActivity;
import com.soltefen.user.mvp.ui.activity.WithdrawalRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screens the "my" page opens, against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class UserScreensTest extends ServerTest {
    private Activity screen;

    /**
     * setClass changes the given intent in place. setup() runs the activity through create, start,
     * resume and visible. screen is updated before idling, so that later helpers act on this
     * activity.
     */
    private <T extends Activity> T open(Class<T> activity, Intent extras) {
        T opened = Robolectric.buildActivity(activity, extras.setClass(RuntimeEnvironment.getApplication(), activity)).setup().get();
        screen = opened;
        idle();
        return opened;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Only sets the text; nothing is validated until a submit click.
     */
    private void type(int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
    }

    private void click(int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    /** Enters the pay password in the popup that asks for it. */
    private static void enterPayPassword(String password) {
        // Found through the application's shadow rather than screen, so the method uses no
        // instance state. It expects the popup's content to hold the input at child 1 and the
        // confirm view at child 2.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup content = (ViewGroup) popup.getContentView();
        ((EditText) content.getChildAt(1)).setText(password);
        content.getChildAt(2).performClick();
        idle();
    }

    /**
     * Clearing first leaves exactly one account afterwards. With the bank card chosen, et_phone
     * holds the card number. The form finishes its activity once the server accepts the account.
     */
    private void addBankAccount() {
        user.accounts.clear();
        open(AddWithdrawalModeActivity.class, new Intent());
        ((android.widget.RadioButton) screen.findViewById(R.id.rbtn_bank_card)).setChecked(true);
        type(R.id.et_real_name, "张三");
        type(R.id.et_phone, "6222000011112222");
        type(R.id.et_bank_name, "工商银行");
        type(R.id.et_open_bank, "北京分行");
        click(R.id.btn_submit);
        waitFor(() -> screen.isFinishing());
    }

    @Test
    public void aWithdrawalAsksForTheRealNameOnceThenPays() {
        addBankAccount();
        // The amount shown is balance divided by 10000: 20000 shows "2.0", and the default 100
        // shows "0.01".
        user.balance = 20000;
        AccountWithdrawalActivity withdrawal = open(AccountWithdrawalActivity.class, new Intent().putExtra("withdrawalType", "balance"));
        waitFor(() -> text(R.id.tv_real_money).equals("2.0"));

        click(R.id.btn_submit);
        waitFor(() -> withdrawal.getSupportFragmentManager().findFragmentByTag("RealNameDialog") != null);
        // The dialog's form sits inside android.R.id.custom, and the ID-number field is its second
        // child.
        AlertDialog realName = (AlertDialog) ((DialogFragment) withdrawal.getSupportFragmentManager().findFragmentByTag("RealNameDialog")).getDialog();
        ViewGroup form = (ViewGroup) ((ViewGroup) realName.findViewById(android.R.id.custom)).getChildAt(0);
        ((EditText) form.getChildAt(1)).setText("110101199001011234");
        realName.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> user.realNameVerified);

        // The real-name check happens only once; the second submit goes straight to the
        // withdrawal.
        click(R.id.btn_submit);
        waitFor(() -> "提现申请已提交".equals(latestToast()));
        // The whole balance is withdrawn, so the server's balance drops to zero.
        assertEquals(0, user.balance);
    }

    @Test
    public void withdrawalSubmitChecksItsAccountsAndBalance() {
        user.accounts.clear();
        open(AccountWithdrawalActivity.class, new Intent().putExtra("withdrawalType", "red_com"));
        waitFor(() -> !text(R.id.tv_balance).isEmpty());
        // With no account bound, submit toasts and also starts the add-account screen for a
        // result.
        click(R.id.btn_submit);
        assertEquals("请添加提现账号！！", latestToast());
        assertEquals(AddWithdrawalModeActivity.class.getName(), shadowOf(screen).getNextStartedActivityForResult().intent.getComponent().getClassName());

        addBankAccount();
        open(AccountWithdrawalActivity.class, new Intent().putExtra("withdrawalType", "red_com"));
        // red_com draws on the red-packet balance, which is 0 here, so even with an account the
        // submit stops at the balance check.
        waitFor(() -> text(R.id.tv_real_money).equals("0.0"));
        click(R.id.btn_submit);
        assertEquals("余额不足！！", latestToast());
    }

    @Test
    public void withASetPayPasswordTheWithdrawalAsksForIt() {
        addBankAccount();
        user.realNameVerified = true;
        user.payPassword = "654321";
        // payPasswordStatus 1 makes submit ask for the pay password in a popup instead of sending
        // at once.
        open(AccountWithdrawalActivity.class, new Intent().putExtra("withdrawalType", "balance").putExtra("payPasswordStatus", 1));
        waitFor(() -> text(R.id.tv_real_money).equals("0.01"));
        click(R.id.btn_submit);
        enterPayPassword("111111");
        // A wrong password is refused by the server with a toast, and the form must be submitted
        // again to get a new popup.
        waitFor(() -> "二级密码错误".equals(latestToast()));
        click(R.id.btn_submit);
        enterPayPassword("654321");
        waitFor(() -> user.balance == 0);
    }

    @Test
    public void deletingAnAccountAsksFirst() {
        addBankAccount();
        open(AccountWithdrawalActivity.class, new Intent().putExtra("withdrawalType", "balance"));
        RecyclerView accounts = screen.findViewById(R.id.rv_withdrawal_type);
        waitFor(() -> accounts.getAdapter().getItemCount() == 1);
        // Each account row has its own delete button; the click only opens a tagged confirmation,
        // and the account goes only after the positive button.
        laidOut(accounts).getChildAt(0).findViewById(R.id.btn_delete_account).performClick();
        idle();
        DialogFragment confirm = (DialogFragment) ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("DelWithdrawalAccountDialog");
        ((AlertDialog) confirm.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> user.accounts.isEmpty());
    }

    @Test
    public void addingAWeChatAccountUploadsItsQrCode() throws Exception {
        user.accounts.clear();
        AddWithdrawalModeActivity add = open(AddWithdrawalModeActivity.class, new Intent());
        type(R.id.et_real_name, "张三");
        type(R.id.et_phone, "zhangsan");
        ((android.widget.RadioButton) screen.findViewById(R.id.rbtn_wechat)).setChecked(true);
        click(R.id.btn_submit);
        // A WeChat account needs a payment QR image, and submit refuses without one before
        // anything reaches the server.
        assertEquals("请添加收款码!", latestToast());

        File photo = new File("src/main/res/mipmap/user_share.png");
        click(R.id.iv_qr_code);
        // Item 1 of the image-source dialog picks from the gallery (ACTION_PICK), and item 0 uses
        // the camera.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        idle();
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // shown once uploaded: from the server's copy
        waitFor(() -> ((android.widget.ImageView) screen.findViewById(R.id.iv_qr_code)).getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        // a photo taken with the camera is uploaded from the file the camera wrote
        ((android.widget.ImageView) screen.findViewById(R.id.iv_qr_code)).setImageDrawable(null);
        click(R.id.iv_qr_code);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle();
        Intent capture = shadowOf(add).getNextStartedActivityForResult().intent;
        Uri out = capture.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        // The camera intent names its output file through EXTRA_OUTPUT; the test writes the photo
        // to that name in the external cache dir, as a camera would.
        java.nio.file.Files.copy(photo.toPath(), new File(add.getExternalCacheDir(), out.getLastPathSegment()).toPath());
        // A camera result carries no data, so the screen has to read the image from the file it
        // named.
        shadowOf(add).receiveResult(capture, Activity.RESULT_OK, null);
        waitFor(() -> ((android.widget.ImageView) screen.findViewById(R.id.iv_qr_code)).getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        click(R.id.btn_submit);
        waitFor(add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        // The account is stored with type "WECHAT" and the screen finishes with RESULT_OK for its
        // caller.
        assertEquals("WECHAT", user.accounts.get(0).type);
    }

    @Test
    public void withWeChatAndAlipayBoundTheAddFormOffersTheBankCardAndChecksEachField() {
        // With WeChat and Alipay both already bound, only the bank card remains: its bank fields
        // show and the QR field is hidden.
        open(AddWithdrawalModeActivity.class, new Intent().putExtra("withWechatStatus", 1).putExtra("withAlipayStatus", 1));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_bank_name).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_open_bank).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_qr_code).getVisibility());
        click(R.id.btn_submit);
        // The fields are checked in order: real name, account, bank name, opening bank. Each click
        // reports only the first empty one.
        assertEquals("真实姓名不能为空!", latestToast());
        type(R.id.et_real_name, "张三");
        click(R.id.btn_submit);
        assertEquals("收款账号不能为空!", latestToast());
        type(R.id.et_phone, "6222");
        click(R.id.btn_submit);
        assertEquals("银行名称不能为空!", latestToast());
        type(R.id.et_bank_name, "工商银行");
        click(R.id.btn_submit);
        assertEquals("开户行不能为空!", latestToast());
    }

    @Test
    public void aTransferMovesCoinsToThePayee() {
        StubServer.User friend = server.users.get(StubServer.FRIEND_TOKEN);
        open(BalanceTransferActivity.class, new Intent());
        // The balance line shows coins and red packets, here 100 and 0 from the server's user.
        waitFor(() -> text(R.id.tv_balance).equals("当前余额 金币：100，红包：0"));
        type(R.id.et_transfer_coin, "30");
        type(R.id.et_phone_number, "13900000000");
        type(R.id.et_real_name, "李四");
        click(R.id.tv_get_verify_code);
        // The code is read from the server's store, as the phone would receive it.
        waitFor(() -> server.verifyCodes.containsKey("13900000000"));
        // The button is disabled after a code is sent.
        waitFor(() -> !screen.findViewById(R.id.tv_get_verify_code).isEnabled());
        type(R.id.et_verify_code, server.verifyCodes.get("13900000000"));
        click(R.id.btn_submit);

        // 30 coins move: 100 - 30 = 70 on this side, and the friend's balance ends at 130.
        waitFor(() -> text(R.id.tv_balance).equals("当前余额 金币：70，红包：0"));
        assertEquals(130, friend.balance);
    }

    @Test
    public void theTransferFormChecksItsFieldsAndTheServerItsCode() {
        open(BalanceTransferActivity.class, new Intent());
        click(R.id.btn_submit);
        assertEquals("数量不能为空或小于0!", latestToast());
        // 3000000000 is above Integer.MAX_VALUE (2147483647), and it gets the same message as an
        // empty amount.
        type(R.id.et_transfer_coin, "3000000000");
        click(R.id.btn_submit);
        assertEquals("数量不能为空或小于0!", latestToast());
        type(R.id.et_transfer_coin, "30");
        // A three-digit phone number fails the phone check before the payee is looked at.
        type(R.id.et_phone_number, "123");
        click(R.id.btn_submit);
        assertEquals("手机号为空或不可用!", latestToast());
        type(R.id.et_phone_number, "13900000000");
        click(R.id.btn_submit);
        assertEquals("收款人不能为空!", latestToast());
        type(R.id.et_real_name, "李四");
        type(R.id.et_verify_code, "000000");
        click(R.id.btn_submit);
        // Local checks pass, so the server refuses the wrong code and no coins move: the balance
        // stays 100.
        waitFor(() -> "验证码错误".equals(latestToast()));
        assertEquals(100, user.balance);
    }

    @Test
    public void balanceRecordsListRefreshAndLoadMore() {
        // Twelve records fill more than one page: the first load shows 10, and a load-more brings
        // 12.
        for (int i = 0; i < 12; i++) user.addAsset("balance", 1);
        open(BalanceRecordActivity.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        ((com.scwang.smartrefresh.layout.listener.OnLoadMoreListener) screen).onLoadMore(screen.findViewById(R.id.refreshLayout));
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        user.addAsset("balance", 5);
        pullToRefresh(screen.findViewById(R.id.refreshLayout));
        // Refresh starts again from the first page: with 13 records, 10 are shown.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("转入", ((TextView) laidOut(list).getChildAt(0).findViewById(R.id.tv_record_title)).getText().toString());
    }

    @Test
    public void anEmptyListShowsTheEmptyPage() {
        open(BalanceRecordActivity.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // With no records, the adapter holds a single empty-page item whose first child shows
        // "暂无数据".
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("暂无数据", ((TextView) ((ViewGroup) laidOut(list).getChildAt(0)).getChildAt(0)).getText().toString());
    }

    @Test
    public void theRecordListsShowTheirRecords() {
        user.withdrawalRecords.add("{\"title\":\"金币提现\",\"money\":1.0,\"status\":\"审核中\",\"time\":\"now\"}");
        user.transferRecords.add(StubServer.record("转给 李四", -5));
        // The same check runs for each list: it must show exactly one record with a title view.
        for (Class<? extends Activity> list : java.util.Arrays.asList(WithdrawalRecordActivity.class, SubordinateListActivity.class, TransferRecordActivity.class)) {
            open(list, new Intent());
            RecyclerView records = screen.findViewById(R.id.recycler_view);
            waitFor(() -> records.getAdapter().getItemCount() == 1);
            assertNotNull(((TextView) laidOut(records).getChildAt(0).findViewById(R.id.tv_record_title)).getText());
        }
        // titleRes picks which reward list opens; the team commission list is expected to show
        // "团队奖励".
        open(RewardRecordActivity.class, new Intent().putExtra("titleRes", R.string.user_team_commission_reward));
        RecyclerView rewards = screen.findViewById(R.id.recycler_view);
        waitFor(() -> rewards.getAdapter().getItemCount() == 1);
        assertEquals("团队奖励", ((TextView) laidOut(rewards).getChildAt(0).findViewById(R.id.tv_record_title)).getText().toString());
    }

    @Test
    public void thePayPasswordIsChangedWithACodeSentToThePhone() {
        open(ChangePasswordActivity.class, new Intent().putExtra("titleRes", R.string.user_change_pay_password).putExtra("phoneNumber", "13800000000"));
        type(R.id.et_password, "123");
        type(R.id.et_verify_code, "1");
        click(R.id.btn_submit);
        // The password length (at least 6) is checked before any code is requested or sent.
        assertEquals("密码不能少于6位!", latestToast());
        click(R.id.tv_get_verify_code);
        waitFor(() -> server.verifyCodes.containsKey("13800000000"));
        type(R.id.et_verify_code, server.verifyCodes.get("13800000000"));
        type(R.id.et_password, "654321");
        type(R.id.et_password_again, "654321");
        click(R.id.btn_submit);
        // The titleRes for the pay password makes this change payPassword, not the login password.
        waitFor(() -> user.payPassword.equals("654321"));
    }

    @Test
    public void theOperatorIsSetByInviteCode() {
        open(SetOperatorActivity.class, new Intent());
        type(R.id.et_operator, "NOBODY");
        click(R.id.btn_submit);
        // An unknown invite code is refused by the server; a known one sets the operator to that
        // user's name.
        waitFor(() -> "邀请码无效".equals(latestToast()));
        type(R.id.et_operator, "FRIEND");
        click(R.id.btn_submit);
        waitFor(() -> user.operator.equals("好友"));
    }

    @Test
    public void inviteFriendsAndMoreAppsShowTheServersData() {
        open(InviteFriendsActivity.class, new Intent());
        waitFor(() -> text(R.id.tv_invite_code).equals("DEMO01"));
        open(MoreAppActivity.class, new Intent());
        ListView apps = screen.findViewById(R.id.lv_apps);
        // The adapter is set only once the data arrives, so the null check keeps the wait from
        // failing early; three apps are expected.
        waitFor(() -> apps.getAdapter() != null && apps.getAdapter().getCount() == 3);
    }
}
