/*
 * Loads the Darts plugin into the stub Server before each test, drives it with clicks, slash
 * commands and landings, and checks arrows in hand and in flight, the strike log and player
 * messages; JUnit makes a new instance per test, so the server, world and Steve start fresh each
 * time.
 */
package me.Zero.Darts;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.bukkit.event.block.Action.RIGHT_CLICK_AIR;

import java.util.Collections;

import org.bukkit.GameMode;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.junit.Before;
import org.junit.Test;

public class DartsTest {
    static final String WARNING = "You do not have enough permissions to use this dart";
    static final String LIGHTNING = "Lightning at 5.0 64.0 7.0";
    Server server = new Server();
    Player steve = new Player("Steve", server.world, "darts.default", "darts.lightning", "darts.explosion");

    @Before
    public void load() throws Exception {
        server.load(getClass().getClassLoader());
    }

    @Test
    public void rightClickThrowsAnArrowPaidForInSurvivalAndAdventure() throws Exception {
        server.click(steve, Action.RIGHT_CLICK_BLOCK);
        steve.gameMode = GameMode.ADVENTURE;
        server.click(steve, RIGHT_CLICK_AIR);
        // The block click and the adventure click each took one arrow: 64 - 2 = 62.
        assertEquals(62, steve.getItemInHand().amount);
        steve.gameMode = GameMode.CREATIVE;
        server.click(steve, RIGHT_CLICK_AIR);
        // Still 62, so a creative click takes no arrow.
        assertEquals(62, steve.getItemInHand().amount);
        server.click(new Player("Guest", server.world), RIGHT_CLICK_AIR);
        steve.gameMode = GameMode.SURVIVAL;
        // One arrow left in hand, so the second survival click finds it used up.
        steve.getInventory().hand.amount = 1;
        server.click(steve, RIGHT_CLICK_AIR);
        server.click(steve, RIGHT_CLICK_AIR);
        // Six clicks in all, of which four must have put an arrow in flight.
        assertEquals(4, server.world.arrows.size());
    }

    @Test
    public void lightningTogglesForThatPlayerAlone() throws Exception {
        Player alex = new Player("Alex", server.world, "darts.default");
        server.dispatch(steve, "/darts lightning");
        server.dispatch(alex, "/darts lightning");
        server.click(steve, RIGHT_CLICK_AIR);
        server.click(alex, RIGHT_CLICK_AIR);
        server.land(5, 64, 7);
        // Two arrows land, but the log holds only one lightning line.
        assertEquals(asList(LIGHTNING), server.world.log);
        // The alias d, which Server.load maps from plugin.yml, turns lightning off again.
        server.dispatch(steve, "/d lightning");
        server.click(steve, RIGHT_CLICK_AIR);
        server.land(5, 64, 7);
        assertEquals(asList(LIGHTNING), server.world.log);
        assertEquals(asList("Lightning Darts enabled", "Lightning Darts disabled"), steve.messages);
        assertEquals(asList(WARNING), alex.messages);
    }

    @Test
    public void explosiveTogglesAndBothTogglesGiveBoth() throws Exception {
        server.dispatch(steve, "/darts explosive");
        server.dispatch(steve, "/darts lightning");
        server.click(steve, RIGHT_CLICK_AIR);
        server.land(5, 64, 7);
        server.dispatch(steve, "/darts explosive");
        server.click(steve, RIGHT_CLICK_AIR);
        server.land(5, 64, 7);
        // Sorting keeps the check from depending on which strike a single landing records first; E
        // sorts before L.
        Collections.sort(server.world.log);
        assertEquals(asList("Explosion of power 2.0 at 5.0 64.0 7.0", LIGHTNING, LIGHTNING), server.world.log);
        // The messages run explosive on, lightning on, explosive off, so index 2 is the second
        // explosive toggle.
        assertEquals("Explosive Darts disabled", steve.messages.get(2));
    }

    @Test
    public void listNamesTheDartsAndOtherFormsGiveTheUsage() {
        server.dispatch(steve, "/darts");
        server.dispatch(steve, "/darts list extra");
        // A lambda sender whose replies are dropped, so it adds nothing to Steve's messages; the
        // plugin must not throw for a sender that is not a Player.
        server.dispatch(message -> { }, "/darts list");
        assertEquals(asList("Format: /darts <Type>", "Avalable Darts: [lightning] [explosive]", "Format: /darts <Type>"), steve.messages);
    }
}
