/*
 * Holds sign-in data read from JSON: total and continuation counts and the raw sign_days records,
 * whose timestamps init turns into yyyy-MM-dd strings in signList. init has to run before
 * getSignList, which otherwise returns null unless setSignList was called.
 */
package com.example.ksbk.mybaseproject.Bean.Setting;

import com.gartarex.ksbk.baseprojectlib.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class SignIn {

    private int total;
    private int continuation;
    private List<SignDaysBean> sign_days;
    private List<String> signList;


    public int getContinuation() {
        return continuation;
    }


    //时间戳转化为年月日
    public void init() {
        // A new list is made on each call, so calling init again rebuilds rather than appends; a
        // null sign_days or a non-numeric sign_time makes this throw.
        signList = new ArrayList<>();
        for (SignDaysBean bean : sign_days) {
            signList.add(TimeUtil.format(Long.parseLong(bean.getSign_time()), "yyyy-MM-dd"));
        }
    }

    public List<String> getSignList() {
        return signList;
    }

    public int getTotal() {
        return total;
    }


    public void setContinuation(int continuation) {
        this.continuation = continuation;
    }

    public void setSignList(List<String> signList) {
        this.signList = signList;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class SignDaysBean {

        private String sign_time;

        public String getSign_time() {
            return sign_time;
        }

        public void setSign_time(String sign_time) {
            this.sign_time = sign_time;
        }
    }
}
