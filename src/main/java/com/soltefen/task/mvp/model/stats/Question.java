package com.soltefen.task.mvp.model.stats;

import java.io.Serializable;
import java.util.List;

/**
 * One question of the server's list, with its options and its right answer.
 */
public class Question implements Serializable {
    private long id;
    private String title;
    private String imageUrl;
    private List<String> options;
    private String correct;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<String> getOptions() {
        return options;
    }

    public String getCorrect() {
        return correct;
    }
}
