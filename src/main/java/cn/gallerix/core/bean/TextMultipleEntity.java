/*
 * A row model whose int type is meant to take one of the SINGLE_TEXT constants; the class itself
 * does not check this. Its constructors fill different subsets of title, second, third, content,
 * isTitle, isChoose, labelType and activity. Any field a constructor skips keeps null, false or 0.
 */
package cn.gallerix.core.bean;

import android.app.Activity;

public class TextMultipleEntity {

    public static final int SINGLE_TEXT = 1;
    public static final int SINGLE_TEXT_TITLE = 2;
    public static final int SINGLE_TEXT_THREE = 3;
    public static final int SINGLE_TEXT_FORTH = 4;
    /**
     * The values jump from 4 to 10. type is a plain int, and no constructor checks it against
     * these constants.
     */
    public static final int SINGLE_TEXT_LABEL = 10;

    public int type;
    public String title;
    public String second;
    public String third;
    public String content;
    public boolean isTitle = false;
    //是否选中
    public boolean isChoose = false;
    public int labelType;

    /**
     * Only the six-argument constructor that ends with an Activity sets this; every other
     * constructor leaves it null.
     */
    public Activity activity;

    public TextMultipleEntity(int type) {
        this.type = type;
    }

    public TextMultipleEntity(int type, String title, String content) {
        this.type = type;
        this.title = title;
        this.content = content;
    }

    /**
     * Arguments come in the order title, second, content, followed by isTitle and activity.
     */
    public TextMultipleEntity(int type, String title, String second, String content, boolean isTitle, Activity activity) {
        this.type = type;
        this.title = title;
        this.second = second;
        this.content = content;
        this.isTitle = isTitle;
        this.activity = activity;
    }

    /**
     * Takes second before content, the opposite of the constructor that ends with isChoose and
     * labelType.
     */
    public TextMultipleEntity(int type, String title, String second, String content, int labelType) {
        this.type = type;
        this.title = title;
        this.second = second;
        this.content = content;
        this.labelType = labelType;
    }

    public TextMultipleEntity(int type, String title, String second, String third, String content, boolean isTitle) {
        this.type = type;
        this.title = title;
        this.second = second;
        this.third = third;
        this.content = content;
        this.isTitle = isTitle;
    }

    /**
     * content comes before second here. For example, new TextMultipleEntity(1, "a", "b", "c",
     * true, 0) sets content to "b" and second to "c".
     */
    public TextMultipleEntity(int type, String title, String content, String second, boolean isChoose, int labelType) {
        this.type = type;
        this.title = title;
        this.second = second;
        this.content = content;
        this.isChoose = isChoose;
        this.labelType = labelType;
    }

    /**
     * Leaves second and third null.
     */
    public TextMultipleEntity(int type, String title, String content, boolean isChoose, int labelType) {
        this.type = type;
        this.title = title;
        this.content = content;
        this.isChoose = isChoose;
        this.labelType = labelType;
    }


}
