// Stand-in for the game server's API, written for the Wings plug-in; not the real server.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    private Server server;
    private File dataFolder;
    private URLClassLoader loader;
    private YamlConfiguration config;

    /** Called by the server after it creates the plugin's main class, before onEnable. */
    public final void init(Server server, File dataFolder, URLClassLoader loader) {
        this.server = server;
        this.dataFolder = dataFolder;
        this.loader = loader;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public Server getServer() {
        return server;
    }

    public File getDataFolder() {
        return dataFolder;
    }

    /** The data folder's config.yml, with the jar's config.yml as its defaults. */
    public YamlConfiguration getConfig() {
        if (config == null) {
            config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
            URL defaults = loader.findResource("config.yml");
            if (defaults != null) {
                try (Reader reader = new InputStreamReader(defaults.openStream(), StandardCharsets.UTF_8)) {
                    config.setDefaults(YamlConfiguration.loadConfiguration(reader));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return config;
    }

    public void saveConfig() {
        try {
            getConfig().save(new File(dataFolder, "config.yml"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
