/*
 * Transfers part of a balance to another user, who is named by phone number and real name, and the
 * transfer is confirmed by an SMS code. initData reads payPasswordStatus, builds the two balance
 * types with the first as default, wires the get-code button through CountDownHelper and loads the
 * balance. Submit checks amount, phone and name, then either opens the pay password dialog or
 * calls transfer with an empty password. The presenter reports back through showBalance,
 * onVerifyCodeSent and refreshBalance, and the menu opens the transfer record screen.
 */
package com.soltefen.user.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.soltefen.user.R;
import com.soltefen.user.di.BalanceTransferComponent;
import com.soltefen.user.mvp.contract.balancetransfer.BalanceTransferView;
import com.soltefen.user.mvp.model.entity.BalanceInfo;
import com.soltefen.user.mvp.model.entity.WithdrawalTypeBean;
import com.soltefen.user.mvp.presenter.BalanceTransferPresenter;
import me.jessyan.armscomponent.commonres.utils.CountDownHelper;
import me.jessyan.armscomponent.commonres.view.OptionsPicker;
import me.jessyan.armscomponent.commonres.view.popup.PayPasswordDialog;
import me.jessyan.armscomponent.commonres.view.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 余额转出
 *
 */
public class BalanceTransferActivity extends BaseActivity<BalanceTransferPresenter>
        implements BalanceTransferView {
    @BindView(R.id.tv_balance_type)
    TextView tvBalanceType;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.et_transfer_coin)
    EditText etTransferCoin;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.tv_get_verify_code)
    TextView tvGetVerifyCode;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    private Activity activity;
    private LoadingDialog loadingDialog;
    /**
     * Builds the loading dialog on first use and reuses it for later shows and hides.
     */
    private void toggleLoading(boolean open) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setTitle(R.string.public_loading);
        }

        if (open) {
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
        }

    }

    private PayPasswordDialog passwordDialog;

    /**
     * Wraps the get-code text view; its countdown starts only when the presenter calls
     * onVerifyCodeSent.
     */
    private CountDownHelper countDownHelper;

    /**
     * Source for both the default choice and the picker; picker row indexes map straight into this
     * list.
     */
    private List<WithdrawalTypeBean> withdrawalTypes;

    /**
     * Its type key is what transfer receives; it starts as the first entry.
     */
    private WithdrawalTypeBean selectedType;

    /**
     * A value of 1 routes submit through the password dialog; it stays 0 when there are no extras.
     */
    private int payPasswordStatus;

    public static void start(Context context, int payPasswordStatus) {
        Intent intent = new Intent(context, BalanceTransferActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("payPasswordStatus", payPasswordStatus);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        BalanceTransferComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_balance_transfer;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        activity = this;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getInt without a default returns 0 when the key is missing.
            payPasswordStatus = bundle.getInt("payPasswordStatus");
        }

        withdrawalTypes = createWithdrawalTypes();
        // Index 0 exists because createWithdrawalTypes adds two entries.
        selectedType = withdrawalTypes.get(0);

        tvBalanceType.setText(selectedType.getTitle());

        countDownHelper = new CountDownHelper(tvGetVerifyCode);
        // Phone and name are checked before a code is requested, because the presenter sends both;
        // a failed check focuses the bad field and sends nothing.
        countDownHelper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phoneNumber = etPhoneNumber.getText().toString();
                if (!RegexUtils.isMobileSimple(phoneNumber)) {
                    showMessage("手机号为空或不可用!");
                    etPhoneNumber.requestFocus();
                    return;
                }

                String realName = etRealName.getText().toString();
                if (TextUtils.isEmpty(realName)) {
                    showMessage("收款人不能为空!");
                    etRealName.requestFocus();
                    return;
                }

                mPresenter.sendVerifyCode(phoneNumber, realName);
            }
        });

        mPresenter.getBalance();

    }

    private List<WithdrawalTypeBean> createWithdrawalTypes() {
        List<WithdrawalTypeBean> withdrawalTypes = new ArrayList<>();
        // The first argument is the type key passed to transfer, the second the title shown in
        // tvBalanceType.
        withdrawalTypes.add(new WithdrawalTypeBean("balance", "金币"));
        withdrawalTypes.add(new WithdrawalTypeBean("red_com", "红包"));
        return withdrawalTypes;
    }

    @OnClick({R.id.tv_selelct_balance_type, R.id.btn_submit})
    public void onViewClicked(View view) {
        int id = view.getId();
        // 选择提现类型
        if (id == R.id.tv_selelct_balance_type) {
            showWithdrawalTypePicker();

            // 提交
        } else if (id == R.id.btn_submit) {
            submit(view);
        }
    }

    // 转账记录
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_transfer_record, menu);
        // Returning true makes the transfer record item appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.item_transfer_record) {
            ArmsUtils.startActivity(TransferRecordActivity.class);
        } else if (id == android.R.id.home) {
            // The toolbar home arrow behaves like the back button.
            onBackPressed();
        }

        // Every item counts as handled, including ones that match neither branch.
        return true;
    }

    private OptionsPicker<WithdrawalTypeBean> typePicker;
    private void showWithdrawalTypePicker() {
        // Built once; later taps reopen the same picker over the same list.
        if (typePicker == null) {
            typePicker = new OptionsPicker<>(activity, "请选择", "", withdrawalTypes,
                    new OptionsPicker.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            // options1 is the chosen row, used as an index into withdrawalTypes.
                            selectedType = withdrawalTypes.get(options1);
                            tvBalanceType.setText(selectedType.getTitle());
                        }
                    });
        }

        typePicker.show();
    }

    private void submit(View view) {
        String transferCoin = etTransferCoin.getText().toString();
        // -1 marks input that did not parse, so the check below rejects it; for example, "abc"
        // leaves -1 and is refused, while "20" becomes 20.
        int amount = -1;
        try {
            amount = Integer.valueOf(transferCoin);
        } catch (NumberFormatException e) {
            // Non-digit input or a value beyond int range, such as "3000000000", is rejected below.
        }
        // Zero passes this check; negatives like "-5" are rejected.
        if (TextUtils.isEmpty(transferCoin) || amount < 0) {
            showMessage("数量不能为空或小于0!");
            etTransferCoin.requestFocus();
            return;
        }

        String phoneNumber = etPhoneNumber.getText().toString();
        if (!RegexUtils.isMobileSimple(phoneNumber)) {
            showMessage("手机号为空或不可用!");
            etPhoneNumber.requestFocus();
            return;
        }

        String realName = etRealName.getText().toString();
        if (TextUtils.isEmpty(realName)) {
            showMessage("收款人不能为空!");
            etRealName.requestFocus();
            return;
        }

        String verifyCode = etVerifyCode.getText().toString();

        // Example: amount "20" with a valid phone and name and payPasswordStatus 1 opens the
        // dialog; any other status sends the transfer at once with an empty password.
        if (payPasswordStatus == 1) {
            showPasswordDialog(view,
                    selectedType.getType(),
                    amount,
                    phoneNumber,
                    realName,
                    verifyCode);
        } else {
            mPresenter.transfer(selectedType.getType(),
                    amount,
                    phoneNumber,
                    realName,
                    verifyCode,
                    "");
        }

    }

    /**
     * The listener captures these arguments, so edits made while the dialog is open are not sent.
     */
    private void showPasswordDialog(View view, String assetType, int amount, String targetPhone, String targetName, String phoneCode) {
        passwordDialog = new PayPasswordDialog(this.activity, "提示", "请输入您的二级密码", 0.0F, new PayPasswordDialog.PasswordListener() {
            @Override
            public void onPasswordEntered(PopupWindow popupWindow, String pass) {
                popupWindow.dismiss();
                mPresenter.transfer(assetType, amount, targetPhone, targetName, phoneCode, pass);
            }

        });

        passwordDialog.show(view);
    }

    @Override
    public void showBalance(BalanceInfo balanceInfo) {
        // %d needs both getters to return integral values, otherwise String.format throws.
        tvBalance.setText(String.format("当前余额 金币：%d，红包：%d", balanceInfo.getCoinBalance(), balanceInfo.getRedpacketBalance()));
    }

    @Override
    public void onVerifyCodeSent() {
        // Guarded so the call does nothing if initData has not yet built the helper.
        if (countDownHelper != null) {
            countDownHelper.startCountDown();
        }
    }

    @Override
    public void refreshBalance() {

        // Requests the balance again the same way initData does.
        mPresenter.getBalance();
    }


    @Override
    public void showLoading() {
        toggleLoading(true);
    }

    @Override
    public void hideLoading() {
        toggleLoading(false);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Empty messages produce no toast.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        }

    }
}
