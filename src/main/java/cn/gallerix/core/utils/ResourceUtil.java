/*
 * Resolves resource ids by name at run time through a Context stored by init, and picks label
 * background drawables from type codes. The name lookups call Resources.getIdentifier with that
 * Context's package name and return 0 until init has received a non-null Context, or when no
 * resource matches. The styleable lookups load the package's generated R$styleable class by
 * reflection and read a static field by name. The two label methods map string codes to fixed
 * drawables from this module's R class.
 */
package cn.gallerix.core.utils;

import android.content.Context;

import cn.gallerix.core.R;

import com.blankj.utilcode.util.StringUtils;

import java.lang.reflect.Field;

/**
 * @describe 资源工具类
 */
public class ResourceUtil {

    /**
     * Set only by init; a null argument keeps the previous value, so the field stays null until
     * the first non-null call.
     */
    private static Context sContext;

    public static void init(Context context) {
        if (context != null) {
            sContext = context;
        }
    }

    /**
     * Every getXxxId below follows this pattern: the second getIdentifier argument picks the
     * resource type ("anim" here), the stored package scopes the search, and a name with no match
     * returns 0.
     */
    public static int getAnimId(String animName) {
        return sContext == null ? 0 : sContext.getResources().getIdentifier(animName, "anim", sContext.getPackageName());
    }

    public static int getColorId(String colorName) {
        return sContext == null ? 0 : sContext.getResources().getIdentifier(colorName, "color", sContext.getPackageName());
    }

    public static int getDimenId(String dimenName) {
        return sContext == null ? 0 : sContext.getResources().getIdentifier(dimenName, "dimen", sContext.getPackageName());
    }

    public static int getDrawableId(String drawableName) {
        return sContext == null ? 0 : sContext.getResources().getIdentifier(drawableName, "drawable", sContext.getPackageName());
    }

    public static int getId(String idName) {
        return sContext == null ? 0 : sContext.getResources().getIdentifier(idName, "id", sContext.getPackageName());
    }

    public static int getLayoutId(String layoutName) {
        return sContext == null ? 0 : sContext.getResources().getIdentifier(layoutName, "layout", sContext.getPackageName());
    }

    public static int getMipmapId(String mipmapName) {
        return sContext == null ? 0 : sContext.getResources().getIdentifier(mipmapName, "mipmap", sContext.getPackageName());
    }

    public static int getStringId(String stringName) {
        return sContext == null ? 0 : sContext.getResources().getIdentifier(stringName, "string", sContext.getPackageName());
    }

    public static int getStyleId(String styleName) {
        return sContext == null ? 0 : sContext.getResources().getIdentifier(styleName, "style", sContext.getPackageName());
    }

    /**
     * Reads an int[] attribute set from <package>.R$styleable; a missing Context returns null, and
     * any Throwable, such as a missing class or field or a value that is not an int[], is caught
     * and also returns null.
     */
    public static final int[] getStyleableIntArray(String fieldName) {
        try {
            if (sContext == null) {
                return null;
            }
            // The class is found only if the Context's package name is the package of the
            // generated R class.
            Class<?> styleableClass = Class.forName(sContext.getPackageName() + ".R$styleable");
            Field field = styleableClass.getDeclaredField(fieldName);
            return (int[]) field.get(null);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Reads a styleable index field through an Integer cast; failures and a missing Context both
     * return 0, which is also a real index value, so the result alone cannot tell them apart.
     */
    public static final int getStyleableIntArrayIndex(String fieldName) {
        try {
            if (sContext == null) {
                return 0;
            }
            Class<?> styleableClass = Class.forName(sContext.getPackageName() + ".R$styleable");
            Field field = styleableClass.getDeclaredField(fieldName);
            return (Integer) field.get(null);
        } catch (Throwable e) {
            return 0;
        }
    }

    /**
     * 获取类型标签背景图
     */
    public static int getEntTypeDrawableId(String str) {
        // Starts at 0, so a non-empty code with no matching case returns 0 rather than a drawable;
        // only a code that StringUtils.isEmpty treats as empty gets the plain shape_label_item.
        int id = 0;
        if (!StringUtils.isEmpty(str)) {
            switch (str) {
                // Several codes share one background: "1", "104" and "109" all give
                // shape_label_item1, and the grouped cases below work the same way for items 2 and
                // 3.
                case "1":
                case "104":
                case "109":
                    id = R.drawable.shape_label_item1;
                    break;
                case "2":
                case "209":
                    id = R.drawable.shape_label_item2;
                    break;
                case "3":
                case "303":
                case "309":
                    id = R.drawable.shape_label_item3;
                    break;
                case "4":
                    id = R.drawable.shape_label_item4;
                    break;
                case "5":
                    id = R.drawable.shape_label_item5;
                    break;
                case "6":
                    id = R.drawable.shape_label_item6;
                    break;
                case "7":
                    id = R.drawable.shape_label_item7;
                    break;
                case "8":
                    id = R.drawable.shape_label_item8;
                    break;
                default:
                    break;
            }
        } else {
            id = R.drawable.shape_label_item;
        }
        return id;
    }

    /**
     * 获取记录查询类型标签
     */
    public static int getRecordTypeDrawableId(String str) {
        // Same scheme as getEntTypeDrawableId, but only "1" to "6" match; for example "7" returns
        // 0 here while it gives shape_label_item7 there.
        int id = 0;
        if (!StringUtils.isEmpty(str)) {
            switch (str) {
                case "1":
                    id = R.drawable.shape_label_item1;
                    break;
                case "2":
                    id = R.drawable.shape_label_item2;
                    break;
                case "3":
                    id = R.drawable.shape_label_item3;
                    break;
                case "4":
                    id = R.drawable.shape_label_item4;
                    break;
                case "5":
                    id = R.drawable.shape_label_item5;
                    break;
                case "6":
                    id = R.drawable.shape_label_item6;
                    break;
                default:
                    break;
            }
        } else {
            id = R.drawable.shape_label_item;
        }
        return id;
    }
}
