package com.lantetix.milap.model;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

/**
 * One item of the home menu: a string and a drawable resource, and whether it is drawn big.
 */
public class HomeMenuModel {

    @StringRes
    private int name;

    @DrawableRes
    private int image;

    private boolean big;

    @StringRes
    public int getName() {
        return name;
    }

    public void setName(@StringRes int name) {
        this.name = name;
    }

    @DrawableRes
    public int getImage() {
        return image;
    }

    public void setImage(@DrawableRes int image) {
        this.image = image;
    }

    public boolean isBig() {
        return big;
    }

    public void setBig(boolean big) {
        this.big = big;
    }
}
