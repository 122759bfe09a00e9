/*
 * Adapts a region record to the tree widget by extending TreeData. Gson maps region_id, pid and
 * region_name onto id, parent and value. The three overrides pass those fields to the tree as node
 * id, parent id and title.
 */
package com.example.ksbk.mybaseproject.Bean;

import com.example.ksbk.mybaseproject.UI.tree.TreeData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MuliRegion extends TreeData {
    @SerializedName("region_id")
    String id;
    @SerializedName("pid")
    String parent;
    @SerializedName("region_name")
    String value;
    /**
     * Has no annotation, so only a key literally named "muliRegions" fills it. Otherwise it stays
     * null until setMuliRegions is called.
     */
    List<MuliRegion> muliRegions;

    public MuliRegion() {
    }

    /**
     * Builds a node by hand; the child list is left null.
     */
    public MuliRegion(String id, String parent, String value) {
        this.id = id;
        this.parent = parent;
        this.value = value;
    }

    public List<MuliRegion> getMuliRegions() {
        return muliRegions;
    }

    @Override
    public String getNodeId() {
        return id;
    }

    @Override
    public String getNodePId() {
        return parent;
    }

    @Override
    public String getNodeTitle() {
        return value;
    }

    public void setMuliRegions(List<MuliRegion> muliRegions) {
        this.muliRegions = muliRegions;
    }
}
