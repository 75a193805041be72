/*
 * Holds two mutable ints for one game's best record, a score and a highest tile value, set
 * together by the constructor and changed one at a time through the setters. Nothing here checks
 * their ranges.
 */
package com.soltefen.task.mvp.model.stats;

/**
 * A game's best record: its score and its highest tile.
 */
public class UserInfo {
    private int score;
    private int cellValue;

    public UserInfo(int score, int cellValue) {
        this.score = score;
        this.cellValue = cellValue;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getCellValue() {
        return cellValue;
    }

    public void setCellValue(int cellValue) {
        this.cellValue = cellValue;
    }
}
