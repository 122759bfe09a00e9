// Stand-in for RongCloud IMKit's RongUserInfoManager (the user info cache, filled by the app's provider).
package io.rong.imkit.userInfoCache;

import java.util.HashMap;
import java.util.Map;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

public class RongUserInfoManager {
    private static final RongUserInfoManager instance = new RongUserInfoManager();
    private final Map<String, UserInfo> cache = new HashMap<>();
    private RongIM.UserInfoProvider provider;

    public static RongUserInfoManager getInstance() {
        return instance;
    }

    public void setUserInfoProvider(RongIM.UserInfoProvider provider) {
        this.provider = provider;
    }

    public UserInfo getUserInfo(String userId) {
        UserInfo userInfo = cache.get(userId);
        if (userInfo == null && provider != null) {
            // The provider is asked at once on the caller's thread, while IMKit asks it on a
            // worker thread.
            userInfo = provider.getUserInfo(userId);
            if (userInfo != null)
                cache.put(userId, userInfo);
        }
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        cache.put(userInfo.getUserId(), userInfo);
    }
}
