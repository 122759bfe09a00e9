package com.example.ksbk.mybaseproject.api;

import com.example.ksbk.mybaseproject.util.GsonUtil;
import com.example.ksbk.mybaseproject.util.paging.ListLoadCallback;
import com.gartarex.ksbk.baseprojectlib.LoadManager.LoadMoreAdapter;
import com.gartarex.ksbk.baseprojectlib.util.LogUtil;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
    /**
     * 解析Json，将数据解析成实体对象
     *
     * @param response 返回的Json字符串
     */
    public static <T> T fromJson2(String response, Class<T> T) {
        Gson gson = GsonUtil.createGson();
        return gson.fromJson(response, T);
    }
    public static <T> List<T> parseJsonList(String result, String list, Class<T> T) {
        List<T> fromJson = null;
        try {
            String cardJsonString = new JSONObject(result).getString(list);
            ListType type = new ListType(T);
            fromJson = GsonUtil.createGson().fromJson(cardJsonString,
                    type);
        } catch (JSONException e) {
            LogUtil.logException(e);
        }
        return fromJson;
    }
    public static <T>void loadPage(ListLoadCallback<T> listLoadCallback,String data,String list,int page,Class<T> T){
        try {
            JSONObject jsonObject=new JSONObject(data);
            String cardJsonString1 = jsonObject.getString(list);
            int lastNumber = jsonObject.getInt("last_number");
            ListType listType = new ListType(T);
            List<T> fromJson = GsonUtil
                    .createGson().fromJson(cardJsonString1, listType);
            if (page == listLoadCallback.getRefreshNumber()) {
                listLoadCallback.onDataLoaded(lastNumber, fromJson, true);
            } else {
                listLoadCallback.onDataLoaded(lastNumber, fromJson, false);
            }
            if(lastNumber<0){
                listLoadCallback.loadEnd();
            }
        }catch (JSONException e){
            LogUtil.logException(e);
        }
    }
    public static <T>void loadPageToManager(LoadMoreAdapter listLoadCallback, String data, String list, int page, Class<T> T){
        try {
            JSONObject jsonObject=new JSONObject(data);
            String cardJsonString1 = jsonObject.getString(list);
            int lastNumber = jsonObject.getInt("last_number");
            ListType listType = new ListType(T);
            List<T> fromJson = GsonUtil
                    .createGson().fromJson(cardJsonString1, listType);
            if (page == listLoadCallback.getPreloadDistance()) {
                listLoadCallback.refreshData(lastNumber,fromJson);
            } else {
                listLoadCallback.appendItems(lastNumber, fromJson);
            }
            if(lastNumber<0){
                listLoadCallback.loadFinish();
            }
        }catch (JSONException e){
            listLoadCallback.loadFailed();
            LogUtil.logException(e);
        }
    }
    public static <T> List<T> parseJsonArray(String result, Class<T> T) {
        ListType type = new ListType(T);
        List<T> fromJson = GsonUtil
                .createGson().fromJson(result, type);
        return fromJson;
    }
}
