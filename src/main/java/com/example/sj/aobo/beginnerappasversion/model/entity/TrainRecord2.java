/*
 * An immutable record of thirteen strings, annotated for Moshi adapter generation and filled
 * through its all-fields constructor. TrainRecordViewModel receives it inside a Resp2 reply. Every
 * getter returns its field unchanged. The only derived value is getSex, which reads one digit of
 * idNumber.
 */
package com.example.sj.aobo.beginnerappasversion.model.entity;

import com.squareup.moshi.JsonClass;

/**
 * 结业考核记录
 */
@JsonClass(generateAdapter = true)
public final class TrainRecord2 {
    private final String coachSignUrl;
    private final String applyDate;
    private final String schoolAdminSignUrl;
    private final String linkPhone;
    private final String linkAddress;
    private final String headPhotoBase64;
    private final String headPhotoUrl;
    private final String school;
    private final String idNumber;
    private final String schoolSignUrl;
    private final String auditorSignUrl;
    private final String realName;
    private final String driverType;

    /**
     * Stores each argument as given and checks nothing, so any field may be null.
     */
    public TrainRecord2(String coachSignUrl, String applyDate, String schoolAdminSignUrl, String linkPhone,
            String linkAddress, String headPhotoBase64, String headPhotoUrl, String school, String idNumber,
            String schoolSignUrl, String auditorSignUrl, String realName, String driverType) {
        this.coachSignUrl = coachSignUrl;
        this.applyDate = applyDate;
        this.schoolAdminSignUrl = schoolAdminSignUrl;
        this.linkPhone = linkPhone;
        this.linkAddress = linkAddress;
        this.headPhotoBase64 = headPhotoBase64;
        this.headPhotoUrl = headPhotoUrl;
        this.school = school;
        this.idNumber = idNumber;
        this.schoolSignUrl = schoolSignUrl;
        this.auditorSignUrl = auditorSignUrl;
        this.realName = realName;
        this.driverType = driverType;
    }

    public String getCoachSignUrl() { return coachSignUrl; }

    public String getApplyDate() { return applyDate; }

    public String getSchoolAdminSignUrl() { return schoolAdminSignUrl; }

    public String getLinkPhone() { return linkPhone; }

    public String getLinkAddress() { return linkAddress; }

    public String getHeadPhotoBase64() { return headPhotoBase64; }

    public String getHeadPhotoUrl() { return headPhotoUrl; }

    public String getSchool() { return school; }

    public String getIdNumber() { return idNumber; }

    public String getSchoolSignUrl() { return schoolSignUrl; }

    public String getAuditorSignUrl() { return auditorSignUrl; }

    public String getRealName() { return realName; }

    public String getDriverType() { return driverType; }

    /** 身份证号第17位为偶数是女，奇数是男，位数不足时为未知（同 TrainContract.sex） */
    public String getSex() {
        // An idNumber shorter than 17 characters, including an empty one, gives 未知. A null
        // idNumber throws a NullPointerException here.
        if (idNumber.length() < 17) {
            return "未知";
        }
        // Index 16 is the 17th character, and its char value minus '0' decides the result. For
        // example, '3' gives 3, which is odd, so 男, and '4' gives 女. A non-digit is judged the
        // same way, so 'X' gives 88 - 48 = 40, which is even, so 女.
        return (idNumber.charAt(16) - '0') % 2 == 0 ? "女" : "男";
    }
}
