/*
 * Checks clicks in the wings menu and the drawings they start: which slots and permissions choose
 * a wing, how often and for whom it is drawn, and how a later click changes a running drawing.
 */
package me.GalroRo.Bukkit.Wings;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import me.GalroRo.Bukkit.Wings.Utils.Settings;
import me.GalroRo.Bukkit.Wings.Utils.WPlayer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Clicks in the menu; a drawing of the second shape is 130 particles for each player in range. */
class WingsTest extends ServerTest {

    @BeforeAll
    static void startServer() throws Exception {
        start("MySQL:\n  Table_Name: wings_test_menu\n");
    }

    @Test
    void choosingWingsDrawsThemEveryFiveTicksForPlayersInRange() {
        // A tp line takes x, y, z and yaw; every player joins at 0 64 0, so bob ends 10 blocks
        // from alice and carol 200.
        run("join alice Wings.open Wings.Use.Angel.red", "join bob", "tp bob 10 64 0 0", "join carol",
                "tp carol 200 64 0 0", "cmd alice wings");
        // Choosing sends the enable message with the colour's name, closes the menu and cancels
        // the click.
        assertEquals(Arrays.asList("[alice] " + Settings.msg_wings_enable.replace("%wings%", "red"),
                "[alice] closes the inventory", "[alice] click 21: cancelled"), run("click alice 21"));
        WPlayer wp = Main.getPlayer("alice");
        assertTrue(wp.isEnable());
        assertEquals(3, wp.getWingsID());
        assertEquals(2, wp.getWingsType());

        // Nothing is drawn for the first four ticks; the fifth draws.
        assertEquals(0, count(run("tick 4"), "[alice]"));
        List<String> printed = run("tick 1");
        assertEquals(130, count(printed, "[alice] REDSTONE 255 11 11 "));
        assertEquals(130, count(printed, "[bob] REDSTONE 255 11 11 "));
        // Bob, 10 blocks off, sees the same 130 particles, and carol, 200 off, sees none.
        assertEquals(0, count(printed, "[carol]"));
        assertEquals(130, count(run("tick 5"), "[alice] REDSTONE 255 11 11 "));
    }

    @Test
    void anotherWingWhileOnChangesTheColourAndStartsNoSecondDrawing() {
        run("join fay Wings.open Wings.Use.Angel.red Wings.Use.Angel.green", "cmd fay wings", "click fay 21",
                "cmd fay wings");
        assertEquals("[fay] " + Settings.msg_wings_enable.replace("%wings%", "green"), run("click fay 23").get(0));
        assertEquals(5, Main.getPlayer("fay").getWingsID());
        List<String> printed = run("tick 5");
        // Still 130 and not 260: the running drawing took the new colour, and no second one
        // started.
        assertEquals(130, count(printed, "[fay] REDSTONE"));
        assertEquals(130, count(printed, "[fay] REDSTONE 11 200 11 "));
    }

    @Test
    void aWingWithoutPermissionOrAnEmptySlotDoesNothing() {
        run("join dan Wings.open", "cmd dan wings");
        // Without Wings.Use.Angel.red slot 21 is only cancelled, and slot 10 holds no item, so
        // neither sends a message or draws.
        assertEquals(Arrays.asList("[dan] click 21: cancelled", "[dan] click 10: cancelled"),
                run("click dan 21", "click dan 10", "tick 5"));
        assertFalse(Main.getPlayer("dan").isEnable());
    }

    @Test
    void disableStoresZeroAndStopsTheDrawingAtItsNextRun() {
        run("join eve Wings.open Wings.Use.Angel.blue", "cmd eve wings", "click eve 24", "tick 3", "cmd eve wings");
        assertEquals(Arrays.asList("[eve] " + Settings.msg_wings_disable, "[eve] closes the inventory",
                "[eve] click 40: cancelled"), run("click eve 40"));
        WPlayer wp = Main.getPlayer("eve");
        assertFalse(wp.isEnable());
        assertEquals(0, wp.getWingsID());
        assertEquals(0, wp.getWingsType());
        // The drawing, set going three ticks before the disable, does not draw again.
        assertEquals(0, count(run("tick 10"), "[eve] REDSTONE"));
    }

    @Test
    void onlyClicksInTheMenuAndShiftClicksThatWouldMoveItemsIntoItAreCancelled() {
        run("join gus Wings.open");
        // With no menu open, clicks in the player's own inventory and outside are left alone.
        assertEquals(Arrays.asList("[gus] click 5: not cancelled", "[gus] click -999: not cancelled"),
                run("click gus 5", "click gus -999"));
        run("cmd gus wings");
        // With the 54-slot menu open, slot 60 is in the player's own inventory: a plain click
        // passes, but a shift-click, which would move the item into the menu, is cancelled.
        assertEquals(Arrays.asList("[gus] click 60: not cancelled", "[gus] click -999: not cancelled",
                "[gus] shift-click 60: cancelled"), run("click gus 60", "click gus -999", "click gus 60 shift"));
    }
}
