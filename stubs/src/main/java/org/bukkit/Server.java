// Stand-in for the game server, written for the Wings plug-in; not the real server. It loads the
// jars in plugins/, then reads what players do, one line at a time, from standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.yaml.snakeyaml.Yaml;

public class Server {
    /** Every line the server has printed, for tests to read. */
    public final List<String> printed = new ArrayList<String>();
    private final File folder;
    private final World world = new World();
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
    private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
    private final List<BukkitRunnable> tasks = new ArrayList<BukkitRunnable>();
    private final CommandSender console = message -> print("[CONSOLE] " + message);
    private long currentTick;

    /** A server whose plugins keep their data folders in folder/plugins. */
    public Server(File folder) {
        this.folder = folder;
        // Replaces any server set before, unlike Bukkit.setServer, which throws
        // UnsupportedOperationException once a server is set.
        Bukkit.setServer(this);
    }

    public static void main(String[] args) throws IOException {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        Server server = new Server(new File("."));
        File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            server.loadPlugin(jar);
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
            try {
                server.handle(line.trim());
            } catch (RuntimeException e) {
                System.out.println("Can't run \"" + line + "\": " + e);
            }
        }
        for (JavaPlugin plugin : server.plugins) {
            plugin.onDisable();
        }
    }

    /**
     * Loads a plugin jar, or a folder holding the same files: reads its plugin.yml, creates its main
     * class and enables it. An exception is printed, and the server goes on without the plugin.
     */
    @SuppressWarnings("unchecked")
    public void loadPlugin(File file) {
        try {
            URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader());
            Map<String, Object> description;
            try (InputStream in = loader.findResource("plugin.yml").openStream()) {
                description = new Yaml().load(in);
            }
            Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
            if (declared != null) {
                for (Map.Entry<String, Map<String, Object>> command : declared.entrySet()) {
                    String usage = command.getValue() == null ? null : (String) command.getValue().get("usage");
                    commands.put(command.getKey().toLowerCase(), new PluginCommand(command.getKey(), usage));
                }
            }
            String name = (String) description.get("name");
            JavaPlugin plugin = Class.forName((String) description.get("main"), true, loader)
                    .asSubclass(JavaPlugin.class).getDeclaredConstructor().newInstance();
            plugin.init(this, new File(folder, "plugins/" + name), loader);
            plugin.onEnable();
            plugins.add(plugin);
            print("Enabled " + name);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Runs one line of input; the README lists them. */
    public void handle(String line) {
        String[] words = line.split(" ");
        Player player = words.length > 1 ? getPlayer(words[1]) : null;
        switch (words[0]) {
        case "join":
            player = new Player(words[1], new Location(world, 0, 64, 0, 0, 0), Arrays.copyOfRange(words, 2, words.length));
            world.getPlayers().add(player);
            PlayerJoinEvent join = new PlayerJoinEvent(player, "§e" + player.getName() + " joined the game");
            pluginManager.callEvent(join);
            printUnlessNull(join.getJoinMessage());
            break;
        case "tp":
            player.teleport(new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]),
                    Double.parseDouble(words[4]), Float.parseFloat(words[5]), 0));
            break;
        case "cmd":
            dispatch(player, line.split(" ", 3)[2]);
            break;
        case "click":
            click(player, Integer.parseInt(words[2]), words.length > 3 && words[3].equals("shift"));
            break;
        case "tick":
            for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                currentTick++;
                for (BukkitRunnable task : new ArrayList<BukkitRunnable>(tasks)) {
                    if (!task.tick(currentTick)) {
                        tasks.remove(task);
                    }
                }
            }
            break;
        case "quit":
            PlayerQuitEvent quit = new PlayerQuitEvent(player, "§e" + player.getName() + " left the game");
            pluginManager.callEvent(quit);
            printUnlessNull(quit.getQuitMessage());
            world.getPlayers().remove(player);
            break;
        default:
            dispatch(console, line);
        }
    }

    private void dispatch(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command");
        } else {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    /**
     * A raw slot lies in the open inventory when below its size, else in the player's own; -999 is
     * outside any inventory. With no inventory open, the player's own is the upper one.
     */
    private void click(Player player, int slot, boolean shift) {
        Inventory open = player.getOpenInventory();
        Inventory clicked = slot == -999 ? null : open != null && slot < open.getSize() ? open : player.getInventory();
        InventoryClickEvent event = new InventoryClickEvent(player, open != null ? open : player.getInventory(), clicked,
                slot, shift);
        pluginManager.callEvent(event);
        print("[" + player.getName() + "] " + (shift ? "shift-click " : "click ") + slot
                + (event.isCancelled() ? ": cancelled" : ": not cancelled"));
    }

    private void printUnlessNull(String message) {
        if (message != null) {
            print(message);
        }
    }

    public void print(String line) {
        System.out.println(line);
        printed.add(line);
    }

    public List<Player> getOnlinePlayers() {
        return world.getPlayers();
    }

    /**
     * Matches only the whole name, ignoring case; Bukkit's getPlayer also matches an online name
     * that starts with the given text.
     */
    public Player getPlayer(String name) {
        for (Player player : world.getPlayers()) {
            if (player.getName().equalsIgnoreCase(name)) {
                return player;
            }
        }
        return null;
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    public long getCurrentTick() {
        return currentTick;
    }

    public void schedule(BukkitRunnable task) {
        tasks.add(task);
    }
}
