/*
 * Models the personal-centre response as a status number plus a nested user record. Gson fills
 * both levels, and the nested class renames only the avatar key.
 */
package com.example.ksbk.mybaseproject.Bean.Account;

import com.google.gson.annotations.SerializedName;

public class PersonCenterBean {

    /**
     * An int, so a missing key leaves 0.
     */
    private int msg;
    private UserBean user;

    public int getMsg() {
        return msg;
    }

    public UserBean getUser() {
        return user;
    }

    public void setMsg(int msg) {
        this.msg = msg;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * Static nested class, so Gson can build it without an outer PersonCenterBean instance.
     */
    public static class UserBean {
        /**
         * Reads the server key "headimgurl"; the field and its accessors keep the spelling avator.
         */
        @SerializedName("headimgurl")
        private String avator;
        private String notice;
        private String nickname;
        /**
         * Balance and integral arrive as strings; callers must parse them before doing any
         * arithmetic.
         */
        private String balance;
        private String account;
        private String integral;

        public String getAccount() {
            return account;
        }

        public String getAvator() {
            return avator;
        }

        public String getBalance() {
            return balance;
        }

        public String getIntegral() {
            return integral;
        }

        public String getNickname() {
            return nickname;
        }

        public String getNotice() {
            return notice;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public void setAvator(String avator) {
            this.avator = avator;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }
    }
}
