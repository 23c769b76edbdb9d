/*
 * Holds one earning row's entry date and tds, kept as the strings read from the answer, for the
 * history adapter.
 */
package com.melmeno.modals;

public class EarningHistoryModel {
    private String entryDate, tds;

    public String getEntryDate() {
        return entryDate;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    public String getTds() {
        return tds;
    }

    public void setTds(String tds) {
        this.tds = tds;
    }
}
