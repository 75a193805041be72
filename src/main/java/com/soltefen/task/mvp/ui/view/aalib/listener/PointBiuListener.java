package com.soltefen.task.mvp.ui.view.aalib.listener;

public interface PointBiuListener {
    /**
     * @param countdown the pins left to shoot after this shot
     */
    void onPointBiu(int countdown);
}
