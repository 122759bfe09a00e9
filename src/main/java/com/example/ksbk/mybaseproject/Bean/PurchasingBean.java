/*
 * Holds a purchasing agent's id, name, avatar and chat id under their raw key names. Seller reads
 * these same four keys into id, name, thumb and rongCloudId and adds stats on top.
 */
package com.example.ksbk.mybaseproject.Bean;

public class PurchasingBean {
    private String headimg;
    private String purchasing_id;
    private String purchasing_name;
    /**
     * The agent's chat id as text, the value Seller exposes as getRongCloudId.
     */
    private String rcloud_id;

    public String getHeadimg() {
        return headimg;
    }

    public String getPurchasing_id() {
        return purchasing_id;
    }

    public String getPurchasing_name() {
        return purchasing_name;
    }

    public String getRcloud_id() {
        return rcloud_id;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public void setPurchasing_id(String purchasing_id) {
        this.purchasing_id = purchasing_id;
    }

    public void setPurchasing_name(String purchasing_name) {
        this.purchasing_name = purchasing_name;
    }

    public void setRcloud_id(String rcloud_id) {
        this.rcloud_id = rcloud_id;
    }
}
