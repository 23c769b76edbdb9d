/*
 * Holds one job's fields, all as strings. Job lists fill it with setters and read it back with
 * getters. Being Serializable lets a whole instance travel in an intent extra, so every field it
 * gains must be serializable too.
 */
package com.melmeno.modals;

import java.io.Serializable;

/**
 * One job as the job lists read it from the server; it travels to JobDetailsActivity as an extra.
 */
public class JobsModal implements Serializable {
    /**
     * All fields are Strings, which keeps the class serializable. A field of a non-serializable
     * type would make putting a job into an intent fail at run time.
     */
    private String amount_Credit, package_id, package_Name, work_url, webUrl, appDesc, appSdesc;
    private String appDesc_hindi, appSdesc_hindi, webUrl_hindi, pause, workStatus, clickBLabel, icon;

    /**
     * A new instance has every field null, so each getter returns null until its setter has run.
     */
    public String getAmount_Credit() {
        return amount_Credit;
    }

    public void setAmount_Credit(String amount_Credit) {
        this.amount_Credit = amount_Credit;
    }

    public String getPackage_id() {
        return package_id;
    }

    public void setPackage_id(String package_id) {
        this.package_id = package_id;
    }

    public String getPackage_Name() {
        return package_Name;
    }

    public void setPackage_Name(String package_Name) {
        this.package_Name = package_Name;
    }

    public String getWork_url() {
        return work_url;
    }

    public void setWork_url(String work_url) {
        this.work_url = work_url;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public String getAppDesc() {
        return appDesc;
    }

    public void setAppDesc(String appDesc) {
        this.appDesc = appDesc;
    }

    public String getAppSdesc() {
        return appSdesc;
    }

    public void setAppSdesc(String appSdesc) {
        this.appSdesc = appSdesc;
    }

    public void setAppDesc_hindi(String appDesc_hindi) {
        this.appDesc_hindi = appDesc_hindi;
    }

    public void setAppSdesc_hindi(String appSdesc_hindi) {
        this.appSdesc_hindi = appSdesc_hindi;
    }

    public void setWebUrl_hindi(String webUrl_hindi) {
        this.webUrl_hindi = webUrl_hindi;
    }

    public void setPause(String pause) {
        this.pause = pause;
    }

    public void setWorkStatus(String workStatus) {
        this.workStatus = workStatus;
    }

    public String getClickBLabel() {
        return clickBLabel;
    }

    public void setClickBLabel(String clickBLabel) {
        this.clickBLabel = clickBLabel;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
