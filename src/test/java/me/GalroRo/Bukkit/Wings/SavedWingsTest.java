/*
 * Checks the player's MySQL row: a join creates it once, a quit or a plugin disable writes the
 * chosen wings into it, and the next join draws from what it holds. Rows are read over the
 * plugin's own connection, so the tests see what the plugin stored.
 */
package me.GalroRo.Bukkit.Wings;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import me.GalroRo.Bukkit.Wings.Utils.MySQL;
import me.GalroRo.Bukkit.Wings.Utils.SUtils;
import me.GalroRo.Bukkit.Wings.Utils.Settings;

import com.mysql.cj.jdbc.JdbcConnection;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Joins and quits, and the player's row in MySQL. */
class SavedWingsTest extends ServerTest {

    @BeforeAll
    static void startServer() throws Exception {
        start("MySQL:\n  Table_Name: wings_test_saved\n");
    }

    /** "UUID Type ID" for each row with this name. */
    static List<String> rows(String name) throws SQLException {
        // The table name comes from Settings and is joined into the SQL, while the player name is
        // bound as a parameter.
        try (PreparedStatement statement = MySQL.getConnection()
                .prepareStatement("SELECT UUID, Type, ID FROM " + Settings.sql_table + " WHERE Name = ?")) {
            statement.setString(1, name);
            ResultSet rs = statement.executeQuery();
            List<String> rows = new ArrayList<String>();
            while (rs.next()) {
                // Each row becomes one string, such as "<uuid> 2 3" for type 2 and ID 3.
                rows.add(rs.getString(1) + " " + rs.getInt(2) + " " + rs.getInt(3));
            }
            return rows;
        }
    }

    /** Statements on the plugin's connection that were never closed. */
    static int openStatements() throws SQLException {
        // Reads how many statements the MySQL driver still holds open on the plugin's connection;
        // a test compares it before and after to find statements left unclosed.
        return MySQL.getConnection().unwrap(JdbcConnection.class).getActiveStatementCount();
    }

    static String uuid(String name) {
        return server.getPlayer(name).getUniqueId().toString();
    }

    @Test
    void joinCreatesARowOnceAndRemovesTheJoinMessage() throws Exception {
        // An empty list means the join message was removed.
        assertEquals(Collections.emptyList(), run("join hal"));
        String uuid = uuid("hal");
        assertEquals(Arrays.asList(uuid + " 0 0"), rows("hal"));
        run("quit hal", "join hal");
        // A second join finds the row and adds none.
        assertEquals(Arrays.asList(uuid + " 0 0"), rows("hal"));
    }

    @Test
    void quitSavesTheWingsAndTheNextJoinRestoresThem() throws Exception {
        int statements = openStatements();
        run("join ida Wings.open Wings.Use.Angel.red", "cmd ida wings", "click ida 21");
        String uuid = uuid("ida");
        assertEquals(Collections.emptyList(), run("quit ida"));
        // The save on quit leaves no statement open.
        assertEquals(statements, openStatements());
        // Slot 21 holds the red angel wings, saved as type 2 and ID 3.
        assertEquals(Arrays.asList(uuid + " 2 3"), rows("ida"));
        assertNull(Main.getPlayer("ida"));

        List<String> printed = run("join ida", "tick 5");
        // Five ticks give one drawing: 130 particles, all red.
        assertEquals(130, count(printed, "[ida] REDSTONE"));
        assertEquals(130, count(printed, "[ida] REDSTONE 255 11 11 "));
    }

    @Test
    void disableSavesTheOnlinePlayersAndClosesTheConnection() throws Exception {
        run("join kim Wings.open Wings.Use.Angel.red", "cmd kim wings", "click kim 21");
        Connection connection = MySQL.getConnection();
        Main.plugin.onDisable();
        // Kim's row, read after reconnecting, shows the save came before the close.
        assertTrue(connection.isClosed());
        // As the next start would.
        MySQL.connect();
        assertEquals(Arrays.asList(uuid("kim") + " 2 3"), rows("kim"));
    }

    @Test
    void savedWingsNeedAnIdAndATypeAndTypeOneDrawsTheFirstShape() {
        run("join jo");
        String uuid = uuid("jo");
        run("quit jo");
        SUtils.setWingsID(uuid, 5);
        // An ID with type 0 draws nothing.
        assertEquals(0, count(run("join jo", "tick 5"), "[jo] REDSTONE"));

        run("quit jo");
        SUtils.setWingsType(uuid, 1);
        // Type 1 draws the first shape, 50 particles a drawing, in the green of ID 5.
        assertEquals(50, count(run("join jo", "tick 5"), "[jo] REDSTONE 11 200 11 "));
    }

    @Test
    void withoutARowTheReadsGiveZeroAndTheWritesAddNothing() {
        SUtils.setWingsID("no-row", 4);
        SUtils.setWingsType("no-row", 2);
        // With no row the writes change nothing and the reads give 0.
        assertEquals(0, SUtils.getWingsID("no-row"));
        assertEquals(0, SUtils.getWingsType("no-row"));
        assertFalse(SUtils.playerExists("no-row"));
    }
}
