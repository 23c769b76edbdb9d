/*
 * One holder serves two list answers. The team summary sets only level and user count; a level's
 * member list sets only name, email, mobile and referral amount. The fields a list does not set
 * stay null.
 */
package com.melmeno.modals;

/**
 * A team row: a level with its user count, or one member of a level.
 */
public class UserTeamModel {
    private String level, noOfuser, name, email, mobile, referralAmount;

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getNoOfuser() {
        return noOfuser;
    }

    public void setNoOfuser(String noOfuser) {
        this.noOfuser = noOfuser;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getReferralAmount() {
        return referralAmount;
    }

    public void setReferralAmount(String referralAmount) {
        this.referralAmount = referralAmount;
    }
}
