/*
 * Read-only pair of token type and access token; with no setters, its fields are filled by
 * deserialization rather than by code here.
 */
package ru.bs.bsgo.user.retrofit;

import java.io.Serializable;

/**
 * The token that the auth, login and register replies hold; RetrofitHelper sends it on each call.
 */
public class Token implements Serializable {

    private String token_type;
    private String access_token;

    public String getToken_type() {
        return token_type;
    }

    public String getAccess_token() {
        return access_token;
    }
}
