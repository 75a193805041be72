/*
 * Shows a list of option strings, one per row. Each row's tv_option view gets the same background
 * image and its option text.
 */
package com.soltefen.task.mvp.ui.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltefen.task.R;

import java.util.List;

public class QuestionOptionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public QuestionOptionAdapter(@LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The background is set again on every bind, so a recycled row never keeps a background
        // that other code gave it.
        helper.setBackgroundRes(R.id.tv_option, R.mipmap.task_option_bg);
        helper.setText(R.id.tv_option, item);
    }
}
