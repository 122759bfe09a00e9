// Stand-in for RongCloud IMKit's ImagePlugin (the send-a-picture button).
package io.rong.imkit.plugin;

public class ImagePlugin implements IPluginModule {
}
