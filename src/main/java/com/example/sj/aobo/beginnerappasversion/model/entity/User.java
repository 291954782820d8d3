/*
 * An immutable account record of twelve strings, annotated for Moshi adapter generation. Because
 * it is Serializable, it can be put into Intents and Bundles. The view models shown send token
 * with their requests, sfzmhm as the idNumber of the uploaded training table, and userType, with
 * its letters stripped, as a path part.
 */
package com.example.sj.aobo.beginnerappasversion.model.entity;

import com.squareup.moshi.JsonClass;

import java.io.Serializable;

/**
 * 用户信息
 */
@JsonClass(generateAdapter = true)
public final class User implements Serializable {
    private final String city;
    private final String createDate;
    private final String lxdh;
    private final String school;
    private final String sfzmhm;
    private final String teachdept;
    private final String token;
    private final String userId;
    /**
     * getType below returns this same value.
     */
    private final String userType;
    private final String username;
    private final String zjcx;
    private final String isNew;

    /**
     * Stores every argument as given, with no checks, so any field may be null.
     */
    public User(String city, String createDate, String lxdh, String school, String sfzmhm, String teachdept,
            String token, String userId, String userType, String username, String zjcx, String isNew) {
        this.city = city;
        this.createDate = createDate;
        this.lxdh = lxdh;
        this.school = school;
        this.sfzmhm = sfzmhm;
        this.teachdept = teachdept;
        this.token = token;
        this.userId = userId;
        this.userType = userType;
        this.username = username;
        this.zjcx = zjcx;
        this.isNew = isNew;
    }

    public String getCity() { return city; }

    public String getCreateDate() { return createDate; }

    public String getLxdh() { return lxdh; }

    public String getSchool() { return school; }

    public String getSfzmhm() { return sfzmhm; }

    public String getTeachdept() { return teachdept; }

    public String getToken() { return token; }

    public String getUserId() { return userId; }

    public String getUserType() { return userType; }

    public String getUsername() { return username; }

    public String getZjcx() { return zjcx; }

    /**
     * Returns the stored string as it is, not a boolean.
     */
    public String isNew() { return isNew; }

    /** 用户类型，界面显示用 */
    public String getType() { return userType; }
}
