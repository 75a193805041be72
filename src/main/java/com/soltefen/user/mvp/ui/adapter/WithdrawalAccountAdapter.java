/*
 * Lists the user's withdrawal accounts and highlights one selected row. Each row shows type, bank,
 * name and account. The delete button is registered as a child click, so the activity's
 * child-click listener, not the row click, handles removal.
 */
package com.soltefen.user.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltefen.user.R;
import com.soltefen.user.mvp.model.entity.WithdrawalAccount;

import java.util.List;

/**
 * The user's withdrawal accounts, one of them selected; each row's delete button is a child click.
 */
public class WithdrawalAccountAdapter extends BaseQuickAdapter<WithdrawalAccount, BaseViewHolder> {
    /**
     * -1 matches no adapter position, so no row is highlighted until a selection is set.
     */
    private int selectedPosition = -1;

    public WithdrawalAccountAdapter(List<WithdrawalAccount> data) {
        super(R.layout.item_withdrawal_account, data);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Every row is redrawn, so both the old and the new selection change colour.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawalAccount item) {
        // A null bank name adds nothing, so non-bank rows have no stray space.
        String bank = item.getBankName() == null ? "" : " " + item.getBankName();
        helper.setText(R.id.tv_account, item.getType() + bank + "  " + item.getRealName() + "  " + item.getAccount());
        // Rows are compared by adapter position, so the selection follows the position and not the
        // account; removing an earlier row moves the highlight to a different account.
        helper.setBackgroundRes(R.id.tv_account, helper.getAdapterPosition() == selectedPosition ? R.color.user_selected : R.color.public_white);
        // Clicks on the delete button are reported through the adapter's child-click listener with
        // this row's position.
        helper.addOnClickListener(R.id.btn_delete_account);
    }
}
