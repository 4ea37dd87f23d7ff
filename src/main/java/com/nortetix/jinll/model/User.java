/*
 * The logged-in user's ID, display name and login name, all fixed at construction because there
 * are no setters.
 */
package com.nortetix.jinll.model;

/**
 * 当前登录用户
 */
public class User {
    private String userID;
    private String name;
    private String loginName;

    public User(String userID, String name, String loginName) {
        this.userID = userID;
        this.name = name;
        this.loginName = loginName;
    }

    public String getUserID() {
        return userID;
    }

    public String getName() {
        return name;
    }

    public String getLoginName() {
        return loginName;
    }
}
