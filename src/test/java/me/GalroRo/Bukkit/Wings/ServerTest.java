package me.GalroRo.Bukkit.Wings;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import me.GalroRo.Bukkit.Wings.Utils.MySQL;
import me.GalroRo.Bukkit.Wings.Utils.Settings;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.AfterEach;

/**
 * Starts the stand-in server with the plugin as built into target/classes, once a test class; each
 * test class runs in a JVM of its own.
 */
abstract class ServerTest {
    static Server server;

    /**
     * Writes config.yml into a new data folder, starts the server and empties the table that
     * config.yml names; a null config leaves the data folder and the default table as they are.
     */
    static void start(String config) throws Exception {
        Path folder = Files.createTempDirectory("server");
        if (config != null) {
            Path data = Files.createDirectories(folder.resolve("plugins/Wings"));
            Files.write(data.resolve("config.yml"), config.getBytes(StandardCharsets.UTF_8));
        }
        server = new Server(folder.toFile());
        server.loadPlugin(new File("target/classes"));
        if (config != null) {
            MySQL.getConnection().prepareStatement("DELETE FROM " + Settings.sql_table).executeUpdate();
        }
    }

    /** Runs the lines and returns what the server printed meanwhile. */
    static List<String> run(String... lines) {
        server.printed.clear();
        for (String line : lines) {
            server.handle(line);
        }
        return new ArrayList<String>(server.printed);
    }

    static long count(List<String> printed, String start) {
        return printed.stream().filter(line -> line.startsWith(start)).count();
    }

    /** A quit ends the player's drawing, so no test sees another's particles. */
    @AfterEach
    void quitEveryone() {
        for (Player player : new ArrayList<Player>(server.getOnlinePlayers())) {
            server.handle("quit " + player.getName());
        }
    }
}
