/*
 * Wraps a list of Adver items as a module of style 1, handing back the same list, unchanged, as
 * its module data.
 */
package com.example.ksbk.mybaseproject.Bean.ModularityBean;

import com.example.ksbk.mybaseproject.Bean.Main.Adver;

import java.util.List;

public class AdverModulBean extends ModularityBean {

    List<Adver> adver;

    public AdverModulBean(List<Adver> adver) {
        this.adver = adver;
    }

    @Override
    public Object getModulData() {
        return this.adver;
    }

    @Override
    public int getStyle() {
        return 1;
    }
}
