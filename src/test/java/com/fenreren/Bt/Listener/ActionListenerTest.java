/*
 * Checks three listener rules: the Kits tag opens the menu only once the game has started, the
 * radar reports players within 200 blocks, and damage depends on the phase.
 */
package com.fenreren.Bt.Listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.bukkit.GameMode;
import org.junit.Test;

import com.fenreren.Bt.Partie;

public class ActionListenerTest extends Partie {

	@Test
	public void etiquetteKitsApresLeDepartSeulement() {
		run("join alice");
		assertEquals("[to alice] \u00A7cYou can't choice your kit before game start !", run("use alice"));
		assertNull(joueur("alice").getOpenInventory());
		run("join bob", "wait 1231", "use alice");
		assertEquals("Kits", joueur("alice").getOpenInventory().getTitle());
	}

	@Test
	public void radarSignaleLesJoueursA200Blocs() {
		run("join alice", "join bob", "give alice BONE 1 &5Radar", "hold alice 1");
		assertEquals("", run("use alice"));
		run("wait 1231");
		// bob at (30, 40) is sqrt(900 + 1600) = 50 blocks from alice and is told he was found;
		// carol at 201 is past the 200-block reach.
		String out = run("join carol", "tp alice 0 65 0", "tp bob 30 65 40", "tp carol 0 65 201", "use alice");
		assertEquals("carol joined the game\n"
				+ "[to alice] \u00A75...\n"
				+ "[to alice] \u00A7aJoueur detect\u00E9 \u00E0 50 Bloc !\n"
				+ "[to bob] \u00A7aUn Joueur vous a detect\u00E9 \u00E0 50 Bloc !\n"
				+ "[to alice] \u00A75...", out);
	}

	@Test
	public void degatsSelonLaPhaseEtLaResistance() {
		// Damage is cancelled both before the start and right after the drop.
		run("join alice", "join bob", "damage alice 30");
		assertEquals(20, joueur("alice").getHealth(), 0);
		run("wait 1231", "damage alice 30");
		assertEquals(20, joueur("alice").getHealth(), 0);

		// 600 ticks later damage goes through: 20 - 5 = 15.
		run("wait 600", "damage alice 5");
		assertEquals(15, joueur("alice").getHealth(), 0);
		// Damage equal to health is lethal: spectator at spawn, and bob wins.
		assertEquals("\u00A7abob is the winner !", run("damage alice 15"));
		// Health stays at 15, so the lethal hit itself is not applied.
		assertEquals(15, joueur("alice").getHealth(), 0);
		assertEquals(GameMode.SPECTATOR, joueur("alice").getGameMode());
		assertEquals("0.0 200.0 0.0", joueur("alice").getLocation().toString());
		run("tp bob 0 65 0", "damage bob 5");
		// bob, the winner, takes no more damage.
		assertEquals(20, joueur("bob").getHealth(), 0);
	}
}
