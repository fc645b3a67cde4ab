/*
 * Builds inventory items with names, lore and an optional hidden enchant glow, keeps each player's
 * wing choice in a SQL table, and draws a wing out of colored redstone particles. The table named
 * by Settings.sql_table holds one Name, UUID, Type and ID row per player. createTables must run
 * before any query, and createPlayer must insert a row, with Type and ID both 0, before setWingsID
 * or setWingsType can change anything, because both skip unknown UUIDs. The getters return 0 both
 * when no row matches and when a query fails. Colors from getClrByID or getClr become the three
 * shades passed to Display.
 */
package me.GalroRo.Bukkit.Wings.Utils;

import static me.GalroRo.Bukkit.Wings.Packets.ParticleEffect.REDSTONE;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import me.GalroRo.Bukkit.Wings.Packets.ParticleEffect;

import org.bukkit.DyeColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.Dye;

public class SUtils {

    /**
     * When Glow is true, a level-1 ARROW_DAMAGE enchant is added (the true flag lifts the normal
     * level limits) and HIDE_ENCHANTS keeps it off the tooltip, so only the shimmer shows.
     * HIDE_ENCHANTS is set even without glow. The varargs lore is copied into a new list, so
     * passing no lore strings still sets an empty lore.
     */
    public static ItemStack createItem(Material material, boolean Glow, int amount, String displayname, String... lore) {
        ItemStack item = new ItemStack(material, amount);
        ItemMeta meta = item.getItemMeta();
        if (Glow) meta.addEnchant(Enchantment.ARROW_DAMAGE, 1, true);
        meta.setDisplayName(displayname);
        meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        ArrayList<String> Lore = new ArrayList<String>();
        for (String Lore2 : lore) {
            Lore.add(Lore2);
        }
        meta.setLore(Lore);
        item.setItemMeta(meta);
        return item;
    }

    /**
     * Same as the varargs version, except the caller's list is handed straight to setLore instead
     * of being copied.
     */
    public static ItemStack createItem(Material material, boolean Glow, int amount, String displayname, List<String> list) {
        ItemStack item = new ItemStack(material, amount);
        ItemMeta meta = item.getItemMeta();
        if (Glow) meta.addEnchant(Enchantment.ARROW_DAMAGE, 1, true);
        meta.setDisplayName(displayname);
        meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        meta.setLore(list);
        item.setItemMeta(meta);
        return item;
    }

    public static ItemStack createDyeItem(DyeColor color, int amount, String displayname, String... lore) {
        // DyeColor.getData is the wool data value, and ink sack damage values run the opposite
        // way, so 15 minus it gives the dye damage: a color with wool data 0 becomes ink sack
        // damage 15, and one with 15 becomes 0.
        byte data = (byte) (15 - color.getData());
        ItemStack item = new ItemStack(Material.INK_SACK, amount, data);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(displayname);
        Dye dye = new Dye();
        dye.setColor(DyeColor.RED);
        ArrayList<String> Lore = new ArrayList<String>();
        for (String Lore2 : lore) {
            Lore.add(Lore2);
        }
        meta.setLore(Lore);
        item.setItemMeta(meta);
        item.setData(dye);
        return item;
    }

    /**
     * Same as the varargs version, except the lore list is passed to setLore as given.
     */
    public static ItemStack createDyeItem(DyeColor color, int amount, String displayname, List<String> lore) {
        byte data = (byte) (15 - color.getData());
        ItemStack item = new ItemStack(Material.INK_SACK, amount, data);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(displayname);
        Dye dye = new Dye();
        dye.setColor(DyeColor.RED);
        meta.setLore(lore);
        item.setItemMeta(meta);
        item.setData(dye);
        return item;
    }

    public static void createTables() {
        // The table name comes from Settings and is concatenated in, since a placeholder cannot
        // stand for a table name. IF NOT EXISTS lets this run at every start without error. SQL
        // failures are printed and swallowed, so later queries fail on their own if the table is
        // missing.
        try (PreparedStatement table = MySQL.getConnection().prepareStatement("CREATE TABLE IF NOT EXISTS " + Settings.sql_table + " (Name VARCHAR(999), UUID VARCHAR(999), Type INT, ID INT)")) {
            table.executeUpdate();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * True only when a row with this UUID exists and its UUID column is not null. A SQL error is
     * printed and reported as false, so callers treat a failed lookup the same as an absent
     * player.
     */
    public static boolean playerExists(String uuid) {
        try (PreparedStatement statement = MySQL.getConnection().prepareStatement("SELECT * FROM " + Settings.sql_table + " WHERE UUID= ?")) {
            statement.setString(1, uuid);
            ResultSet rs = statement.executeQuery();
            if (!rs.next()) {
                return false;
            }

            if (rs.getString("UUID") != null) {
                return true;
            }
            return false;
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Reads ID from the first matching row only, so if duplicate rows share a UUID the others are
     * ignored. Returns 0 for no row or a SQL error, which getClrByID turns into null.
     */
    public static int getWingsID(String uuid) {
        int i = 0;
        try (PreparedStatement statement = MySQL.getConnection().prepareStatement("SELECT * FROM " + Settings.sql_table + " WHERE UUID= ?")) {
            statement.setString(1, uuid);
            ResultSet rs = statement.executeQuery();
            if (rs.next()) {
                i = rs.getInt("ID");
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return i;
    }

    /**
     * Same lookup as getWingsID but reads the Type column, with the same 0 result for a missing
     * row or a failure.
     */
    public static int getWingsType(String uuid) {
        int i = 0;
        try (PreparedStatement statement = MySQL.getConnection().prepareStatement("SELECT * FROM " + Settings.sql_table + " WHERE UUID= ?")) {
            statement.setString(1, uuid);
            ResultSet rs = statement.executeQuery();
            if (rs.next()) {
                i = rs.getInt("Type");
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return i;
    }

    /**
     * Does nothing unless a row already exists, so createPlayer has to run first. The int is
     * concatenated into the SQL as a quoted literal, while the UUID is bound. Every row with this
     * UUID is updated.
     */
    public static void setWingsID(String uuid, int i) {
        if (playerExists(uuid)) {
            try (PreparedStatement statement = MySQL.getConnection().prepareStatement("UPDATE " + Settings.sql_table + " SET ID= '" + i + "' WHERE UUID= ?;")) {
                statement.setString(1, uuid);
                statement.executeUpdate();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Same as setWingsID but writes the Type column, and likewise needs an existing row.
     */
    public static void setWingsType(String uuid, int i) {
        if (playerExists(uuid)) {
            try (PreparedStatement statement = MySQL.getConnection().prepareStatement("UPDATE " + Settings.sql_table + " SET Type= '" + i + "' WHERE UUID= ?;")) {
                statement.setString(1, uuid);
                statement.executeUpdate();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The existence check and the insert are separate statements, so calling this for a player who
     * already has a row adds nothing. New rows start with Type and ID 0.
     */
    public static void createPlayer(Player player) {
        if (!playerExists(player.getUniqueId().toString())) {
            try (PreparedStatement statement = MySQL.getConnection().prepareStatement("INSERT INTO " + Settings.sql_table + " (Name, UUID, Type, ID) VALUES (?, ?, '0', '0');")) {
                statement.setString(1, player.getName());
                statement.setString(2, player.getUniqueId().toString());
                statement.executeUpdate();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * IDs 1 to 7 map to white, black, red, yellow, green, blue and purple, with the same RGB
     * triples getClr uses. Any other value, including the 0 returned for a missing row, gives
     * null.
     */
    public static ParticleEffect.OrdinaryColor getClrByID(int i) {
        if (i == 1) return new ParticleEffect.OrdinaryColor(255, 255, 255);
        else if (i == 2) return new ParticleEffect.OrdinaryColor(11, 11, 11);
        else if (i == 3) return new ParticleEffect.OrdinaryColor(255, 11, 11);
        else if (i == 4) return new ParticleEffect.OrdinaryColor(255, 255, 11);
        else if (i == 5) return new ParticleEffect.OrdinaryColor(11, 200, 11);
        else if (i == 6) return new ParticleEffect.OrdinaryColor(11, 11, 220);
        else if (i == 7) return new ParticleEffect.OrdinaryColor(139, 11, 139);
        return null;
    }

    /**
     * Declared in a different order from getClrByID's numbering (red is ordinal 0, while ID 1 is
     * white), so ordinal() cannot stand in for a stored ID.
     */
    public enum Clz {
        red, green, blue, yellow, purple, white, black
    }

    /**
     * Each constant has its own branch, so null is returned only when clz itself is null.
     */
    public static ParticleEffect.OrdinaryColor getClr(Clz clz) {
        if (clz == Clz.red) return new ParticleEffect.OrdinaryColor(255, 11, 11);
        else if (clz == Clz.green) return new ParticleEffect.OrdinaryColor(11, 200, 11);
        else if (clz == Clz.blue) return new ParticleEffect.OrdinaryColor(11, 11, 220);
        else if (clz == Clz.yellow) return new ParticleEffect.OrdinaryColor(255, 255, 11);
        else if (clz == Clz.purple) return new ParticleEffect.OrdinaryColor(139, 11, 139);
        else if (clz == Clz.white) return new ParticleEffect.OrdinaryColor(255, 255, 255);
        else if (clz == Clz.black) return new ParticleEffect.OrdinaryColor(11, 11, 11);
        return null;
    }

    // Draws the wing shape row by row behind the location, moving up 0.2 blocks per row.
    public static void Display(Location loc, Location loc2, ParticleEffect.OrdinaryColor c1, ParticleEffect.OrdinaryColor c2, ParticleEffect.OrdinaryColor c3) {

        // The lowest row uses the loc2 passed in, with its own position and facing. Every later
        // row rebuilds loc2 from loc, so from here on only loc's position, yaw and pitch matter.
        REDSTONE.display(c1, loc2.clone().add(loc2.getDirection().multiply(-1.2)), 30.0D);
        REDSTONE.display(c1, loc2.clone().add(loc2.getDirection().multiply(-1.4)), 30.0D);

        // This mutates the caller's loc. Ten such steps raise it by 2.0 in total, so a caller
        // reusing one Location each tick must pass a fresh clone, or the wing climbs every call.
        loc.add(0.0D, 0.2D, 0.0D);
        // Each point clones loc2 before adding to it, so loc2 stays at the row's origin for all
        // the offsets in that row. getDirection includes pitch, so looking up or down tilts the
        // rows too.
        loc2 = loc.clone();

        // Offsets are distances along the negated facing direction, in steps of 0.2.
        REDSTONE.display(c1, loc2.clone().add(loc2.getDirection().multiply(-1.0)), 30.0D);

        REDSTONE.display(c1, loc2.clone().add(loc2.getDirection().multiply(-1.2)), 30.0D);
        REDSTONE.display(c1, loc2.clone().add(loc2.getDirection().multiply(-1.4)), 30.0D);
        REDSTONE.display(c1, loc2.clone().add(loc2.getDirection().multiply(-1.6)), 30.0D);

        loc.add(0.0D, 0.2D, 0.0D);
        loc2 = loc.clone();

        REDSTONE.display(c1, loc2.clone().add(loc2.getDirection().multiply(-0.8)), 30.0D);
        REDSTONE.display(c1, loc2.clone().add(loc2.getDirection().multiply(-1.0)), 30.0D);

        REDSTONE.display(c1, loc2.clone().add(loc2.getDirection().multiply(-1.2)), 30.0D);
        REDSTONE.display(c1, loc2.clone().add(loc2.getDirection().multiply(-1.4)), 30.0D);
        REDSTONE.display(c1, loc2.clone().add(loc2.getDirection().multiply(-1.6)), 30.0D);

        loc.add(0.0D, 0.2D, 0.0D);
        loc2 = loc.clone();

        REDSTONE.display(c1, loc2.clone().add(loc2.getDirection().multiply(-0.6)), 30.0D);
        REDSTONE.display(c1, loc2.clone().add(loc2.getDirection().multiply(-0.8)), 30.0D);
        REDSTONE.display(c1, loc2.clone().add(loc2.getDirection().multiply(-1.0)), 30.0D);

        // From this row on, c2 takes the outer points while c1 keeps the ones nearest the body.
        // Here the split falls between offsets 1.0 and 1.2.
        REDSTONE.display(c2, loc2.clone().add(loc2.getDirection().multiply(-1.2)), 30.0D);
        REDSTONE.display(c2, loc2.clone().add(loc2.getDirection().multiply(-1.4)), 30.0D);
        REDSTONE.display(c2, loc2.clone().add(loc2.getDirection().multiply(-1.6)), 30.0D);

        loc.add(0.0D, 0.2D, 0.0D);
        loc2 = loc.clone();

        REDSTONE.display(c1, loc2.clone().add(loc2.getDirection().multiply(-0.4)), 30.0D);
        REDSTONE.display(c1, loc2.clone().add(loc2.getDirection().multiply(-0.6)), 30.0D);
        REDSTONE.display(c1, loc2.clone().add(loc2.getDirection().multiply(-0.8)), 30.0D);

        REDSTONE.display(c2, loc2.clone().add(loc2.getDirection().multiply(-1.0)), 30.0D);
        REDSTONE.display(c2, loc2.clone().add(loc2.getDirection().multiply(-1.2)), 30.0D);
        REDSTONE.display(c2, loc2.clone().add(loc2.getDirection().multiply(-1.4)), 30.0D);

        loc.add(0.0D, 0.2D, 0.0D);
        loc2 = loc.clone();

        REDSTONE.display(c1, loc2.clone().add(loc2.getDirection().multiply(-0.4)), 30.0D);
        REDSTONE.display(c1, loc2.clone().add(loc2.getDirection().multiply(-0.6)), 30.0D);

        REDSTONE.display(c2, loc2.clone().add(loc2.getDirection().multiply(-0.8)), 30.0D);
        REDSTONE.display(c2, loc2.clone().add(loc2.getDirection().multiply(-1.0)), 30.0D);

        REDSTONE.display(c2, loc2.clone().add(loc2.getDirection().multiply(-1.2)), 30.0D);
        REDSTONE.display(c2, loc2.clone().add(loc2.getDirection().multiply(-1.4)), 30.0D);
        REDSTONE.display(c2, loc2.clone().add(loc2.getDirection().multiply(-1.6)), 30.0D);

        loc.add(0.0D, 0.2D, 0.0D);
        loc2 = loc.clone();

        REDSTONE.display(c1, loc2.clone().add(loc2.getDirection().multiply(-0.4)), 30.0D);

        REDSTONE.display(c2, loc2.clone().add(loc2.getDirection().multiply(-0.6)), 30.0D);
        REDSTONE.display(c2, loc2.clone().add(loc2.getDirection().multiply(-0.8)), 30.0D);
        REDSTONE.display(c2, loc2.clone().add(loc2.getDirection().multiply(-1.0)), 30.0D);

        REDSTONE.display(c2, loc2.clone().add(loc2.getDirection().multiply(-1.2)), 30.0D);
        // c3 first appears at the far end of this row, at offsets 1.4 and 1.6.
        REDSTONE.display(c3, loc2.clone().add(loc2.getDirection().multiply(-1.4)), 30.0D);
        REDSTONE.display(c3, loc2.clone().add(loc2.getDirection().multiply(-1.6)), 30.0D);

        loc.add(0.0D, 0.2D, 0.0D);
        loc2 = loc.clone();

        REDSTONE.display(c2, loc2.clone().add(loc2.getDirection().multiply(-0.4)), 30.0D);
        REDSTONE.display(c2, loc2.clone().add(loc2.getDirection().multiply(-0.6)), 30.0D);
        REDSTONE.display(c2, loc2.clone().add(loc2.getDirection().multiply(-0.8)), 30.0D);
        REDSTONE.display(c2, loc2.clone().add(loc2.getDirection().multiply(-1.0)), 30.0D);

        REDSTONE.display(c3, loc2.clone().add(loc2.getDirection().multiply(-1.2)), 30.0D);
        REDSTONE.display(c3, loc2.clone().add(loc2.getDirection().multiply(-1.4)), 30.0D);
        REDSTONE.display(c3, loc2.clone().add(loc2.getDirection().multiply(-1.6)), 30.0D);
        REDSTONE.display(c3, loc2.clone().add(loc2.getDirection().multiply(-1.8)), 30.0D);

        loc.add(0.0D, 0.2D, 0.0D);
        loc2 = loc.clone();

        // This row reaches out to 2.0 behind, the widest point so far, yet it leaves the 0.4
        // position empty.
        REDSTONE.display(c3, loc2.clone().add(loc2.getDirection().multiply(-2.0)), 30.0D);

        REDSTONE.display(c2, loc2.clone().add(loc2.getDirection().multiply(-0.6)), 30.0D);
        REDSTONE.display(c2, loc2.clone().add(loc2.getDirection().multiply(-0.8)), 30.0D);

        REDSTONE.display(c3, loc2.clone().add(loc2.getDirection().multiply(-1.0)), 30.0D);
        REDSTONE.display(c3, loc2.clone().add(loc2.getDirection().multiply(-1.2)), 30.0D);
        REDSTONE.display(c3, loc2.clone().add(loc2.getDirection().multiply(-1.4)), 30.0D);
        REDSTONE.display(c3, loc2.clone().add(loc2.getDirection().multiply(-1.6)), 30.0D);
        REDSTONE.display(c3, loc2.clone().add(loc2.getDirection().multiply(-1.8)), 30.0D);

        loc.add(0.0D, 0.2D, 0.0D);
        loc2 = loc.clone();

        // The upper rows drop every point nearer than 1.0, so the top of the wing is made only of
        // c3.
        REDSTONE.display(c3, loc2.clone().add(loc2.getDirection().multiply(-1.0)), 30.0D);
        REDSTONE.display(c3, loc2.clone().add(loc2.getDirection().multiply(-1.2)), 30.0D);
        REDSTONE.display(c3, loc2.clone().add(loc2.getDirection().multiply(-1.4)), 30.0D);
        REDSTONE.display(c3, loc2.clone().add(loc2.getDirection().multiply(-1.6)), 30.0D);
        REDSTONE.display(c3, loc2.clone().add(loc2.getDirection().multiply(-1.8)), 30.0D);
        REDSTONE.display(c3, loc2.clone().add(loc2.getDirection().multiply(-2.0)), 30.0D);
        REDSTONE.display(c3, loc2.clone().add(loc2.getDirection().multiply(-2.2)), 30.0D);

        loc.add(0.0D, 0.2D, 0.0D);
        loc2 = loc.clone();

        // In the top row the innermost point moves out to 1.4 while the row still reaches 2.2,
        // which narrows the tip.
        REDSTONE.display(c3, loc2.clone().add(loc2.getDirection().multiply(-1.4)), 30.0D);
        REDSTONE.display(c3, loc2.clone().add(loc2.getDirection().multiply(-1.6)), 30.0D);
        REDSTONE.display(c3, loc2.clone().add(loc2.getDirection().multiply(-1.8)), 30.0D);
        REDSTONE.display(c3, loc2.clone().add(loc2.getDirection().multiply(-2.0)), 30.0D);
        REDSTONE.display(c3, loc2.clone().add(loc2.getDirection().multiply(-2.2)), 30.0D);
    }
}
