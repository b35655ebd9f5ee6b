package cn.gallerix.core.utils;

/**
 * A marker that some screens implement; it declares no members.
 */
public interface HandlerUtils {
}
