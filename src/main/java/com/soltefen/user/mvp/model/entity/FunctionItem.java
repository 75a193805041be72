package com.soltefen.user.mvp.model.entity;

/**
 * One entry of the "my" page's function grid. Two items with the same image and name are equal, so
 * the page can find and remove an entry by building it again.
 */
public class FunctionItem {
    private final int imgResId;
    private final String name;

    public FunctionItem(int imgResId, String name) {
        this.imgResId = imgResId;
        this.name = name;
    }

    public int getImgResId() {
        return imgResId;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof FunctionItem)) return false;
        FunctionItem other = (FunctionItem) o;
        return imgResId == other.imgResId && name.equals(other.name);
    }

    @Override
    public int hashCode() {
        return 31 * imgResId + name.hashCode();
    }
}
