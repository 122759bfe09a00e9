/*
 * A holder with getters only and private fields, so its two strings can be set only by reflection,
 * such as by a JSON mapper.
 */
package com.example.ksbk.mybaseproject.Bean.Agency;

/**
 * One purchasing agent of a region, from address/purchasing_list "agent_list".
 */
public class AgencyBean {
    private String agent_id;
    private String agent_name;

    public String getAgent_id() {
        return agent_id;
    }

    public String getAgent_name() {
        return agent_name;
    }
}
