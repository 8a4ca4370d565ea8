// Stand-in for a Minecraft server: loads a plugin by its plugin.yml and plays it; main is its console.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    public final World world = new World();
    final PluginManager pluginManager = new PluginManager();
    final Map<String, Command> commands = new HashMap<>();
    public JavaPlugin plugin;

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    @SuppressWarnings("unchecked")
    public void load(ClassLoader loader) throws Exception {
        Map<String, Object> yml;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            yml = new Yaml().load(in);
        }
        // Builds the plugin with a plain constructor and sets its server field directly, whereas
        // in Bukkit a JavaPlugin must be created by the plugin class loader, which initialises it.
        plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
        plugin.server = this;
        Map<String, Map<String, List<String>>> declared = (Map) yml.getOrDefault("commands", new HashMap<>());
        for (String name : declared.keySet()) {
            Command command = new Command();
            commands.put(name.toLowerCase(), command);
            for (String alias : declared.get(name).getOrDefault("aliases", new ArrayList<>())) {
                commands.put(alias.toLowerCase(), command);
            }
        }
        plugin.onEnable();
    }

    /**
     * Expects the leading slash and strips it, whereas Bukkit's dispatchCommand takes the line
     * without one; the result of onCommand is ignored, where Bukkit sends the command's usage from
     * plugin.yml on false.
     */
    public void dispatch(CommandSender sender, String line) {
        String[] words = line.substring(1).trim().split(" +");
        Command command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command: " + words[0]);
        } else {
            plugin.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    public void click(Player player, Action action) throws Exception {
        pluginManager.callEvent(new PlayerInteractEvent(player, action));
    }

    public void land(double x, double y, double z) throws Exception {
        List<Arrow> landing = new ArrayList<>(world.arrows);
        world.arrows.clear();
        for (Arrow arrow : landing) {
            arrow.location = new Location(x, y, z);
            pluginManager.callEvent(new ProjectileHitEvent(arrow));
        }
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        Player steve = new Player("Steve", server.world, Arrays.copyOfRange(args, 1, args.length));
        server.load(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Server.class.getClassLoader()));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            String[] words = line.trim().split(" +");
            if (line.startsWith("/")) {
                server.dispatch(steve, line);
            } else if (words[0].equals("right") || words[0].equals("left")) {
                server.click(steve, words[0].equals("right") ? Action.RIGHT_CLICK_AIR : Action.LEFT_CLICK_AIR);
                System.out.println("Steve holds " + steve.getItemInHand().amount + " " + steve.getItemInHand().getType() + ", arrows in flight: " + server.world.arrows.size());
            } else if (words[0].equals("land")) {
                server.land(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]));
            } else if (words[0].equals("gamemode")) {
                steve.gameMode = GameMode.valueOf(words[1].toUpperCase());
            }
        }
        server.plugin.onDisable();
    }
}
