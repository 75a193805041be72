/*
 * Callbacks for a game ending: one for a win, one for a loss.
 */
package com.soltefen.task.mvp.ui.view.aalib.listener;

public interface GameFinishedListener {
    void onGameWin();

    void onGameLose();
}
