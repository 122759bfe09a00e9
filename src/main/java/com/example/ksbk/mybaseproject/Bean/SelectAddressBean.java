/*
 * Flat, Serializable form of one region, with the same three keys that MuliRegion maps: pid,
 * region_id and region_name. It has no child list.
 */
package com.example.ksbk.mybaseproject.Bean;

import java.io.Serializable;

public class SelectAddressBean implements Serializable {
    /**
     * Parent region id, kept as a string.
     */
    private String pid;
    private String region_id;
    private String region_name;

    public String getPid() {
        return pid;
    }

    public String getRegion_id() {
        return region_id;
    }

    public String getRegion_name() {
        return region_name;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setRegion_id(String region_id) {
        this.region_id = region_id;
    }

    public void setRegion_name(String region_name) {
        this.region_name = region_name;
    }
}
