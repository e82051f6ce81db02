/*
 * Runs one round of a last-survivor game on a world folder rebuilt from a template each time the
 * plugin loads. A timer that runs once per second drives the phases in order. First a lobby
 * countdown runs until ingame is set. While ingame is set and endgame is not, parachute drops are
 * scheduled through AddParachute. Once endgame is set, a countdown leads to server shutdown.
 * testGagnant sets endgame when at most one survival-mode player remains, and the config values
 * read by Load feed the timer, TpAll and the join handler.
 */
package com.fenreren.Bt;

import com.fenreren.Bt.Listener.ActionListener;
import com.fenreren.Bt.Listener.BlockListener;
import com.fenreren.Bt.Listener.Kits.Parachute;
import com.fenreren.Bt.menu.KitsSelect;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Main extends JavaPlugin implements Listener{

	
	/**
	 * These listeners are built during field initialisation with this plugin, and onEnable
	 * registers them.
	 */
	public ActionListener action = new ActionListener(this);
	public BlockListener block = new BlockListener(this);
	public KitsSelect skit = new KitsSelect(this);
	
	/**
	 * Centre for teleports and drops, set by Load in the world named world.
	 */
	public Location spawn;
	
	/**
	 * Where players wait before the game; set by Load.
	 */
	public Location lobby;
	
	/**
	 * range is the half-width in blocks of the random square around spawn. minplayer is the online
	 * count needed to start. timebetweenparachute is the drop interval in seconds.
	 * nbPlayerParachute is the number of players per drop.
	 */
	public int range;
	public int minplayer;
	public int timebetweenparachute;
	public int nbPlayerParachute;
	
    /**
     * Paths are relative to the server's working directory; onLoad rebuilds target from source.
     */
    File source = new File("map");
    File target = new File("world");
	
	
	public boolean ingame;
	public boolean endgame;
	
	public void onEnable() {
		
		this.getServer().getPluginManager().registerEvents(this, this);
		this.getServer().getPluginManager().registerEvents(action, this);
		this.getServer().getPluginManager().registerEvents(block, this);
		this.getServer().getPluginManager().registerEvents(skit, this);
		WorldCreator worldCreator = new WorldCreator("world");
		worldCreator.environment(World.Environment.NORMAL).generateStructures(false).seed(0);
		// Load runs before the timer is scheduled because the timer reads spawn, range and the
		// counts it sets.
		Load();
		
		// The period is 20 ticks, so time and timeend count seconds. time starts at -1, meaning no
		// countdown is running.
		this.getServer().getScheduler().scheduleSyncRepeatingTask(this,new Runnable() {
			int time = -1;
			int timeend = 60;
			@Override
			public void run() {
				List<Player> players = (List<Player>) Bukkit.getOnlinePlayers();
				if(!ingame)
				{
					for(int i=0;i<players.size();i++)
					{
						players.get(i).setFoodLevel(20);
					}
					// With no countdown running, one starts as soon as enough players are online;
					// the return keeps that run from counting it down.
					if(time < 0)
					{
						if(players.size() >= minplayer)
						{
							time = 60;
							Bukkit.broadcastMessage(ChatColor.GOLD+"the game start at 60 sec");
						}
						return;						
					}
					if(time == 30)
						Bukkit.broadcastMessage(ChatColor.GOLD+"the game start at 30 sec");

					if(time == 10)
						Bukkit.broadcastMessage(ChatColor.GOLD+"the game start at 10 sec");
					// If too few players remain at 0, time still drops to -1 and the lobby waits
					// to start a fresh 60-second countdown.
					if(time == 0)
						if(players.size() >= minplayer)
						{
							Bukkit.broadcastMessage(ChatColor.GOLD+"Go !!!");
							tpAllPlayer();
							ingame = true;
						}
					time--;
					return;
					
				}
				
				if(!endgame)
				{
					// time is -1 right after the start, so the first drop happens on the first
					// in-game run. The run that resets time returns without decrementing it, so
					// drops then repeat every timebetweenparachute+1 seconds, for example every
					// 301 seconds with 300.
					if(time <= 0)
					{
						time = timebetweenparachute;
						// Drops are one per nbPlayerParachute players, rounded up: 9 players at 4
						// per drop give ceil(2.25) = 3. With nobody online the 0 is raised to 1.
						int nb = (int) Math.ceil((double) players.size()/nbPlayerParachute);
						if(nb == 0)
							nb++;
						for(int i=0;i<nb;i++)
						{
							// r in [0,1) puts range - r*2*range in (-range, range], truncated
							// toward zero; with range 100, x is between -99 and 100.
							int x = (int) (range - Math.random() * (range*2));
							int z = (int) (range - Math.random() * (range*2));
						    final Location loc = new Location(spawn.getWorld(), x + spawn.getBlockX(), spawn.getWorld().getHighestBlockYAt(x + spawn.getBlockX(), z + spawn.getBlockZ()), z + spawn.getBlockZ());
							Bukkit.broadcastMessage(ChatColor.GREEN+"A parachute fall in x: "+loc.getBlockX()+" y: "+loc.getBlockY()+" z: "+loc.getBlockZ());
							AddParachute(loc);
						}
						return;
					}
					time--;					
				}
				else
				{
					// timeend runs from 60 down to -1 over 61 runs, so breload is first called
					// about 62 seconds after endgame is seen.
					if(timeend < 0)
					{
						breload();
					}
					else
					{
						timeend--;
					}
				}
			}
		},0,20);

	}

	/**
	 * Stops the server 60 ticks (three seconds) after the call.
	 */
	public void breload()
	{
       this.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
            public void run() {
    			Bukkit.shutdown();
            }
        }, 1L * 60);
	}
	
	/**
	 * Runs TpAll 10 ticks later.
	 */
	public void tpAllPlayer()
	{
       this.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
            public void run() {
                TpAll();
            }
        }, 1L * 10);
	}

	/**
	 * Builds a Parachute at loc 10 ticks later, after its coordinates have been broadcast; loc is
	 * final so the Runnable can capture it.
	 */
	public void AddParachute(final Location loc)
	{
       this.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
            public void run() {
                new Parachute(loc);
            }
        }, 1L * 10);
	}

	/**
	 * The old world folder is removed before the copy, so files absent from the template do not
	 * carry over into the new world.
	 */
	public void onLoad() {
		deleteWorld(target);
		copyWorld(source,target);
	}
	
	/**
	 * Deletes depth-first: each subfolder is emptied by recursion before it is removed, since
	 * File.delete only removes empty directories. Returns whether path itself was deleted, which
	 * is false when it did not exist.
	 */
	public boolean deleteWorld(File path) {
        if(path.exists()) {
            File files[] = path.listFiles();
            for(int i=0; i<files.length; i++) {
                if(files[i].isDirectory()) {
                	deleteWorld(files[i]);
                } 
                else {
                    files[i].delete();
                }
            }
        }
        return(path.delete());
	}
	
	public void copyWorld(File source, File target){
	    try {
	        // Entries named uid.dat or session.dat are left out at any depth; a folder with either
	        // name would be skipped whole.
	        ArrayList<String> ignore = new ArrayList<String>(Arrays.asList("uid.dat", "session.dat"));
	        if(!ignore.contains(source.getName())) {
	            if(source.isDirectory()) {
	                // Missing directories are created with their parents, then each child is
	                // copied by recursion to the matching path under target.
	                if(!target.exists())
	                target.mkdirs();
	                String files[] = source.list();
	                for (String file : files) {
	                    File srcFile = new File(source, file);
	                    File destFile = new File(target, file);
	                    copyWorld(srcFile, destFile);
	                }
	            } else {
	                InputStream in = new FileInputStream(source);
	                OutputStream out = new FileOutputStream(target);
	                byte[] buffer = new byte[1024];
	                int length;
	                // read returns -1 at end of file, and each pass writes only the number of
	                // bytes actually read into the 1024-byte buffer.
	                while ((length = in.read(buffer)) > 0){
	                    out.write(buffer, 0, length);
	                }
	               in.close();
	               out.close();
	            }
	        }
	    } catch (IOException e) {}
	}
	
	@Override
		public boolean onCommand(CommandSender sender, Command command,
				String commandLabel, String[] args) {
			// Only a player's "/bt kits" and "/bt tp" are handled. Anything else returns false.
			if(commandLabel.equals("bt") && sender instanceof Player)
			{
				Player player = (Player) sender;
				if(args.length == 1)
				{
					String cmd = args[0];
					if(cmd.equals("kits"))
					{
						skit.openGUI(player);
						return true;
					}
					if(cmd.equals("tp"))
					{
						// Only for players with Btoom.tp, which operators have.
						if(player.hasPermission("Btoom.tp"))
							TpAll();
						else
							player.sendMessage(ChatColor.RED+"You can't teleport the players !");
						return true;
					}
				}
				
				
			}
			return false;
    }
	
	
    /**
     * Teleports every online player at once to a random point within range of spawn's x and z at
     * height 200, keeping each player's own world.
     */
    public void TpAll()
    {
		List<Player> players = (List<Player>) Bukkit.getOnlinePlayers();
		for(int i=0;i<players.size();i++)
		{
			int x = (int) (range - Math.random() * (range*2));
			int z = (int) (range - Math.random() * (range*2));
		    Location loc = new Location(players.get(i).getWorld(), x + spawn.getBlockX(), 200, z + spawn.getBlockZ());

			players.get(i).teleport(loc);
			// Any existing resistance is removed so the new 600-tick (30-second) effect replaces
			// it. Amplifier 20 is far above level V, at which resistance blocks all damage.
			players.get(i).removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
			players.get(i).addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE,600,20));

		}
    }
	
	
	/**
	 * Handle and parsed contents of the config, kept after Load.
	 */
	private File file;
	private FileConfiguration fileConfig;
	
	public void Load()
	{
		file = new File("plugins"+File.separator+"Btoom"+File.separator+"config.yml");
		// When the file is missing, defaults are written first and the same file is read back
		// below, so both paths take their values from disk.
		if(!file.exists())
		{
			fileConfig = YamlConfiguration.loadConfiguration(file);
			List<Integer> spawn = new ArrayList<Integer>();
			spawn.add(0);
			spawn.add(200);
			spawn.add(0);
			fileConfig.set("Spawn", spawn);
			fileConfig.set("Lobby", spawn);
			fileConfig.set("Range", 100);
			fileConfig.set("MinPlayer", 2);
			fileConfig.set("nbPlayerParachute", 4);
			fileConfig.set("TimeBetweenParachute", 300);
			
			try {
				fileConfig.save(file);
			} catch (IOException e) {
			}
		}

		fileConfig = YamlConfiguration.loadConfiguration(file);
		List<Integer> loc;
		// Spawn and Lobby must each hold at least three integers (x, y, z); fewer throws
		// IndexOutOfBoundsException.
		loc = fileConfig.getIntegerList("Spawn");
		spawn = new Location(Bukkit.getWorld("world"),loc.get(0),loc.get(1),loc.get(2));
		loc = fileConfig.getIntegerList("Lobby");
		lobby = new Location(Bukkit.getWorld("world"),loc.get(0),loc.get(1),loc.get(2));
		range = fileConfig.getInt("Range");
		minplayer = fileConfig.getInt("MinPlayer");
		timebetweenparachute = fileConfig.getInt("TimeBetweenParachute");
		nbPlayerParachute = fileConfig.getInt("nbPlayerParachute");
	}
    
    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event)
    {
    	// Before the start, a joining player gets a survival inventory holding only the Kits name
    	// tag. Players who join mid-game become spectators, so testGagnant, which counts survival
    	// players, never counts them.
    	if(!ingame)
    	{
    		event.getPlayer().setGameMode(GameMode.SURVIVAL);
    		event.getPlayer().getInventory().clear();
    		ItemStack item = new ItemStack(Material.NAME_TAG, 1);
    		ItemMeta meta = item.getItemMeta();
    		meta.setDisplayName(ChatColor.GREEN+"Kits");
    		item.setItemMeta(meta);
    		event.getPlayer().getInventory().addItem(item);
    		event.getPlayer().teleport(lobby);
    	}
    	else
    	{
    		event.getPlayer().setGameMode(GameMode.SPECTATOR);
        	event.getPlayer().teleport(spawn);
    	}
   
    }
	
    /**
     * With one or no survival players left, sets endgame, announces the remaining survivor as
     * winner and makes them a spectator. With zero survivors, endgame is set with no winner
     * message.
     */
    public void testGagnant()
    {
		List<Player> players = (List<Player>) Bukkit.getOnlinePlayers();
		int nb = 0;
    	for(int i=0;i<players.size();i++)
		{
			if(players.get(i).getGameMode() == GameMode.SURVIVAL)
				nb++;
		}

    	if(nb <= 1)
    	{
    		endgame = true;
    		for(int i=0;i<players.size();i++)
			{
				if(players.get(i).getGameMode() == GameMode.SURVIVAL)
				{
		    		Bukkit.broadcastMessage(ChatColor.GREEN + players.get(i).getName() + " is the winner !");
					players.get(i).setGameMode(GameMode.SPECTATOR);
				}
			}
    		return;
    	}
    	
    }
}
