/*
 * Base for platform setup, holding three pieces of state: a per-instance map from a class to its
 * plugin instance, one plugin registry shared statically by every instance, and a per-instance
 * settings monitor. activatePlugins hands the shared registry to the nested resolver, which tries
 * to load a fixed list of class names by reflection. The transport helpers fill a map supplied by
 * the caller, keyed by name. The load methods read plugin lists back from the shared registry.
 */
package app.platform;

import transports.PluginConfig;
import transports.Transport;
import transports.TransportFactory;

import android.content.Context;

import androidx.appcompat.app.r_2;

import util.Logger;

import core.PluginInstance;
import core.PluginRegistry;
import core.RemoteSettings;
import core.ServicePlugin;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

abstract public class PlatformInitializerBase {

    protected Map pluginMap;
    /**
     * Created once in the static block when the class loads, before any constructor runs, so all
     * subclasses and instances share one registry.
     */
    protected static PluginRegistry registry;
    /**
     * Each instance gets its own settings monitor through this initializer.
     */
    private RemoteSettings settings = new RemoteSettingsMonitor();

    static {
        registry = new PluginRegistry();
    }

    public PlatformInitializerBase() {
        pluginMap = new HashMap();
    }

    private boolean containsPlugin(Class cls) {
        return pluginMap.containsKey(cls);
    }

    public PluginInstance getPlugin(Class cls) {
        // Returns null when the class was never put in the map; a value of another type fails the
        // cast.
        return (PluginInstance)pluginMap.get(cls);
    }

    public boolean hasPlugin(Class cls) {
        // True for any key that is present, even one mapped to null.
        return containsPlugin(cls);
    }

    public RemoteSettings getSettings() {
        return settings;
    }

    public PluginRegistry getRegistry() {
        return registry;
    }

    protected void activatePlugins(Context context) {
        // Resolves against the static registry, never a per-instance one.
        PluginResolver.activate(context, registry);
    }

    protected void addTransport(Map map, Transport transport) {
        try {
            // Keyed by the transport's name, so a later transport with the same name replaces the
            // earlier one.
            map.put(transport.getName(), transport);
        } catch (Exception exception) {
            // Failures from getName or put are logged and swallowed, so the caller can go on to
            // the next transport.
            Logger.warn("PlatformInitializerAndroidBase", (new StringBuilder()).append("Failed to load external transport: ").append(transport).append("message=").append(exception.getMessage()).toString());
        }
    }

    protected void addTransportFactory(Map map, TransportFactory transportfactory) {
        // Unlike addTransport, any exception here reaches the caller.
        map.put(transportfactory.getName(), transportfactory);
    }

    protected void loadConfigPlugins(Map map) {
        // Reads the shared static registry, so entries registered through any instance are visible
        // here.
        List<PluginConfig> configPlugins = registry.getPlugins(PluginConfig.class);

        if (configPlugins != null) {
            Iterator iterator = configPlugins.iterator();
            // any registered entry ends in a NullPointerException
            if (iterator.hasNext()) {
                r_2.a(iterator.next());
                throw null;
            }
        }
    }

    protected void loadConfigExtensions(Map map) {
        List<PluginConfig> configPlugins = registry.getPlugins(PluginConfig.class);
        if (configPlugins != null) {
            Iterator iterator = configPlugins.iterator();
            // any registered entry ends in a NullPointerException
            if (iterator.hasNext()) {
                r_2.a(iterator.next());
                throw null;
            }
        }
    }

    protected void loadServicePlugins() {
        List<ServicePlugin> servicePlugins = registry.getPlugins(ServicePlugin.class);
        if (servicePlugins != null) {
            Iterator iterator = servicePlugins.iterator();
            // any registered entry ends in a NullPointerException
            if (iterator.hasNext()) {
                r_2.a(iterator.next());
                throw null;
            }
        }
    }

    abstract static class PluginResolver {

        /**
         * Five fully qualified class names, tried in list order; Arrays.asList makes the list
         * fixed in size.
         */
        private static final List pluginClassNames = Arrays.asList(new String[]{
                "com.amazon.whisperlink.plugin.config.CloudTransportConfig",
                "com.amazon.whisperlink.plugin.config.SecurityConfig",
                "com.amazon.whisperlink.plugin.config.CloudExplorerConfig",
                "com.amazon.whisperlink.plugin.config.CoreExtendedWpConfig",
                "com.amazon.whisperlink.plugin.config.CoreSecurityConfig"});

        static void activate(Context context, PluginRegistry pluginregistry) {
            Logger.debug("PluginResolver", "ENTER Activate Plugins");
            loadPlugins(context.getApplicationContext(), pluginClassNames, pluginregistry);
            Logger.debug("PluginResolver", "EXIT Activate Plugins");
        }

        private static void loadPlugins(Context context, List list, PluginRegistry pluginregistry) {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                String className = (String)iterator.next();
                try {
                    Logger.debug("PluginResolver", (new StringBuilder()).append("Loading class:").append(className).toString());
                    // A name missing from the classpath is logged as a warning by the first catch
                    // and skipped.
                    Class cls = Class.forName(className);
                    cls.newInstance();
                    // none of the listed classes is accepted as a plugin
                    Logger.info("PluginResolver", (new StringBuilder()).append("Not a Plug In:").append(className).toString());
                    // Thrown for each class that loads and instantiates; the generic catch logs it
                    // and the loop moves on to the next name.
                    throw new RuntimeException((new StringBuilder()).append("Not a Plugin:").append(className).toString());
                } catch (ClassNotFoundException classnotfoundexception) {
                    Logger.warning("PluginResolver", (new StringBuilder()).append("Plugin ClassNotFoundException; ignore; class=").append(className).toString());
                } catch (InstantiationException instantiationexception) {
                    // A class that cannot be instantiated, or whose constructor is inaccessible,
                    // ends here or in the next catch, and the loop continues.
                    Logger.error("PluginResolver", "Cannot create plugin.", instantiationexception);
                } catch (IllegalAccessException illegalaccessexception) {
                    Logger.error("PluginResolver", "Exception loading plugin.", illegalaccessexception);
                } catch (Exception exception) {
                    Logger.error("PluginResolver", "Exception configuring plugin.", exception);
                }
            }
        }
    }

}
