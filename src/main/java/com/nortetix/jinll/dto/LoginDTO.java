/*
 * A login reply's success flag, user ID and name; there are no setters, so only reflection fills
 * the fields.
 */
package com.nortetix.jinll.dto;

/**
 * 登录返回结果；字段名与服务器 JSON 一致
 */
public class LoginDTO {
    private boolean Success;
    private String UserId;
    private String Name;

    public boolean isSuccess() {
        return Success;
    }

    public String getUserId() {
        return UserId;
    }

    public String getName() {
        return Name;
    }
}
