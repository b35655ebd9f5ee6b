package cn.gallerix.core.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Turns a query bean into the filter map a request sends.
 */
public class BeanUtils {

    /**
     * Field name to value for every field of the bean (its superclasses' included) that holds a
     * value; null fields and empty strings are left out, so an unset filter is not sent. Static
     * fields are skipped. A null bean gives an empty map.
     */
    public static Map<String, Object> checkFieldValueNullBack(Object bean) {
        Map<String, Object> map = new LinkedHashMap<>();
        if (bean == null) {
            return map;
        }
        for (Class<?> c = bean.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()
                        || map.containsKey(field.getName())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    Object value = field.get(bean);
                    if (value == null || (value instanceof String && ((String) value).isEmpty())) {
                        continue;
                    }
                    map.put(field.getName(), value);
                } catch (IllegalAccessException | RuntimeException e) {
                    // a field that cannot be read is not sent
                }
            }
        }
        return map;
    }
}
