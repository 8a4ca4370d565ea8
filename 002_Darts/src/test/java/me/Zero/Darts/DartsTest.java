/*
 * Tests a Darts plugin in which creative play also costs an arrow and a left click cycles one dart
 * mode shared by all players, checked through the stub Server's arrows in flight, strike log and
 * Steve's messages.
 */
package me.Zero.Darts;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.bukkit.event.block.Action.LEFT_CLICK_AIR;
import static org.bukkit.event.block.Action.RIGHT_CLICK_AIR;

import org.bukkit.GameMode;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Test;

public class DartsTest {
    static final String LIGHTNING = "Lightning at 5.0 64.0 7.0";
    Server server = new Server();
    Player steve = new Player("Steve", server.world, "darts.default", "darts.lightning", "darts.explosion");

    @Before
    public void load() throws Exception {
        server.load(getClass().getClassLoader());
    }

    @Test
    public void rightClickThrowsAnArrowPaidForInCreativeToo() throws Exception {
        steve.gameMode = GameMode.CREATIVE;
        server.click(steve, RIGHT_CLICK_AIR);
        // One click in creative: 64 - 1 = 63.
        assertEquals(63, steve.getItemInHand().amount);
        assertEquals(1, server.world.arrows.size());
    }

    @Test
    public void leftClickCyclesTheServerWideMode() throws Exception {
        Player alex = new Player("Alex", server.world, "darts.default");
        server.click(alex, LEFT_CLICK_AIR);
        server.click(alex, RIGHT_CLICK_AIR);
        server.land(5, 64, 7);
        // Alex, who has only darts.default, left-clicked first, yet his arrow struck nothing.
        assertEquals(asList(), server.world.log);
        server.click(alex, RIGHT_CLICK_AIR);
        server.click(steve, RIGHT_CLICK_AIR);
        // This landing of two arrows adds nothing either, as the final log shows.
        server.land(5, 64, 7);
        server.click(steve, LEFT_CLICK_AIR);
        server.click(steve, RIGHT_CLICK_AIR);
        server.click(alex, RIGHT_CLICK_AIR);
        // Two arrows land in lightning mode, but only one lightning line is logged.
        server.land(5, 64, 7);
        server.click(steve, LEFT_CLICK_AIR);
        server.click(steve, RIGHT_CLICK_AIR);
        server.land(5, 64, 7);
        assertEquals(asList(LIGHTNING, "Explosion of power 2.0 at 5.0 64.0 7.0"), server.world.log);
        // Only Steve's two left clicks produced messages.
        assertEquals(asList("Lighting Dart", "Exploding Dart"), steve.messages);
    }
}
