// Stand-in for the Minecraft server: its console.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Starts the server in the current folder: loads each jar in ./plugins by its plugin.yml, makes
 * the world, enables the plug-ins, then runs one command a line from standard input until it ends
 * or the server shuts down.
 */
public class Console {
	public final Server server = new Server();

	public static void main(String[] args) throws Exception {
		Console console = new Console();
		File[] jars = new File("plugins").listFiles();
		for (File jar : jars == null ? new File[0] : jars) {
			if (jar.getName().endsWith(".jar")) {
				console.server.load(new URLClassLoader(new URL[] { jar.toURI().toURL() }, Console.class.getClassLoader()));
			}
		}
		console.server.enable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		String line;
		while (console.server.running && (line = in.readLine()) != null) {
			console.run(line);
		}
	}

	public void run(String line) {
		String[] a = line.trim().split("\\s+");
		World world = server.getWorld("world");
		try {
			switch (a[0]) {
			case "":
				break;
			case "join":
				// Every joining player starts at 0, 65, 0, not at a saved position or the world's
				// spawn point as on a real server.
				Player joined = new Player(a[1], new Location(world, 0, 65, 0));
				server.getOnlinePlayers().add(joined);
				server.print(a[1] + " joined the game");
				server.getPluginManager().callEvent(new PlayerJoinEvent(joined));
				break;
			case "quit":
				server.getOnlinePlayers().remove(player(a[1]));
				server.print(a[1] + " left the game");
				break;
			case "perm":
				player(a[1]).permissions.add(a[2]);
				break;
			case "give":
				// The count is required here, whereas the vanilla give command defaults it to one;
				// any further words become the display name, with & turned into the section sign.
				ItemStack item = new ItemStack(material(a[2]), Integer.parseInt(a[3]));
				if (a.length > 4) {
					ItemMeta meta = item.getItemMeta();
					meta.setDisplayName(String.join(" ", Arrays.copyOfRange(a, 4, a.length)).replace('&', '\u00A7'));
					item.setItemMeta(meta);
				}
				player(a[1]).getInventory().addItem(item);
				break;
			case "hold":
				player(a[1]).heldSlot = Integer.parseInt(a[2]);
				break;
			case "use":
				ItemStack hand = player(a[1]).getItemInHand();
				server.getPluginManager().callEvent(new PlayerInteractEvent(player(a[1]), hand.getType() == Material.AIR ? null : hand));
				break;
			case "cmd":
				server.dispatch(player(a[1]), a[2], Arrays.copyOfRange(a, 3, a.length));
				break;
			case "click":
				Player clicker = player(a[1]);
				Inventory open = clicker.getOpenInventory() != null ? clicker.getOpenInventory() : clicker.getInventory();
				int slot = Integer.parseInt(a[2]);
				ItemStack current = slot < open.getSize() ? open.getItem(slot) : clicker.getInventory().getItem(slot - open.getSize());
				server.getPluginManager().callEvent(new InventoryClickEvent(clicker, open, current, slot));
				break;
			case "damage":
				server.damage(player(a[1]), Double.parseDouble(a[2]));
				break;
			case "tp":
				// Coordinates must be plain numbers; relative forms such as ~ fail to parse and
				// are reported by the catch below.
				player(a[1]).teleport(new Location(world, Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4])));
				break;
			case "set":
				world.setType(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]), material(a[4]));
				break;
			case "break":
				Block block = world.getBlockAt(Integer.parseInt(a[2]), Integer.parseInt(a[3]), Integer.parseInt(a[4]));
				BlockBreakEvent event = new BlockBreakEvent(block, player(a[1]));
				server.getPluginManager().callEvent(event);
				if (!event.isCancelled()) {
					block.setType(Material.AIR);
				}
				server.print("Block at " + block.getLocation() + " is " + block.getType());
				break;
			case "wait":
				// Game time moves only through this command, one tick per step, instead of running
				// on its own as on a live server.
				for (int ticks = Integer.parseInt(a[1]); ticks > 0 && server.running; ticks--) {
					server.tick();
				}
				break;
			case "info":
				Player p = player(a[1]);
				Inventory shown = p.getOpenInventory();
				server.print(p.getName() + ": " + p.getGameMode() + " at " + p.getLocation() + " health " + p.getHealth() + " food " + p.getFoodLevel()
						+ " effects " + p.getActivePotionEffects() + " velocity " + p.getVelocity() + " held " + p.heldSlot + " inventory " + p.getInventory()
						+ " open " + (shown == null ? "none" : shown.getTitle() + " (" + shown.getSize() + " slots) " + shown));
				break;
			case "block":
				Block target = world.getBlockAt(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]));
				server.print(target.getType() + (target.getState() instanceof Chest ? " " + ((Chest) target.getState()).getInventory() : ""));
				break;
			case "blocks":
				Map<Material, Integer> counts = new TreeMap<Material, Integer>();
				int x2 = Integer.parseInt(a[4]), y2 = Integer.parseInt(a[5]), z2 = Integer.parseInt(a[6]);
				for (int x = Integer.parseInt(a[1]); x <= x2; x++) {
					for (int y = Integer.parseInt(a[2]); y <= y2; y++) {
						for (int z = Integer.parseInt(a[3]); z <= z2; z++) {
							Material type = world.getType(x, y, z);
							counts.put(type, counts.containsKey(type) ? counts.get(type) + 1 : 1);
						}
					}
				}
				server.print(counts.toString());
				break;
			case "entities":
				for (Entity entity : world.getEntities()) {
					server.print(entity.getType() + " at " + entity.getLocation());
				}
				break;
			case "stop":
				server.shutdown();
				break;
			default:
				server.print("Unknown command: " + a[0]);
			}
		} catch (IllegalArgumentException | IndexOutOfBoundsException e) {
			server.print("Cannot run \"" + line + "\": " + e.getMessage());
		}
	}

	private Player player(String name) {
		Player player = server.getPlayer(name);
		if (player == null) {
			throw new IllegalArgumentException("unknown player " + name);
		}
		return player;
	}

	private static Material material(String name) {
		try {
			return Material.valueOf(name.toUpperCase());
		} catch (IllegalArgumentException e) {
			throw new IllegalArgumentException("unknown material " + name);
		}
	}
}
