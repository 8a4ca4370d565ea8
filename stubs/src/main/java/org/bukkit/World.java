// Stand-in for Bukkit's World: keeps the arrows in flight and a line for each strike.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Arrow;

public class World {
    public final List<Arrow> arrows = new ArrayList<>();
    public final List<String> log = new ArrayList<>();

    /**
     * This only logs the strike, while Bukkit changes the world.
     */
    public void strikeLightning(Location location) {
        record("Lightning at " + location);
    }

    public void createExplosion(Location location, float power) {
        record("Explosion of power " + power + " at " + location);
    }

    void record(String line) {
        System.out.println(line);
        log.add(line);
    }
}
