// Stand-in for RongCloud IMKit's IPluginModule (one button of the chat input extension).
package io.rong.imkit.plugin;

public interface IPluginModule {
}
