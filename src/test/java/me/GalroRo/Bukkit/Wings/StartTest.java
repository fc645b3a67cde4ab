/*
 * Checks a first start with no config.yml: the plugin writes every default key, builds a 54-slot
 * menu with items in slots 19 to 25 and 40 only, and creates its table.
 */
package me.GalroRo.Bukkit.Wings;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import me.GalroRo.Bukkit.Wings.Utils.GuiBuilder;
import me.GalroRo.Bukkit.Wings.Utils.MySQL;
import me.GalroRo.Bukkit.Wings.Utils.Settings;

import org.bukkit.configuration.Configuration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.Inventory;
import org.junit.jupiter.api.Test;

class StartTest extends ServerTest {

    @Test
    void freshStartWritesTheDefaultsAndBuildsTheMenuAndTable() throws Exception {
        // A null config writes no config.yml and leaves the table uncleared.
        start(null);
        Configuration written = YamlConfiguration.loadConfiguration(new File(Main.plugin.getDataFolder(), "config.yml"));
        for (String key : new String[] {"MySQL.User", "MySQL.Password", "MySQL.Base", "MySQL.Host", "MySQL.Table_Name",
                "Messages.Prefix", "Messages.Permissions", "Messages.Wings.Enable", "Messages.Wings.Disable", "Gui.Title",
                "Gui.Disable.Name"}) {
            assertNotNull(written.getString(key), key);
        }
        // The wings lore held in Settings matches the list written to the file.
        assertEquals(written.getStringList("Gui.Wings.Lore"), Settings.gui_wings_all_lore);

        Inventory menu = GuiBuilder.MainGui;
        assertEquals(54, menu.getSize());
        // The title is the written one with every & turned into §.
        assertEquals(written.getString("Gui.Title").replace('&', '§'), menu.getTitle());
        for (int slot = 0; slot < 54; slot++) {
            assertEquals(slot >= 19 && slot <= 25 || slot == 40, menu.getItem(slot) != null, "slot " + slot);
        }
        // The table is found through the driver's metadata by the name from Settings.
        assertTrue(MySQL.getConnection().getMetaData().getTables(null, null, Settings.sql_table, null).next());
    }
}
