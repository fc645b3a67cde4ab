// Stand-in for the game server's API, written for the Wings plug-in; not the real server.
package org.bukkit.command;

public class Command {
    private final String name;

    public Command(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
