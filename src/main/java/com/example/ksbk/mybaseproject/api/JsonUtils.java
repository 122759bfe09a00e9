/*
 * Turns response strings into typed objects and lists with a Gson instance from GsonUtil, using
 * ListType to describe ArrayList<T> for list targets. The paging helpers read a list stored under
 * a caller-chosen key together with last_number. They then replace or append items on a
 * ListLoadCallback or LoadMoreAdapter, and signal the end of the data when last_number is
 * negative.
 */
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
    public static <T> T fromJson(String response, Class<T> classOfT) {
        Gson gson = GsonUtil.createGson();
        return gson.fromJson(response, classOfT);
    }
    /**
     * Returns null when result is not a JSON object or lacks listKey; the error is only logged.
     */
    public static <T> List<T> parseJsonList(String result, String listKey, Class<T> classOfT) {
        List<T> items = null;
        try {
            String listJson = new JSONObject(result).getString(listKey);
            ListType type = new ListType(classOfT);
            items = GsonUtil.createGson().fromJson(listJson,
                    type);
        } catch (JSONException e) {
            LogUtil.logException(e);
        }
        return items;
    }
    public static <T>void loadPage(ListLoadCallback<T> listLoadCallback,String data,String listKey,int page,Class<T> classOfT){
        try {
            JSONObject jsonObject=new JSONObject(data);
            String listJson = jsonObject.getString(listKey);
            int lastNumber = jsonObject.getInt("last_number");
            ListType listType = new ListType(classOfT);
            List<T> items = GsonUtil
                    .createGson().fromJson(listJson, listType);
            // Example: with a refresh number of 1, page 1 calls onDataLoaded(lastNumber, items,
            // true) and page 2 makes the same call with false.
            if (page == listLoadCallback.getRefreshNumber()) {
                listLoadCallback.onDataLoaded(lastNumber, items, true);
            } else {
                listLoadCallback.onDataLoaded(lastNumber, items, false);
            }
            // A negative last_number marks the final page; loadEnd is called after that page's
            // items have been delivered.
            if(lastNumber<0){
                listLoadCallback.loadEnd();
            }
        }catch (JSONException e){
            // On a parse error the callback gets no call at all, unlike loadPageToManager, which
            // reports loadFailed.
            LogUtil.logException(e);
        }
    }
    public static <T>void loadPageToManager(LoadMoreAdapter adapter, String data, String listKey, int page, Class<T> classOfT){
        try {
            JSONObject jsonObject=new JSONObject(data);
            String listJson = jsonObject.getString(listKey);
            int lastNumber = jsonObject.getInt("last_number");
            ListType listType = new ListType(classOfT);
            List<T> items = GsonUtil
                    .createGson().fromJson(listJson, listType);
            // The adapter's first page replaces its data; any other page is appended.
            if (page == adapter.getFirstPage()) {
                adapter.refreshData(lastNumber,items);
            } else {
                adapter.appendItems(lastNumber, items);
            }
            if(lastNumber<0){
                adapter.loadFinish();
            }
        }catch (JSONException e){
            adapter.loadFailed();
            LogUtil.logException(e);
        }
    }
    /**
     * Expects result to be a top-level JSON array, not an object.
     */
    public static <T> List<T> parseJsonArray(String result, Class<T> classOfT) {
        ListType type = new ListType(classOfT);
        return GsonUtil
                .createGson().fromJson(result, type);
    }
}
