/*
 * Screen for withdrawing one kind of earnings to a saved account, with the kind and the
 * pay-password status passed in as intent extras. The presenter fetches withdrawal info and calls
 * back showWithdrawalInfo, which fills the amount texts, the remark web view and the account list,
 * preselecting the first account. Tapping the toolbar title opens a picker that switches kind and
 * requests info again. Submit checks in turn for loaded info, at least one account, a selection
 * and a positive real amount, then either asks for the pay password or withdraws at once. Account
 * deletion, adding and real-name entry go through dialogs or other screens, and an OK result from
 * another screen triggers a reload.
 */
package com.soltefen.user.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.soltefen.user.R;
import com.soltefen.user.di.component.DaggerAccountWithdrawalComponent;
import com.soltefen.user.mvp.contract.AccountWithdrawalContract;
import com.soltefen.user.mvp.model.entity.WithdrawalAccount;
import com.soltefen.user.mvp.model.entity.WithdrawalInfo;
import com.soltefen.user.mvp.model.entity.WithdrawalTypeBean;
import com.soltefen.user.mvp.presenter.AccountWithdrawalPresenter;
import com.soltefen.user.mvp.ui.adapter.WithdrawalAccountAdapter;
import com.soltefen.user.mvp.ui.view.dialog.RealNameDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.view.OptionsPicker;
import me.jessyan.armscomponent.commonres.view.dialog.PublicConfirmDialog;
import me.jessyan.armscomponent.commonres.view.dialog.LoadingDialog;
import me.jessyan.armscomponent.commonres.view.popup.PayPasswordDialog;

/**
 * 账号提现
 */
public class AccountWithdrawalActivity extends BaseActivity<AccountWithdrawalPresenter> implements
    AccountWithdrawalContract.AccountWithdrawalView {

  @BindView(2135)
  TextView tvTitle;
  @BindView(2254)
  TextView tvBalance;
  @BindView(2311)
  TextView tvWithdrawalCoin;
  @BindView(2289)
  TextView tvRealMoney;
  @BindView(2299)
  TextView tvSubscriptionRatio;
  @BindView(2170)
  RecyclerView rvWithdrawalType;
  @BindView(2313)
  TextView tvWithdrawalTip;
  @BindView(2330)
  WebView webWithdrawalTip;
  @BindView(1933)
  Button btnSubmit;

  /**
   * Holds the accounts shown in the list; its data is replaced on every showWithdrawalInfo and
   * read by onSubmitClicked to decide whether any account exists.
   */
  @Inject
  WithdrawalAccountAdapter adapter;

  private Activity activity;

  private LoadingDialog loadingDialog;
  private PayPasswordDialog passwordDialog;
  /**
   * Read from the intent; 1 routes submit through the pay-password dialog, any other value
   * withdraws with an empty password. It is also forwarded to AddWithdrawalModeActivity.
   */
  private int payPasswordStatus;

  /**
   * Null until the presenter first delivers info; submit and the add-account menu item check it
   * and ask for a reload while it is still null.
   */
  private WithdrawalInfo withdrawalInfo;
  /**
   * Set to the first account when info loads and to the tapped row afterwards; withdrawals and the
   * real-name dialog both use it.
   */
  private WithdrawalAccount selectedAccount;

  private List<WithdrawalTypeBean> withdrawalTypes;
  /**
   * Key of the current kind as listed in createWithdrawalTypes, for example "balance"; it is sent
   * with every info request and withdrawal.
   */
  private String withdrawalType;
  /**
   * Built on first use and then kept, so its options stay those of withdrawalTypes at that moment.
   */
  private OptionsPicker<WithdrawalTypeBean> typePicker;

  /**
   * The two extras are read back in initData under the same keys; for the title to be set, type
   * has to equal one of the keys in createWithdrawalTypes.
   */
  public static void start(Context context, String type, int payPasswordStatus) {
    Intent intent = new Intent(context, AccountWithdrawalActivity.class);
    Bundle bundle = new Bundle();
    bundle.putString("withdrawalType", type);
    bundle.putInt("payPasswordStatus", payPasswordStatus);
    intent.putExtras(bundle);
    context.startActivity(intent);
  }

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    // Creates the component with this activity as the view and fills this activity's @Inject
    // fields, including adapter, which initRecyclerView relies on.
    DaggerAccountWithdrawalComponent.builder().appComponent(appComponent).view(this).build().inject(
        this);
  }

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.activity_account_withdrawal;
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    activity = this;

    // Without extras, withdrawalType stays null and withdrawalTypes is never built, so the first
    // info request is sent with a null type.
    Bundle extras = getIntent().getExtras();
    if (extras != null) {
      payPasswordStatus = extras.getInt("payPasswordStatus");
      withdrawalType = extras.getString("withdrawalType");

      withdrawalTypes = createWithdrawalTypes();
      // Matches by key and stops at the first hit; when no key matches, the title is left
      // unchanged.
      for (WithdrawalTypeBean typeBean : withdrawalTypes) {
        if (typeBean.getType().equals(withdrawalType)) {
          setTitle(typeBean.getTitle());
          break;
        }
      }
    }

    // setCompoundDrawables draws a drawable only within its bounds, so setBounds to the minimum
    // size is required for the switch icon to appear at the right of the title.
    Drawable dropDrawable = getResources().getDrawable(R.mipmap.user_switch);
    dropDrawable.setBounds(0, 0, dropDrawable.getMinimumWidth(), dropDrawable.getMinimumHeight());
    tvTitle.setCompoundDrawables(null, null, dropDrawable, null);

    initRecyclerView();
    initWebView();
    // First load of the screen; the result arrives later through showWithdrawalInfo.
    mPresenter.getWithdrawalInfo(withdrawalType);
  }

  /**
   * Five fixed kinds pairing the key sent to the presenter with the title shown; the picker's
   * first index maps directly into this list.
   */
  private List<WithdrawalTypeBean> createWithdrawalTypes() {
    List<WithdrawalTypeBean> tempList = new ArrayList<>();
    tempList.add(new WithdrawalTypeBean("balance", "金币提现"));
    tempList.add(new WithdrawalTypeBean("red_com", "红包提现"));
    tempList.add(new WithdrawalTypeBean("push_com", "推荐奖励提现"));
    tempList.add(new WithdrawalTypeBean("team_com", "团队奖励提现"));
    tempList.add(new WithdrawalTypeBean("manage_com", "管理奖励提现"));
    return tempList;
  }

  private void initWebView() {
    // JavaScript has to be on for the onload script that loadRemark places before the remark to
    // run.
    webWithdrawalTip.getSettings().setJavaScriptEnabled(true);
    webWithdrawalTip.getSettings().setMediaPlaybackRequiresUserGesture(false);
  }

  /**
   * A null or empty remark leaves the web view showing whatever it had before.
   */
  private void loadRemark(String remark) {
    if (TextUtils.isEmpty(remark)) {
      return;
    }
    String dataTxt = Html.fromHtml(remark).toString();
    // Scales every image in the remark to the page width
    String css = "<script type='text/javascript'> \n" +
        "window.onload = function()\n" +
        "{" +
        "var $img = document.getElementsByTagName('img');" +
        "for(var p in  $img){" +
        "$img[p].style.width = '100%'; " +
        "$img[p].style.height ='auto'" +
        "}" +
        "}" +
        "</script>";
    // The script is put ahead of the remark HTML so its onload handler covers every img the remark
    // contains; the content is loaded as UTF-8 HTML.
    webWithdrawalTip.loadDataWithBaseURL("about:blank", css + remark, "text/html", "UTF-8", null);
  }

  private void initRecyclerView() {
    ArmsUtils.configRecyclerView(rvWithdrawalType, new LinearLayoutManager(activity));
    rvWithdrawalType.setAdapter(adapter);
    // A row tap records the account and moves the adapter's highlight;
    // AccountWithdrawalActivity.this.adapter is needed because the callback's own parameter is
    // also named adapter.
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedAccount = (WithdrawalAccount) adapter.getItem(position);
        AccountWithdrawalActivity.this.adapter.setSelectedPosition(position);
      }
    });

    // A tap on a registered child view of a row asks for confirmation before the account with that
    // row's id is deleted.
    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        WithdrawalAccount item = (WithdrawalAccount) adapter.getItem(position);
        showDeleteAccountDialog(item.getId());
      }
    });
  }

  /**
   * Both bound views share this handler, and the view id decides between submitting and opening
   * the type picker.
   */
  @OnClick({1933, 2135})
  public void onViewClicked(View view) {
    int viewId = view.getId();
    if (viewId == R.id.btn_submit) {
      onSubmitClicked();
    } else if (viewId == R.id.public_toolbar_title) {
      showTypePicker();
    }
  }

  /**
   * The checks below run in this order and stop at the first that fails, each showing a toast.
   */
  private void onSubmitClicked() {
    // Info has not arrived yet, so submitting is refused and another load is requested instead.
    if (withdrawalInfo == null) {
      showMessage("加载失败，请重试！！");
      mPresenter.reloadWithdrawalInfo();
      return;
    }
    List<WithdrawalAccount> accounts = adapter.getData();
    // With no accounts, the user is sent to add one, passing which account kinds the loaded info
    // enables.
    if (accounts == null || accounts.size() == 0) {
      showMessage("请添加提现账号！！");
      AddWithdrawalModeActivity.start(activity, payPasswordStatus,
          withdrawalInfo.getWithWeChatStatus(),
          withdrawalInfo.getWithAlipayStatus(), withdrawalInfo.getWithBankCardStatus());
      return;
    }

    if (selectedAccount == null) {
      showMessage("请选择一个提现账号！！");
      return;
    }

    // The server-supplied real amount must be above zero; a value of 0 or below stops here.
    if (withdrawalInfo.getRealMoney() <= 0) {
      showMessage("余额不足！！");
      return;
    }

    // Status 1 means a pay password must be entered, so the withdrawal waits for the dialog;
    // otherwise it is sent now with an empty password.
    if (payPasswordStatus == 1) {
      showPasswordDialog(findViewById(R.id.btn_submit), withdrawalInfo.getRealMoney());
    } else {
      mPresenter.withdraw(selectedAccount.getId(), withdrawalInfo.getBalance(), "",
          withdrawalType);
    }
  }

  /**
   * Called by the presenter; the dialog receives the selected account, and its confirm passes the
   * id, name and card number on to submitRealName.
   */
  @Override
  public void showRealNameDialog() {
    RealNameDialog realNameDialog = new RealNameDialog(selectedAccount);
    realNameDialog.setOnConfirmListener(new RealNameDialog.OnConfirmListener() {
      @Override
      public void onConfirm(long id, String name, String cardNum) {
        mPresenter.submitRealName(id, name, cardNum);
      }
    });
    realNameDialog.show(getSupportFragmentManager(), "RealNameDialog");
  }

  /**
   * Picking an option sets the title and type key and requests info for the new kind, which
   * replaces the accounts and selection when it arrives.
   */
  private void showTypePicker() {
    if (typePicker == null) {
      String options1Item = "请选择";
      String contentText = "";
      typePicker = new OptionsPicker<>(activity,
          options1Item, contentText, withdrawalTypes,
          new OptionsPicker.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View view) {
              WithdrawalTypeBean current = withdrawalTypes.get(options1);
              tvTitle.setText(current.getTitle());
              withdrawalType = current.getType();
              mPresenter.getWithdrawalInfo(withdrawalType);
            }
          });
    }
    typePicker.show();
  }

  /**
   * The dialog shows realMoney, but the withdrawal inside the listener reads selectedAccount and
   * withdrawalInfo when the password is entered, not when the dialog opened.
   */
  private void showPasswordDialog(View view, float realMoney) {
    passwordDialog = new PayPasswordDialog(
        activity,
        "提示",
        "请输入您的二级密码",
        realMoney, new PayPasswordDialog.PasswordListener() {
      @Override
      public void onPasswordEntered(PopupWindow popupWindow, String password) {
        popupWindow.dismiss();
        mPresenter.withdraw(selectedAccount.getId(), withdrawalInfo.getBalance(), password,
            withdrawalType);
      }
    });
    passwordDialog.show(view);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_add_withdrawal_account, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int itemId = item.getItemId();
    // Adding an account needs the loaded info for the enabled kinds; without it the same retry as
    // on submit runs.
    if (itemId == R.id.item_add_withdrawal_account) {
      if (withdrawalInfo != null) {
        AddWithdrawalModeActivity.start(activity, payPasswordStatus,
            withdrawalInfo.getWithWeChatStatus(),
            withdrawalInfo.getWithAlipayStatus(), withdrawalInfo.getWithBankCardStatus());
      } else {
        showMessage("加载失败，请重试！！");
        mPresenter.reloadWithdrawalInfo();
      }
    } else if (itemId == android.R.id.home) {
      onBackPressed();
    }
    // Returns true for every item, so no selection is passed on to the superclass.
    return true;
  }

  @Override
  public void showWithdrawalInfo(WithdrawalInfo withdrawalInfo) {
    // Stored before the views are filled so later submit checks see the new values.
    this.withdrawalInfo = withdrawalInfo;

    // %d in String.format accepts only integer values, so getBalance has to return an integer type
    // or formatting throws.
    tvBalance.setText(String.format("当前余额：%d", withdrawalInfo.getBalance()));
    tvWithdrawalCoin.setText(String.valueOf(withdrawalInfo.getWithMoney()));
    tvRealMoney.setText(String.valueOf(withdrawalInfo.getRealMoney()));
    tvSubscriptionRatio.setText(
        String.format("当前提现比例：%s", withdrawalInfo.getSubscriptionRatio()));

    // Submit is enabled only when the server reports withStatus 1; any other value disables it.
    btnSubmit.setEnabled(withdrawalInfo.getWithStatus() == 1);

    loadRemark(withdrawalInfo.getRemark());

    // With a non-empty list the first account becomes the selection, for example three accounts
    // give index 0; with a null or empty list the previous selectedAccount is kept.
    List<WithdrawalAccount> accounts = withdrawalInfo.getWithdrawalAccountList();
    if (accounts != null && accounts.size() > 0) {
      adapter.setSelectedPosition(0);
      selectedAccount = accounts.get(0);
    }
    // Replaces the adapter's rows with the new accounts, including when the list is empty or null.
    adapter.setNewData(accounts);
  }

  @Override
  public void onLoadFailed() {
    mPresenter.reloadWithdrawalInfo();
  }

  @Override
  public void onRetry() {
    mPresenter.reloadWithdrawalInfo();
  }

  /**
   * The id is captured by the confirm listener and deleted only after confirmation; cancel just
   * closes the dialog.
   */
  private void showDeleteAccountDialog(long id) {
    new PublicConfirmDialog()
        .setContent("是否删除该提现账号？")
        .setConfirmButton("确认", new PublicConfirmDialog.OnButtonClickListener() {
          @Override
          public void onClick(DialogFragment fragment, View view) {
            fragment.dismiss();
            mPresenter.deleteWithdrawalAccount(id);
          }
        })
        .setCancelButton("取消", new PublicConfirmDialog.OnButtonClickListener() {
          @Override
          public void onClick(DialogFragment fragment, View view) {
            fragment.dismiss();
          }
        })
        .show(getSupportFragmentManager(), "DelWithdrawalAccountDialog");
  }

  /**
   * The loading dialog is created on first use and reused for every later show and hide.
   */
  private void setLoadingVisible(boolean visible) {
    if (loadingDialog == null) {
      loadingDialog = new LoadingDialog(this);
      loadingDialog.setTitle(R.string.public_loading);
    }
    if (visible) {
      loadingDialog.show();
    } else {
      loadingDialog.dismiss();
    }
  }

  @Override
  public void showLoading() {
    setLoadingVisible(true);
  }

  @Override
  public void hideLoading() {
    setLoadingVisible(false);
  }

  @Override
  public void showMessage(@NonNull String message) {
    // Null or empty messages are dropped instead of showing a blank toast.
    if (!TextUtils.isEmpty(message)) {
      ToastUtils.showShort(message);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any result other than RESULT_OK is ignored; an OK result reloads the info whatever the
    // requestCode.
    if (resultCode != Activity.RESULT_OK) return;
    mPresenter.reloadWithdrawalInfo();
  }
}
