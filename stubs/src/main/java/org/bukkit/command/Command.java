// Stand-in for Bukkit's Command: one that plugin.yml declares.
package org.bukkit.command;

public class Command {
}
