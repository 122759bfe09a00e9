/*
 * Describes one option group for a product: a title with a list of DataBean values, plus Relation
 * records that tie one combination of options to its own id, price and stock count. ProductStyle
 * and DataBean do not implement Serializable but Relation does, which lets Product, itself
 * Serializable, keep a chosen Relation in its currentStyle field.
 */
package com.example.ksbk.mybaseproject.Bean.Market;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProductStyle {

    private String title;

    /**
     * data is not initialised, so getData returns null until parsing or setData fills it.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public String getTitle() {
        return title;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static class DataBean {
        private String id;
        private String value;
        private long prime;

        public String getId() {
            return id;
        }

        public long getPrime() {
            return prime;
        }

        public void setPrime(long prime) {
            this.prime = prime;
        }

        public String getValue() {
            return value;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    public static class Relation implements Serializable {
        /**
         * contrast, id and price bind by field name under default Gson naming, and only
         * goodsNumber is mapped from a different key, goods_number.
         */
        private List<String> contrast;
        @SerializedName("goods_number")
        private int goodsNumber;
        private String id;
        private float price;

        public List<String> getContrast() {
            return contrast;
        }

        public int getGoodsNumber() {
            return goodsNumber;
        }

        public String getId() {
            return id;
        }

        public float getPrice() {
            return price;
        }

        public void setContrast(List<String> contrast) {
            this.contrast = contrast;
        }

        public void setGoodsNumber(int goodsNumber) {
            this.goodsNumber = goodsNumber;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPrice(float price) {
            this.price = price;
        }

        /**
         * canChoosed returns true for every Relation whatever its goodsNumber, so a combination
         * with zero stock still reports that it can be chosen.
         */
        public boolean canChoosed() {
            return true;
        }
    }
}
