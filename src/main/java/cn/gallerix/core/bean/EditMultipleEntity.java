/*
 * Holds one row of a configurable form, where the int `type` field names the row kind and is
 * matched against the constants declared here. The many constructors each fill a different subset
 * of the public fields, and anything they skip keeps its field default. A choice row carries its
 * options as `RadioChooseEntity` items in `radioList`, and an image row carries its slots as
 * `ChildEntity` items in `data`. All fields are public and mutable, so code that holds an instance
 * can read it and change it directly.
 */
package cn.gallerix.core.bean;

import android.app.Activity;

import java.util.List;

public class EditMultipleEntity {
    /**
     * Every constant here has a distinct value, grouped in bands: 90–92, 100–101, 200–203, 300,
     * 400–401, 500–501, 600, 700, 800–805, 900, 1000–1002 and 2000–2003. A new code must not reuse
     * any of them, or two row kinds could no longer be told apart by `type`.
     */
    public static final int SINGLE_TEXT_EDIT = 100;//单行输入
    public static final int SINGLE_TEXT_MULTILINE_EDIT = 101;//多行输入

    public static final int SINGLE_TEXT_SHOW = 90;
    public static final int SINGLE_TEXT_SHOW_SELF = 91;
    public static final int SINGLE_TEXT_SHOW_CHOOSE = 92;

    public static final int SINGLE_TEXT_TITLE = 200;
    public static final int SINGLE_TEXT_TITLE_SHOW = 201;
    public static final int SINGLE_TEXT_TITLE_CENTER_SHOW = 202;
    public static final int SINGLE_TEXT_TITLE_SS = 203;

    public static final int SINGLE_TEXT_MULTILINE_SHOW = 1000;
    public static final int SINGLE_TEXT_MULTILINE_SHOW_CHECK = 1001;
    public static final int SINGLE_TEXT_MULTILINE_SHOW_SPECIAL = 1002;

    public static final int SINGLE_IMAGE_UPLOAD = 400;
    public static final int SINGLE_IMAGE_UPLOAD_SINGLE = 401;

    public static final int SINGLE_TEXT_TIME = 300;
    public static final int CHOOSE_SINGLE_ITEM = 500;
    public static final int CHOOSE_SINGLE_RIGHT_ITEM = 501;
    public static final int CHOOSE_MULTIPLE_ITEM = 600;
    public static final int SWITCH_ITEM = 700;

    public static final int GROUP_RADIO_ITEM = 800;
    public static final int GROUP_RADIO_TITLE_ITEM = 801;
    public static final int GROUP_RADIO_ITEM_LIST = 802;
    public static final int GROUP_RADIO_RISK_ITEM = 803;
    public static final int GROUP_RADIO_ITEM_LONG = 804;
    public static final int GROUP_RADIO_ITEM_LIST_HOR = 805;

    public static final int CHECK_BOX_ITEM = 900;

    public static final int FILE_UPLOAD_ITEM = 2000;
    public static final int FILE_BUTTON = 2001;
    public static final int FILE_LOOK_BUTTON = 2002;
    public static final int FILE_BUTTON_FULL = 2003;

    /**
     * One option of a choice row. Each longer constructor sets the same fields as the shorter one
     * plus one more, so fields past the given arguments stay null. Numeric-looking values such as
     * score and isDefault are kept as Strings.
     */
    public static class RadioChooseEntity{
        public String value;
        public String key;
        public String score;
        public String label;
        public String isDefault;
        public String answer;
        public boolean choose = false;//每个选项是否被选择过
        public boolean clickable = false;//每个选项是否可被点击
        /**
         * This is an int that stays 0 unless the seven-argument constructor sets it. It is
         * separate from the outer String field of the same name, which defaults to "1".
         */
        public int choosePosition;//每个选项是第几个

        public RadioChooseEntity(String value, String key, String score, String label) {
            this.value = value;
            this.key = key;
            this.score = score;
            this.label = label;
        }


        public RadioChooseEntity(String value, String key, String score, String label,String answer) {
            this.value = value;
            this.key = key;
            this.score = score;
            this.label = label;
            this.answer = answer;
        }

        public RadioChooseEntity(String value, String key, String score, String label,String answer, String isDefault) {
            this.value = value;
            this.key = key;
            this.score = score;
            this.label = label;
            this.answer = answer;
            this.isDefault = isDefault;
        }

        public RadioChooseEntity(String value, String key, String score, String label,String answer, String isDefault, int choosePosition) {
            this.value = value;
            this.key = key;
            this.score = score;
            this.label = label;
            this.answer = answer;
            this.isDefault = isDefault;
            this.choosePosition = choosePosition;
        }
    }

    /**
     * One image slot in an upload row. Both constructors overwrite the isEmpty default of true
     * with their argument. No constructor sets localUrl or position, so callers must assign them
     * directly.
     */
    public static class ChildEntity{
        public boolean isEmpty = true;//选项卡是否为空
        public boolean success = false;//是否该选项卡内图片已上传成功
        public String uploadUrl;//上传成功后的服务器下载图片的url
        public String localUrl;//本地路径
        public String position;//位置

        public ChildEntity(boolean isEmpty) {
            this.isEmpty = isEmpty;
        }

        /**
         * Records a slot with a server url and a success flag. localUrl stays null here, so code
         * that prefers a local path must handle null.
         */
        public ChildEntity(boolean isEmpty, String uploadUrl, boolean success) {
            this.isEmpty = isEmpty;
            this.uploadUrl = uploadUrl;
            this.success = success;
        }
    }

    /**
     * Every constructor sets type. Whatever a constructor does not take keeps its default:
     * choosePosition "1", isCanClick, isCopy and isDefault true, other booleans false, ints 0 and
     * references null. The parameter named k is always stored in title.
     */
    public EditMultipleEntity(int type, String k) {
        this.type = type;
        this.title = k;
    }

    public EditMultipleEntity(int type, String k, boolean isChoose) {
        this.type = type;
        this.title = k;
        this.isChoose = isChoose;
    }

    /**
     * position and length are ints, so any constructor that does not take them leaves both at 0.
     */
    public EditMultipleEntity(int type, String k, int position, int length, String page,
                              boolean isShowNo, Activity activity) {
        this.type = type;
        this.title = k;
        this.position = position;
        this.length = length;
        this.page = page;
        this.isShowNo = isShowNo;
        this.activity = activity;
    }

    /**
     * The content argument is stored in title, not in content, and content stays null. The next
     * two overloads do the same.
     */
    public EditMultipleEntity(int type, String content, List<ChildEntity> data, boolean isEdit,
                              Activity activity) {
        this.type = type;
        this.title = content;
        this.isEdit = isEdit;
        this.data = data;
        this.activity = activity;
    }

    public EditMultipleEntity(int type, String content, List<ChildEntity> data, boolean isEdit,
                              Activity activity,String page) {
        this.type = type;
        this.title = content;
        this.isEdit = isEdit;
        this.data = data;
        this.activity = activity;
        this.page = page;
    }

    public EditMultipleEntity(int type, String content, List<ChildEntity> data, boolean isEdit,
                              Activity activity,String page,boolean isCanClick) {
        this.type = type;
        this.title = content;
        this.isEdit = isEdit;
        this.data = data;
        this.activity = activity;
        this.page = page;
        this.isCanClick = isCanClick;
    }

    public EditMultipleEntity(int type, String k, String content, String imgUrl, boolean isEdit,
                              boolean isMust, String page, Activity activity) {
        this.type = type;
        this.title = k;
        this.content = content;
        this.imgUrl = imgUrl;
        this.isEdit = isEdit;
        this.isMust = isMust;
        this.page = page;
        this.activity = activity;
    }

    public EditMultipleEntity(int type, String k, String v, boolean isMust, String page, Activity activity) {
        this.type = type;
        this.title = k;
        this.content = v;
        this.isMust = isMust;
        this.page = page;
        this.activity = activity;
    }

    /**
     * Overloads are picked by argument types, so the position of a boolean changes the mapping.
     * (type, "A", "B", true, "p") lands here with content "B" and isMust true. (type, "A", true,
     * false, "p") goes to the (type, content, isChoose, isMust, page) overload instead, with
     * isChoose true and content null.
     */
    public EditMultipleEntity(int type, String k, String v, boolean isMust, String page) {
        this.type = type;
        this.title = k;
        this.content = v;
        this.isMust = isMust;
        this.page = page;
    }

    public EditMultipleEntity(int type,String k, String v, boolean isMust) {
        this.type = type;
        this.title = k;
        this.content = v;
        this.isMust = isMust;
    }

    /**
     * The trailing content argument is stored in hint, and the content field stays null.
     */
    public EditMultipleEntity(int type, String k, boolean isChoose, boolean isShowNo, String page,
                              String content) {
        this.type = type;
        this.title = k;
        this.isChoose = isChoose;
        this.isShowNo = isShowNo;
        this.page = page;
        this.hint = content;
    }

    public EditMultipleEntity(int type, String k, String v,boolean isMust,boolean isCanClick) {
        this.type = type;
        this.title = k;
        this.content = v;
        this.isMust = isMust;
        this.isCanClick = isCanClick;
    }

    /**
     * The content argument replaces the default choosePosition of "1", so the row's selected
     * position comes from that string.
     */
    public EditMultipleEntity(int type, String k, List<RadioChooseEntity>  radioList, String content,
                              String page, Activity activity) {
        this.type = type;
        this.title = k;
        this.radioList = radioList;
        this.choosePosition = content;
        this.page = page;
        this.activity = activity;
    }

    public EditMultipleEntity(int type, String k, List<RadioChooseEntity>  radioList, String content,
                              String page, Activity activity, boolean isCanClick) {
        this.type = type;
        this.title = k;
        this.radioList = radioList;
        this.choosePosition = content;
        this.page = page;
        this.activity = activity;
        this.isCanClick = isCanClick;
    }

    /**
     * Arguments are shifted relative to their names: v goes to content, content goes to id and
     * result goes to result. The overload that also ends in isDefault takes id explicitly with
     * matching names.
     */
    public EditMultipleEntity(int type, String k,String v,String result, String content, boolean isMust,
                              List<RadioChooseEntity>  radioList,List<ChildEntity> data,
                              String page,Activity activity,String choosePosition,boolean isEdit) {
        this.type = type;
        this.title = k;
        this.content = v;
        this.id = content;
        this.result = result;
        this.isMust = isMust;
        this.radioList = radioList;
        this.data = data;
        this.page = page;
        this.activity = activity;
        this.choosePosition = choosePosition;
        this.isEdit = isEdit;
    }

    public EditMultipleEntity(int type, String k, String content, boolean isMust,
                              String page,int length) {
        this.type = type;
        this.title = k;
        this.content = content;
        this.isMust = isMust;
        this.page = page;
        this.length = length;
    }

    public EditMultipleEntity(int type, String k, String v, boolean isMust, String page,boolean isCopy) {
        this.type = type;
        this.title = k;
        this.content = v;
        this.isMust = isMust;
        this.page = page;
        this.isCopy = isCopy;
    }

    public EditMultipleEntity(int type, String k, String v, String choosePosition,boolean isMust) {
        this.type = type;
        this.title = k;
        this.content = v;
        this.choosePosition = choosePosition;
        this.isMust = isMust;
    }

    public EditMultipleEntity(int type, String content, boolean isChoose, boolean isMust, String page) {
        this.type = type;
        this.title = content;
        this.isMust = isMust;
        this.isChoose = isChoose;
        this.page = page;
    }

    public EditMultipleEntity(int type, String k, String content, String result, String id, boolean isMust,
                              List<RadioChooseEntity>  radioList, List<ChildEntity> data,
                              String page, Activity activity, String
                                      choosePosition, boolean isEdit, boolean isDefault) {
        this.type = type;
        this.title = k;
        this.content = content;
        this.id = id;
        this.result = result;
        this.isMust = isMust;
        this.radioList = radioList;
        this.data = data;
        this.page = page;
        this.activity = activity;
        this.choosePosition = choosePosition;
        this.isEdit = isEdit;
        this.isDefault = isDefault;
    }

    /**
     * Sets everything the previous overload does, plus position and radioListSelf. radioList and
     * radioListSelf are stored as separate references, so they may point to two different lists or
     * to the same one.
     */
    public EditMultipleEntity(int type, String k, String content, String result, String id, boolean isMust,
                              List<RadioChooseEntity>  radioList, List<ChildEntity> data,
                              String page, Activity activity, String choosePosition, boolean isEdit,
                              boolean isDefault, int position, List<RadioChooseEntity> radioListSelf) {
        this.type = type;
        this.title = k;
        this.content = content;
        this.id = id;
        this.result = result;
        this.isMust = isMust;
        this.radioList = radioList;
        this.data = data;
        this.page = page;
        this.activity = activity;
        this.choosePosition = choosePosition;
        this.isEdit = isEdit;
        this.isDefault = isDefault;
        this.position = position;
        this.radioListSelf = radioListSelf;
    }

    public EditMultipleEntity(int type, String content, boolean isMust, String page, boolean isEdit) {
        this.type = type;
        this.title = content;
        this.isMust = isMust;
        this.page = page;
        this.isEdit = isEdit;
    }

    public EditMultipleEntity(int type, String content, boolean isMust, String page) {
        this.type = type;
        this.title = content;
        this.isMust = isMust;
        this.page = page;
    }

    public EditMultipleEntity(int type, String content, boolean isMust,
                              String page, Activity activity) {
        this.type = type;
        this.title = content;
        this.isMust = isMust;
        this.page = page;
        this.activity = activity;
    }

    public EditMultipleEntity(int type, String content, boolean isMust,
                              String page,Activity activity, boolean isEdit) {
        this.type = type;
        this.title = content;
        this.isMust = isMust;
        this.page = page;
        this.activity = activity;
        this.isEdit = isEdit;
    }

    public EditMultipleEntity(int type, String k, String content, boolean isMust,
                              String page,Activity activity, boolean isChoose) {
        this.type = type;
        this.title = k;
        this.content = content;
        this.isMust = isMust;
        this.page = page;
        this.activity = activity;
        this.isChoose = isChoose;
    }

    public EditMultipleEntity(int type, String k, String content, boolean isMust,
                              String page,Activity activity, boolean isChoose,boolean isCanClick) {
        this.type = type;
        this.title = k;
        this.content = content;
        this.isMust = isMust;
        this.page = page;
        this.activity = activity;
        this.isChoose = isChoose;
        this.isCanClick = isCanClick;
    }

    /**
     * This is the only constructor that takes id as its first argument and the only one that sets
     * isSignName. It also fills hint, imgUrl and content together.
     */
    public EditMultipleEntity(String id,int type, String k, String content,String hint, String imgUrl,
                              boolean isEdit,boolean isMust,  String page,Activity activity,
                              boolean isSignName) {
        this.type = type;
        this.title = k;
        this.content = content;
        this.id = id;
        this.hint = hint;
        this.imgUrl = imgUrl;
        this.isEdit = isEdit;
        this.isMust = isMust;
        this.page = page;
        this.activity = activity;
        this.isSignName = isSignName;
    }

    /**
     * items holds CommonMenu entries, and content stays null unless the next overload is used.
     */
    public EditMultipleEntity(int type, String k, boolean isMust, String page, List<CommonMenu> items,
                              Activity activity) {
        this.type = type;
        this.title = k;
        this.isMust = isMust;
        this.page = page;
        this.items = items;
        this.activity = activity;
    }

    public EditMultipleEntity(int type, String k, boolean isMust, String page, List<CommonMenu> items,
                              String content, Activity activity) {
        this.type = type;
        this.title = k;
        this.isMust = isMust;
        this.page = page;
        this.items = items;
        this.content = content;
        this.activity = activity;
    }

    /**
     * Leaves type at 0, which matches none of the declared codes. The caller must assign type
     * before the row is used.
     */
    public EditMultipleEntity() {
    }

    public int type;

    public String title;

    public String hint;

    public String content;

    /**
     * Stored as a String. Constructors that take a choice position, or a radio list with a content
     * string, overwrite it, and all others leave "1".
     */
    public String choosePosition = "1";

    /**
     * No constructor sets isVisibility, isTitle or isDayControl. They change only by direct
     * assignment.
     */
    public boolean isVisibility = false;

    public List<RadioChooseEntity> radioList;

    public List<RadioChooseEntity> radioListSelf;

    public List<ChildEntity> data;

    public int length;

    public int position;

    public boolean isMust = false;

    public boolean isSignName = false;

    public boolean isEdit = false;

    public boolean isTitle = false;

    public boolean isChoose = false;

    /**
     * Defaults to true, so rows are clickable unless a constructor with an isCanClick argument
     * passes false.
     */
    public boolean isCanClick = true;//是否可点击

    public boolean isCopy = true;//是可复制

    /**
     * Stays true unless one of the two long constructors ending in isDefault passes false.
     */
    public boolean isDefault = true;

    public boolean isShowNo = false;

    public boolean isDayControl = false;//输入日期时是否需要控制

    public String page;

    public String imgUrl;

    /**
     * A stored Activity reference keeps that Activity reachable for as long as this entity is
     * reachable.
     */
    public Activity activity;

    public List<CommonMenu> items;

    /**
     * Only the constructors that take an explicit id, the shifted content argument or the leading
     * id parameter set this. result is set only by the three long radio-list constructors.
     */
    public String id;

    public String result;

}
