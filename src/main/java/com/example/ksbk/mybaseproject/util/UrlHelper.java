/*
 * Turns server image paths into full URLs and checks phone and email strings against fixed
 * patterns; every method returns a safe value when given null.
 */
package com.example.ksbk.mybaseproject.util;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class UrlHelper {
    public static final String HOST = "http://shop.example";

    /**
     * 服务器返回的相对路径补全为完整地址
     */
    public static String getImageUrl(String path) {
        if (path == null) return "";
        // startsWith("http") also matches https, so any absolute URL is returned unchanged.
        if (path.startsWith("http")) return path;
        return HOST + path;
    }

    public static List<String> buildImageUrls(List<String> paths) {
        List<String> urls = new ArrayList<>();
        if (paths != null) {
            for (String path : paths) urls.add(getImageUrl(path));
        }
        return urls;
    }

    public static boolean isPhone(String phone) {
        // Allows an optional leading plus followed by 6 to 15 digits; spaces or dashes make it
        // fail.
        return phone != null && Pattern.matches("^\\+?[0-9]{6,15}$", phone);
    }

    public static boolean isEmail(String email) {
        return email != null && Pattern.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$", email);
    }
}
