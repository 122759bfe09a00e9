/*
 * Replaces the default chat input plugins with a list holding only an ImagePlugin, for every
 * conversation type. RongCloudHelper.replaceExtensionModules registers it after a successful
 * connection.
 */
package com.example.ksbk.mybaseproject.RongCloud;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class ImageExtensionModule extends DefaultExtensionModule {
    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        List<IPluginModule> pluginModuleList = new ArrayList<>();
        pluginModuleList.add(new ImagePlugin());//只保留图片插件
        return pluginModuleList;
    }
}
