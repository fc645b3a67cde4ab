/*
 * Checks that an edited config.yml reaches the plugin's messages and menu, and how the wings
 * command answers players by permission and the console. The server starts once for the class, so
 * every test reads the same settings.
 */
package me.GalroRo.Bukkit.Wings;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import me.GalroRo.Bukkit.Wings.Utils.GuiBuilder;
import me.GalroRo.Bukkit.Wings.Utils.Settings;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Runs on an edited config.yml, which the start reads as edited. */
class CommandTest extends ServerTest {

    @BeforeAll
    static void startWithEditedConfig() throws Exception {
        // Its own table keeps these rows apart from other test classes, and start empties it
        // because the config is not null.
        start("MySQL:\n  Table_Name: wings_test_commands\n"
                + "Messages:\n  Prefix: '&7[W]'\n  Permissions: '%prefix% &cNo'\n"
                + "  Wings:\n    Enable: '%prefix% &aOn %wings%'\n    Disable: '&c%prefix% Off'\n"
                + "Gui:\n  Title: '%prefix% &8Menu'\n  Disable:\n    Name: '%prefix% &cOff'\n    Lore:\n    - '&7as read'\n");
    }

    @Test
    void messagesTitleAndDisableNameAreColouredAndPrefixedButLoreIsNot() {
        // %prefix% is replaced by the prefix and each & becomes §, so '%prefix% &cNo' gives "§7[W]
        // §cNo".
        assertEquals("§7[W] §cNo", Settings.msg_perms_requer);
        assertEquals("§7[W] §aOn %wings%", Settings.msg_wings_enable);
        // A colour code before %prefix% stays in front: '&c%prefix% Off' gives "§c§7[W] Off".
        assertEquals("§c§7[W] Off", Settings.msg_wings_disable);
        assertEquals("§7[W] §8Menu", GuiBuilder.MainGui.getTitle());
        assertEquals("§7[W] §cOff", GuiBuilder.MainGui.getItem(40).getItemMeta().getDisplayName());
        // The lore is kept exactly as read, & and all.
        assertEquals(Collections.singletonList("&7as read"), GuiBuilder.MainGui.getItem(40).getItemMeta().getLore());
    }

    @Test
    void wingsOpensTheMenuWithEitherPermission() {
        // Words after the name are the joining player's permissions.
        run("join ann Wings.open", "join al Wings.*");
        for (String name : new String[] {"ann", "al"}) {
            List<String> printed = run("cmd " + name + " wings");
            assertEquals("[" + name + "] opens \"§7[W] §8Menu\"", printed.get(0));
            assertEquals(9, printed.size());
        }
    }

    @Test
    void wingsWithoutPermissionSendsTheMessageAndNoMenu() {
        run("join bo Wings.Use.Angel.red");
        assertEquals(Arrays.asList("[bo] §7[W] §cNo"), run("cmd bo wings"));
    }

    @Test
    void wingsFromTheConsoleIsRefusedAndSaysNothingWithArguments() {
        assertEquals(Arrays.asList("[CONSOLE] The command can not be executed through the console"), run("wings"));
        assertEquals(Collections.emptyList(), run("wings reload"));
    }
}
