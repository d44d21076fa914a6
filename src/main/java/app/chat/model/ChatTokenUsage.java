/*
 * Holds three token strings, three int limits and two long times, one set per weekly, monthly and
 * yearly plan, with a no-argument constructor and getter/setter pairs through which a mapper can
 * read and write each field. Implementing Serializable lets an instance travel as a Serializable
 * extra.
 */
package app.chat.model;

import java.io.Serializable;

/**
 * One purchase's token balance, an element of the Firestore list purchaseCol/purchaseDoc.allTokens:
 * the purchase token, the tokens left and the time the balance was last renewed, per plan.
 */
public final class ChatTokenUsage implements Serializable {
    /**
     * A fresh instance never has a null token string; the setters accept any value, null included.
     */
    private String weeklyToken = "";
    private String monthlyToken = "";
    private String yearlyToken = "";
    /**
     * Limits and times stay 0 until set, and nothing here checks their range or sign.
     */
    private int weeklyLimit;
    private int monthlyLimit;
    private int yearlyLimit;
    /**
     * Only the weekly and monthly plans have a time field; the yearly plan has a token and a limit
     * only.
     */
    private long weeklyTime;
    private long monthlyTime;

    public String getWeeklyToken() {
        return weeklyToken;
    }

    public void setWeeklyToken(String weeklyToken) {
        this.weeklyToken = weeklyToken;
    }

    public String getMonthlyToken() {
        return monthlyToken;
    }

    public void setMonthlyToken(String monthlyToken) {
        this.monthlyToken = monthlyToken;
    }

    public String getYearlyToken() {
        return yearlyToken;
    }

    public void setYearlyToken(String yearlyToken) {
        this.yearlyToken = yearlyToken;
    }

    public int getWeeklyLimit() {
        return weeklyLimit;
    }

    public void setWeeklyLimit(int weeklyLimit) {
        this.weeklyLimit = weeklyLimit;
    }

    public int getMonthlyLimit() {
        return monthlyLimit;
    }

    public void setMonthlyLimit(int monthlyLimit) {
        this.monthlyLimit = monthlyLimit;
    }

    public int getYearlyLimit() {
        return yearlyLimit;
    }

    public void setYearlyLimit(int yearlyLimit) {
        this.yearlyLimit = yearlyLimit;
    }

    public long getWeeklyTime() {
        return weeklyTime;
    }

    public void setWeeklyTime(long weeklyTime) {
        this.weeklyTime = weeklyTime;
    }

    public long getMonthlyTime() {
        return monthlyTime;
    }

    public void setMonthlyTime(long monthlyTime) {
        this.monthlyTime = monthlyTime;
    }
}
