package cn.gallerix.core.base.mvp;

import java.io.Serializable;

/**
 * Request body for calls that send no fields of their own; it is written as an empty JSON object.
 */
public class BaseRequest implements Serializable {
}
