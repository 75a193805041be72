/*
 * Gives every item the same offsets whatever its position: horizontalSpace on the left and right,
 * verticalSpace below, and none above.
 */
package me.jessyan.armscomponent.commonres.view.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Space below each item and on both of its sides, in pixels.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int verticalSpace;
    private final int horizontalSpace;

    public SpaceItemDecoration(int verticalSpace, int horizontalSpace) {
        this.verticalSpace = verticalSpace;
        this.horizontalSpace = horizontalSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // With (10, 8) an item gets 8 px on each side and 10 below, so two items side by side are
        // 16 px apart, twice the edge gap.
        outRect.set(horizontalSpace, 0, horizontalSpace, verticalSpace);
    }
}
