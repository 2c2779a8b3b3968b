// Stand-in for AppIntro's SliderPage, written from this project's calls to it.
package com.github.paolorotolo.appintro.model;

/** The content of one intro slide. */
public class SliderPage {

    private CharSequence title;
    private CharSequence description;
    private int imageDrawable;
    private int bgColor;

    public SliderPage() {
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public CharSequence getTitle() {
        return title;
    }

    public void setDescription(CharSequence description) {
        this.description = description;
    }

    public CharSequence getDescription() {
        return description;
    }

    public void setImageDrawable(int imageDrawable) {
        this.imageDrawable = imageDrawable;
    }

    public int getImageDrawable() {
        return imageDrawable;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public int getBgColor() {
        return bgColor;
    }
}
