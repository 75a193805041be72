/*
 * Builds its whole view in code, as one padded TextView of play instructions with no layout file,
 * and closes itself when that text is tapped.
 */
package com.soltefen.task.mvp.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * How to play; a tap closes it.
 */
public class Game2048TipsDialog extends DialogFragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TextView tips = new TextView(inflater.getContext());
        // Turns 24 dp into pixels using the screen density. At density 2.0 this gives 48 px on
        // each side.
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        tips.setPadding(padding, padding, padding, padding);
        tips.setText("玩法说明\n\n滑动屏幕移动所有方块，两个相同数字的方块相撞时合并成一个。"
                + "分数达标即可答题领奖励；撤销可退回一步。\n\n点击关闭");
        tips.setOnClickListener(v -> dismiss());
        return tips;
    }
}
