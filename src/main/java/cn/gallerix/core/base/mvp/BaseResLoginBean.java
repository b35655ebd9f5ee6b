/*
 * Login response fields; the tokens appear under both camelCase and underscore names, each kept as
 * a separate field.
 */
package cn.gallerix.core.base.mvp;

import java.io.Serializable;

public class BaseResLoginBean<T> implements Serializable {
    public String accessToken;
    public String refreshToken;
    public String license;
    public String tenantId;
    public String username;

    public String access_token;
    public String refresh_token;
    public String token_type;
    public String client_id;
    public String scope;
    public String id;
}
