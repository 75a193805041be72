/*
 * Lets the user bind one withdrawal method: wechat or alipay, which need an uploaded payment code
 * image, or a bank card, which needs bank and branch names. start passes four status flags that
 * initData reads to hide methods and pick the default button, and the radio group's listener swaps
 * the bank rows and the code image row. Tapping the image opens PhotoPicker, onActivityResult
 * hands the file path to the presenter for upload, and showQrCode stores the returned URL. Submit
 * validates the form, asks for the pay password when payPasswordStatus is 1, then withdraw sends
 * all values to the presenter, and onAddSuccess returns RESULT_OK to the caller.
 */
package com.soltefen.user.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.soltefen.user.R;
import com.soltefen.user.di.AddWithdrawalModeComponent;
import com.soltefen.user.mvp.contract.addwithdrawalmode.AddWithdrawalModeView;
import com.soltefen.user.mvp.presenter.AddWithdrawalModePresenter;
import me.jessyan.armscomponent.commonres.utils.ImageLoader;
import me.jessyan.armscomponent.commonres.utils.PhotoPicker;
import me.jessyan.armscomponent.commonres.view.popup.PayPasswordDialog;
import me.jessyan.armscomponent.commonres.view.dialog.LoadingDialog;
import me.jessyan.armscomponent.commonsdk.utils.FileUtils;

/**
 * 绑定提现方式
 *
 */
public class AddWithdrawalModeActivity extends BaseActivity<AddWithdrawalModePresenter> implements AddWithdrawalModeView {
    private static final String[] choiceLabels = new String[]{"拍摄", "从相册选择"};

    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_bank_name)
    EditText etBankName;
    @BindView(R.id.et_open_bank)
    EditText etOpenBank;
    @BindView(R.id.rgp_withdrawal_type)
    RadioGroup rgWithdrawalType;
    @BindView(R.id.rbtn_wechat)
    RadioButton rbtnWechat;
    @BindView(R.id.rbtn_alipay)
    RadioButton rbtnAlipay;
    @BindView(R.id.rbtn_bank_card)
    RadioButton rbtnBankCard;
    @BindView(R.id.ll_bank_name)
    LinearLayout llBankName;
    @BindView(R.id.ll_open_bank)
    LinearLayout llOpenBank;
    @BindView(R.id.ll_qr_code)
    LinearLayout llQrCode;

    /**
     * Built lazily by toggleLoading and reused for each show and hide.
     */
    private LoadingDialog loadingDialog;
    private PayPasswordDialog passwordDialog;

    private FragmentActivity activity;
    /**
     * Set when PhotoPicker is shown so that a camera result, whose intent is not read, can still
     * be found in onActivityResult.
     */
    private String photoPath;

    /**
     * When this is 1, submission goes through the password dialog first; it is read from the
     * intent extras and stays 0 when they are absent.
     */
    private int payPasswordStatus;
    /**
     * Each of these three is 1 when the matching radio button should be hidden; all default to 0.
     */
    private int wechatStatus;
    private int alipayStatus;
    private int bankCardStatus;

    /**
     * Only showQrCode sets this; while it is null, submission is refused for wechat and alipay.
     */
    private String qrCodeUrl;

    /**
     * The extra keys written here must match the ones initData reads. Request code 1 pairs with
     * the RESULT_OK set in onAddSuccess, so the calling activity can tell that a method was bound.
     */
    public static void start(Activity activity, int payPasswordStatus, int wechatStatus, int alipayStatus, int bankCardStatus) {
        Intent intent = new Intent(activity, AddWithdrawalModeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("payPasswordStatus", payPasswordStatus);
        bundle.putInt("withWechatStatus", wechatStatus);
        bundle.putInt("withAlipayStatus", alipayStatus);
        bundle.putInt("withBankCardStatus", bankCardStatus);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        AddWithdrawalModeComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_add_withdrawal_mode;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        activity = this;

        // Registered before the radio buttons are checked below, so the initial check already
        // shows the right rows: bank card shows bank name and branch and hides the code image, and
        // any other choice does the reverse.
        rgWithdrawalType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                llBankName.setVisibility(checkedId == R.id.rbtn_bank_card ? View.VISIBLE : View.GONE);
                llOpenBank.setVisibility(checkedId == R.id.rbtn_bank_card ? View.VISIBLE : View.GONE);
                llQrCode.setVisibility(checkedId == R.id.rbtn_bank_card ? View.GONE : View.VISIBLE);
            }
        });

        Bundle extras = getIntent().getExtras();
        if (extras != null) {

            payPasswordStatus = extras.getInt("payPasswordStatus", 0);
            wechatStatus = extras.getInt("withWechatStatus", 0);
            alipayStatus = extras.getInt("withAlipayStatus", 0);
            bankCardStatus = extras.getInt("withBankCardStatus", 0);

            rbtnWechat.setVisibility(wechatStatus == 1 ? View.GONE : View.VISIBLE);
            rbtnAlipay.setVisibility(alipayStatus == 1 ? View.GONE : View.VISIBLE);
            rbtnBankCard.setVisibility(bankCardStatus == 1 ? View.GONE : View.VISIBLE);

            // RadioGroup keeps one button checked, so the last call with a status of 0 wins: with
            // all three at 0, alipay ends up checked; with alipay at 1 and wechat at 0, wechat
            // does.
            rbtnBankCard.setChecked(bankCardStatus == 0);
            rbtnWechat.setChecked(wechatStatus == 0);
            rbtnAlipay.setChecked(alipayStatus == 0);


        }

    }

    @OnClick({R.id.iv_qr_code, R.id.btn_submit})
    public void onViewClicked(View view) {
        int id = view.getId();
        // 添加收款码
        if (id == R.id.iv_qr_code) {
            // The picked or captured image comes back in onActivityResult under request code
            // REQUEST_GALLERY or REQUEST_CAMERA.
            photoPath = PhotoPicker.show(activity);

        } else if (id == R.id.btn_submit) {
            // The checks run in order and stop at the first failure, so each tap shows at most one
            // toast.
            if (TextUtils.isEmpty(etRealName.getText().toString())) {
                showMessage("真实姓名不能为空!");
                return;
            }

            if (TextUtils.isEmpty(etPhone.getText().toString())) {
                showMessage("收款账号不能为空!");
                return;
            }

            // Read here only to validate; withdraw reads the fields again.
            String bankName = etBankName.getText().toString();
            String openBank = etOpenBank.getText().toString();

            if (rgWithdrawalType.getCheckedRadioButtonId() == R.id.rbtn_bank_card) {
                if (TextUtils.isEmpty(bankName)) {
                    etBankName.requestFocus();
                    showMessage("银行名称不能为空!");
                    return;
                }

                if (TextUtils.isEmpty(openBank)) {
                    etOpenBank.requestFocus();
                    showMessage("开户行不能为空!");
                    return;
                }
            } else {
                // Wechat and alipay need an uploaded code image instead of bank details.
                if (qrCodeUrl == null) {
                    showMessage("请添加收款码!");
                    return;
                }
            }

            // With no pay password, the request goes out with an empty password string.
            if (payPasswordStatus == 1) {
                verifyPayPassword(view);
            } else {
                withdraw("");
            }
        }
    }

    /**
     * Maps the checked button to "ALIPAY" or "WECHAT", and anything else to "BANK", so a group
     * with nothing checked is sent as "BANK". The bank fields and qrCodeUrl are passed for every
     * type, whatever they hold.
     */
    public void withdraw(String payPassword) {
        String realName = etRealName.getText().toString();
        String phone = etPhone.getText().toString();

        String bankName = etBankName.getText().toString();
        String openBank = etOpenBank.getText().toString();

        String type;
        int checkRadioId = rgWithdrawalType.getCheckedRadioButtonId();
        if (checkRadioId == R.id.rbtn_alipay) {
            type = "ALIPAY";
        } else if (checkRadioId == R.id.rbtn_wechat) {
            type = "WECHAT";
        } else {
            type = "BANK";
        }

        mPresenter.addWithdrawalMode(
                type,
                realName,
                phone,
                bankName,
                openBank,
                qrCodeUrl,
                payPassword);

    }

    private void verifyPayPassword(View view) {
        // A new dialog is built on each submit; the entered password goes straight to withdraw
        // once the popup is dismissed.
        passwordDialog = new PayPasswordDialog(activity, "提示", "请输入您的二级密码", 0.0F, new PayPasswordDialog.PasswordListener() {
            @Override
            public void onPasswordEntered(PopupWindow popupWindow, String pass) {
                popupWindow.dismiss();
                withdraw(pass);
            }

        });

        passwordDialog.show(view);
    }

    private void toggleLoading(boolean open) {
        // Created on first use, so the dialog and its title are set up once.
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
        // Empty messages are dropped instead of showing a blank toast.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        }

    }


    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, which leaves any earlier code image in place.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }

        // Gallery: image returned in the result intent; camera: image stored at photoPath
        if (requestCode == PhotoPicker.REQUEST_GALLERY) {
            // The content URI is turned into a file path before upload.
            Uri originalUri = PhotoPicker.getResultUri(activity, data);
            String path = FileUtils.getPath(activity, originalUri);
            mPresenter.uploadImage(path);

        } else if (requestCode == PhotoPicker.REQUEST_CAMERA) {
            mPresenter.uploadImage(photoPath);
        }

    }

    @Override
    public void showQrCode(String pathUrl) {
        // Storing the URL here is what lets a wechat or alipay submission pass validation.
        qrCodeUrl = pathUrl;

        ImageLoader.loadImage(activity, pathUrl, ivQrCode);
    }

    @Override
    public void onAddSuccess() {
        // Tells the activity that called start that binding succeeded, then closes this screen.
        setResult(Activity.RESULT_OK);

        finish();
    }
}
