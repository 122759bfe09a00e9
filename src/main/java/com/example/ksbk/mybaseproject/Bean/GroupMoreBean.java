/*
 * A holder for one member row: two private strings with getters only, set by reflection such as by
 * a JSON mapper.
 */
package com.example.ksbk.mybaseproject.Bean;

/**
 * One member of a shipping group; headimgurl is a path on the shop server.
 */
public class GroupMoreBean {
    private String headimgurl;
    private String nickname;

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getNickname() {
        return nickname;
    }
}
