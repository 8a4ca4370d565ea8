// Stand-in for Bukkit's Entity: a thing at a location in a world.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity {
    public EntityType type;
    public World world;
    public Location location;

    public EntityType getType() {
        return type;
    }

    public Location getLocation() {
        return location;
    }

    public World getWorld() {
        return world;
    }
}
