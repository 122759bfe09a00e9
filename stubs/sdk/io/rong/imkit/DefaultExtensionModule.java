// Stand-in for RongCloud IMKit's DefaultExtensionModule (the kit's own input plugins).
package io.rong.imkit;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imlib.model.Conversation;

public class DefaultExtensionModule implements IExtensionModule {
    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        List<IPluginModule> pluginModules = new ArrayList<>();
        // Only the image plugin, for every conversation type; IMKit's module offers more.
        pluginModules.add(new ImagePlugin());
        return pluginModules;
    }
}
