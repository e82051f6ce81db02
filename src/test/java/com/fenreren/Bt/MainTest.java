/*
 * Covers a game from start to finish: the world copied in at start-up and the config file, joining
 * before and during a game, the countdown and the drop over the map, the tp command, the parachute
 * chests and their timing, and the end with the server stop.
 */
package com.fenreren.Bt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.block.Chest;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.potion.PotionEffect;
import org.junit.Test;

public class MainTest extends Partie {

	private static void ecrire(String path, String text) throws Exception {
		// Makes the parent folders first so that the write can succeed.
		new File(path).getParentFile().mkdirs();
		Files.write(new File(path).toPath(), text.getBytes("UTF-8"));
	}

	@Test
	public void demarrageRemplaceLeMondeEtLitLaConfig() throws Exception {
		ecrire("map/level.dat", "map");
		ecrire("map/uid.dat", "uid");
		ecrire("map/region/session.dat", "session");
		ecrire("map/region/r.0.0.mca", "region");
		ecrire("world/ancien.dat", "old");
		configParDefaut();
		// Afterwards world holds map's level.dat and region file, but not map's uid.dat and
		// session.dat, nor the ancien.dat that was in world before.
		plugin.deleteWorld(new File("map"));

		assertEquals("map", new String(Files.readAllBytes(new File("world/level.dat").toPath()), "UTF-8"));
		assertTrue(new File("world/region/r.0.0.mca").exists());
		assertFalse(new File("world/uid.dat").exists());
		assertFalse(new File("world/region/session.dat").exists());
		assertFalse(new File("world/ancien.dat").exists());
		String config = new String(Files.readAllBytes(new File("plugins/Btoom/config.yml").toPath()), "UTF-8");
		assertEquals("Spawn:\n- 0\n- 200\n- 0\nLobby:\n- 0\n- 200\n- 0\nRange: 100\nMinPlayer: 2\nnbPlayerParachute: 4\nTimeBetweenParachute: 300\n", config);

		// Edited values are read back at the next start.
		ecrire("plugins/Btoom/config.yml", config.replace("MinPlayer: 2", "MinPlayer: 1").replaceFirst("- 200\n- 0\nRange", "- 70\n- 5\nRange"));
		demarrer();
		run("join alice");
		assertEquals("0.0 70.0 5.0", joueur("alice").getLocation().toString());
		assertTrue(run("wait 1").contains("the game start at 60 sec"));
	}

	@Test
	public void rejoindreAvantEtPendantLaPartie() {
		run("join alice");
		Player alice = joueur("alice");
		assertEquals(GameMode.SURVIVAL, alice.getGameMode());
		assertEquals("0.0 200.0 0.0", alice.getLocation().toString());
		// A joining player gets only the Kits tag.
		assertEquals("[0: 1 NAME_TAG \"\u00A7aKits\"]", alice.getInventory().toString());

		// carol, joining after the start, becomes a spectator at 0 200 0.
		run("join bob", "wait 1231", "join carol");
		assertEquals(GameMode.SPECTATOR, joueur("carol").getGameMode());
		assertEquals("0.0 200.0 0.0", joueur("carol").getLocation().toString());
	}

	private void assertLargue(Player player) {
		assertEquals(200, player.getLocation().getY(), 0);
		assertTrue(Math.abs(player.getLocation().getX()) <= 100 && Math.abs(player.getLocation().getZ()) <= 100);
		// A dropped player is at y 200, within 100 of spawn on x and z, with resistance amplifier
		// 20 still over 570 ticks.
		PotionEffect resistance = player.getActivePotionEffects().iterator().next();
		assertEquals("DAMAGE_RESISTANCE", resistance.getType().toString());
		assertEquals(20, resistance.getAmplifier());
		assertTrue(resistance.getDuration() > 570);
	}

	@Test
	public void compteAReboursPuisDepart() {
		run("join alice", "join bob");
		joueur("alice").setFoodLevel(5);
		String out = run("wait 1251");
		// Food is refilled at the start.
		assertEquals(20, joueur("alice").getFoodLevel());
		// Two players at 4 a parachute: one drop.
		assertEquals(2, out.split("A parachute fall").length);
		assertTrue(out.startsWith("\u00A76the game start at 60 sec\n\u00A76the game start at 30 sec\n\u00A76the game start at 10 sec\n\u00A76Go !!!"));
		assertTrue(plugin.ingame);
		assertLargue(joueur("alice"));
		assertLargue(joueur("bob"));
	}

	@Test
	public void compteAReboursAttendDeNouveauSiTropPeuDeJoueurs() {
		// bob quits at tick 1200, before the Go, leaving one player below MinPlayer 2, so the
		// countdown stops.
		run("join alice", "join bob", "wait 1200", "quit bob");
		assertFalse(run("wait 100").contains("Go !!!"));
		assertFalse(plugin.ingame);
		// A second player restarts it from 60 seconds.
		assertTrue(run("join carol", "wait 20").contains("the game start at 60 sec"));
	}

	@Test
	public void commandeTpLargueTousLesJoueurs() {
		run("join alice", "join bob");
		// Without Btoom.tp nobody moves.
		assertEquals("[to alice] \u00A7cYou can't teleport the players !", run("cmd alice bt tp"));
		assertEquals("0.0 200.0 0.0", joueur("bob").getLocation().toString());
		run("perm alice Btoom.tp", "cmd alice bt tp");
		assertLargue(joueur("alice"));
		assertLargue(joueur("bob"));
		// With no subcommand, the usage is printed.
		assertEquals("[to alice] Usage: /bt kits | /bt tp", run("cmd alice bt"));
	}

	@Test
	public void parachutesArrondisAuDessusPuisAIntervalle() {
		run("join carol", "join dave", "join erin");
		String out = lancer() + run("wait 20");
		Pattern chute = Pattern.compile("A parachute fall in x: (-?\\d+) y: (\\d+) z: (-?\\d+)");
		Matcher m = chute.matcher(out);
		int nb = 0;
		while (m.find()) {
			nb++;
			// Each drop lands at y 65, and the chest there holds 5 food items in all plus 1 other
			// item.
			assertEquals(65, Integer.parseInt(m.group(2)));
			Inventory coffre = ((Chest) plugin.spawn.getWorld().getBlockAt(Integer.parseInt(m.group(1)), 65, Integer.parseInt(m.group(3))).getState()).getInventory();
			int nourriture = 0, aide = 0;
			for (int i = 0; i < coffre.getSize(); i++) {
				if (coffre.getItem(i) != null) {
					Material type = coffre.getItem(i).getType();
					boolean food = type.toString().matches("APPLE|MUSHROOM_SOUP|BREAD|COOKED_BEEF|COOKIE|PUMPKIN_PIE|RABBIT_STEW|COOKED_MUTTON");
					nourriture += food ? coffre.getItem(i).getAmount() : 0;
					aide += food ? 0 : coffre.getItem(i).getAmount();
				}
			}
			assertEquals(5, nourriture);
			assertEquals(1, aide);
		}
		// 5 players at 4 a parachute: ceil(1.25) = 2.
		assertEquals(2, nb);
		// TimeBetweenParachute is 300 seconds, or 6000 ticks: no parachute falls during them, and
		// the next comes within 20 ticks.
		out = run("wait " + 300 * 20);
		assertFalse(out.contains("A parachute"));
		assertTrue(run("wait 20").contains("A parachute"));
	}

	@Test
	public void gagnantPuisArretDuServeur() {
		lancer();
		// After 600 ticks damage applies again, and 20 kills bob; alice wins, also becomes a
		// spectator, and the game is over.
		run("wait 600", "damage bob 20");
		assertEquals(GameMode.SPECTATOR, joueur("bob").getGameMode());
		assertEquals(GameMode.SPECTATOR, joueur("alice").getGameMode());
		assertTrue(plugin.endgame);
		run("wait 1200");
		assertTrue(console.server.running);
		// The server keeps running for 1200 ticks after the win and stops within the next 200.
		assertTrue(run("wait 200").endsWith("Server stopped"));
		assertFalse(console.server.running);
	}
}
