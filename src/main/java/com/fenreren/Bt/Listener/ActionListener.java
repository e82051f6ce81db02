/*
 * Handles players' item clicks and all entity damage for the game run by the Main plugin, reading
 * its shared ingame, endgame, spawn and skit fields. On a click with a held item, a bone runs a
 * proximity scan; an item named green "Bomb" is thrown as a dropped entity, and its material picks
 * which Bombe class takes it; an item named green "Kits" opens the kit menu. The damage handler
 * blocks all damage outside an active game, shields players under resistance, and turns a lethal
 * hit into elimination by spectator mode instead of death.
 */
package com.fenreren.Bt.Listener;

import com.fenreren.Bt.Bombe.BombeAveuglement;
import com.fenreren.Bt.Bombe.BombeContacte;
import com.fenreren.Bt.Bombe.BombeCreeper;
import com.fenreren.Bt.Bombe.BombeEau;
import com.fenreren.Bt.Bombe.BombeEclaire;
import com.fenreren.Bt.Bombe.BombeEnclume;
import com.fenreren.Bt.Bombe.BombeExplosionFire;
import com.fenreren.Bt.Bombe.BombeFall;
import com.fenreren.Bt.Bombe.BombeFire;
import com.fenreren.Bt.Bombe.BombeFrag;
import com.fenreren.Bt.Bombe.BombeHeal;
import com.fenreren.Bt.Bombe.BombeInvisible;
import com.fenreren.Bt.Bombe.BombeLava;
import com.fenreren.Bt.Bombe.BombePoison;
import com.fenreren.Bt.Bombe.BombeProjection;
import com.fenreren.Bt.Bombe.BombeSpider;
import com.fenreren.Bt.Bombe.BombeTp;
import com.fenreren.Bt.Bombe.BombeaRetardement;
import com.fenreren.Bt.Listener.Kits.Kit;
import com.fenreren.Bt.Main;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;

public class ActionListener implements Listener{
	
	
	/**
	 * Shared plugin instance; both handlers read its game-state flags, so they react to the
	 * current round without holding state of their own.
	 */
	private Main plugin;
	
	public ActionListener(Main main){
		this.plugin = main;
	}
	
	@EventHandler
	public void onPlayerThrowEvent(PlayerInteractEvent event){
		Player player = event.getPlayer();
		// A null item means an empty hand; every action below needs a held item.
		if(event.getItem()!=null){

			// Bone scan: tells the user about every other player in their world within 200 blocks and
			// warns each of them with the same rounded distance. The interaction is then
			// cancelled.
			if (player.getItemInHand().getType() == Material.BONE&&plugin.ingame) {
				// The list includes the user, who is skipped by name below.
				List<Player> list = (List<Player>) Bukkit.getOnlinePlayers();
				player.sendMessage(ChatColor.DARK_PURPLE + "...");

				for (int i = 0; i < list.size(); i++) {
					// The world check must come first: Location.distance throws across worlds, and
					// && skips the distance call when the worlds differ.
					if (player.getWorld() == list.get(i).getWorld() && player.getLocation().distance(list.get(i).getLocation()) <= 200) {
						if (!player.getName().equals(list.get(i).getName())) {
							// The distance is rounded to the nearest block, so 37.6 is reported as
							// 38.
							player.sendMessage(ChatColor.GREEN + "Joueur detecté à "+ Math.round(player.getLocation().distance(list.get(i).getLocation())) + " Bloc !");
							list.get(i).sendMessage(ChatColor.GREEN + "Un Joueur vous a detecté à "+ Math.round(player.getLocation().distance(list.get(i).getLocation())) + " Bloc !");
						}

					}
				}
				player.sendMessage(ChatColor.DARK_PURPLE + "...");
				event.setCancelled(true);
			}
			// Both display-name checks need item meta; an item without meta is neither a bomb nor
			// a kit selector.
			if (event.getItem().hasItemMeta()) {
				// The name must match exactly, colour code included. A bomb also needs one of the
				// materials below. It does nothing while no game is running.
				if ((ChatColor.GREEN + "Bomb").equals(event.getItem().getItemMeta().getDisplayName())&&plugin.ingame) {
					Item grenade;

					// Every branch follows the same steps. It drops one item of the held type at
					// eye level and throws it along the look direction. getDirection is a unit
					// vector, so the speed is one block per tick. It then removes the matching
					// item from the inventory through Kit.tranfo, blocks pickup and hands the
					// entity to the Bombe class chosen by material. A "Bomb" of any other material
					// matches no branch, and its event stays uncancelled.
					if (player.getItemInHand().getType() == Material.SLIME_BALL) {
						// The new stack carries only the type, so the flying entity has no meta
						// and no "Bomb" name.
						grenade = event.getPlayer().getWorld().dropItem(player.getEyeLocation(),
								new ItemStack(event.getItem().getType()));
						grenade.setVelocity(event.getPlayer().getEyeLocation().getDirection());
						player.getInventory().removeItem(Kit.tranfo(grenade.getItemStack()));
						// The delay is in ticks: 999999999 / 20 is about 50 million seconds, far
						// longer than any round. No player can pick the bomb back up.
						grenade.setPickupDelay(999999999);
						// The Bombe object is not kept here; it receives the entity and the plugin
						// and manages the bomb from then on.
						new BombeaRetardement(grenade, plugin);

						// Cancelling stops the normal use of the held item, so only the throw
						// happens.
						event.setCancelled(true);
					} else if (player.getItemInHand().getType() == Material.DIAMOND) {
						grenade = event.getPlayer().getWorld().dropItem(player.getEyeLocation(),
								new ItemStack(event.getItem().getType()));
						grenade.setVelocity(event.getPlayer().getEyeLocation().getDirection());
						player.getInventory().removeItem(Kit.tranfo(grenade.getItemStack()));
						grenade.setPickupDelay(999999999);
						new BombeContacte(grenade, plugin);

						event.setCancelled(true);
					}else if (player.getItemInHand().getType() == Material.EMERALD) {
						grenade = event.getPlayer().getWorld().dropItem(player.getEyeLocation(),
								new ItemStack(event.getItem().getType()));
						grenade.setVelocity(event.getPlayer().getEyeLocation().getDirection());
						player.getInventory().removeItem(Kit.tranfo(grenade.getItemStack()));
						grenade.setPickupDelay(999999999);
						new BombeLava(grenade, plugin);

						event.setCancelled(true);
					}
					else if (player.getItemInHand().getType() == Material.NETHER_BRICK_ITEM) {
						grenade = event.getPlayer().getWorld().dropItem(player.getEyeLocation(),
								new ItemStack(event.getItem().getType()));
						grenade.setVelocity(event.getPlayer().getEyeLocation().getDirection());
						player.getInventory().removeItem(Kit.tranfo(grenade.getItemStack()));
						grenade.setPickupDelay(999999999);
						new BombeExplosionFire(grenade, plugin);

						event.setCancelled(true);
					}else if (player.getItemInHand().getType() == Material.NETHER_STAR) {
						grenade = event.getPlayer().getWorld().dropItem(player.getEyeLocation(),
								new ItemStack(event.getItem().getType()));
						grenade.setVelocity(event.getPlayer().getEyeLocation().getDirection());
						player.getInventory().removeItem(Kit.tranfo(grenade.getItemStack()));
						grenade.setPickupDelay(999999999);
						new BombeFire(grenade, plugin);

						event.setCancelled(true);
					}
					else if (player.getItemInHand().getType() == Material.QUARTZ) {
						grenade = event.getPlayer().getWorld().dropItem(player.getEyeLocation(),
								new ItemStack(event.getItem().getType()));
						grenade.setVelocity(event.getPlayer().getEyeLocation().getDirection());
						player.getInventory().removeItem(Kit.tranfo(grenade.getItemStack()));
						grenade.setPickupDelay(999999999);
						new BombeFrag(grenade, plugin);

						event.setCancelled(true);
					}else if (player.getItemInHand().getType() == Material.PRISMARINE_CRYSTALS) {
						grenade = event.getPlayer().getWorld().dropItem(player.getEyeLocation(),
								new ItemStack(event.getItem().getType()));
						grenade.setVelocity(event.getPlayer().getEyeLocation().getDirection());
						player.getInventory().removeItem(Kit.tranfo(grenade.getItemStack()));
						grenade.setPickupDelay(999999999);
						new BombeEclaire(grenade, plugin);

						event.setCancelled(true);
					}else if (player.getItemInHand().getType() == Material.PRISMARINE_SHARD) {
						grenade = event.getPlayer().getWorld().dropItem(player.getEyeLocation(),
								new ItemStack(event.getItem().getType()));
						grenade.setVelocity(event.getPlayer().getEyeLocation().getDirection());
						player.getInventory().removeItem(Kit.tranfo(grenade.getItemStack()));
						grenade.setPickupDelay(999999999);
						new BombeEau(grenade, plugin);

						event.setCancelled(true);
					}else if (player.getItemInHand().getType() == Material.SPIDER_EYE) {
						grenade = event.getPlayer().getWorld().dropItem(player.getEyeLocation(),
								new ItemStack(event.getItem().getType()));
						grenade.setVelocity(event.getPlayer().getEyeLocation().getDirection());
						player.getInventory().removeItem(Kit.tranfo(grenade.getItemStack()));
						grenade.setPickupDelay(999999999);
						new BombeSpider(grenade, plugin);

						event.setCancelled(true);
					}else if (player.getItemInHand().getType() == Material.getMaterial(289)) {
						grenade = event.getPlayer().getWorld().dropItem(player.getEyeLocation(),
								new ItemStack(event.getItem().getType()));
						grenade.setVelocity(event.getPlayer().getEyeLocation().getDirection());
						player.getInventory().removeItem(Kit.tranfo(grenade.getItemStack()));
						grenade.setPickupDelay(999999999);
						new BombeCreeper(grenade, plugin);

						event.setCancelled(true);
					}
					else if (player.getItemInHand().getType() == Material.WHEAT) {
						grenade = event.getPlayer().getWorld().dropItem(player.getEyeLocation(),
								new ItemStack(event.getItem().getType()));
						grenade.setVelocity(event.getPlayer().getEyeLocation().getDirection());
						player.getInventory().removeItem(Kit.tranfo(grenade.getItemStack()));
						grenade.setPickupDelay(999999999);
						new BombeTp(grenade, plugin);

						event.setCancelled(true);
					}else if (player.getItemInHand().getType() == Material.CLAY_BALL) {
						grenade = event.getPlayer().getWorld().dropItem(player.getEyeLocation(),
								new ItemStack(event.getItem().getType()));
						grenade.setVelocity(event.getPlayer().getEyeLocation().getDirection());
						player.getInventory().removeItem(Kit.tranfo(grenade.getItemStack()));
						grenade.setPickupDelay(999999999);
						new BombeEnclume(grenade, plugin);

						event.setCancelled(true);
					}else if (player.getItemInHand().getType() == Material.FLINT) {
						grenade = event.getPlayer().getWorld().dropItem(player.getEyeLocation(),
								new ItemStack(event.getItem().getType()));
						grenade.setVelocity(event.getPlayer().getEyeLocation().getDirection());
						player.getInventory().removeItem(Kit.tranfo(grenade.getItemStack()));
						grenade.setPickupDelay(999999999);
						new BombeFall(grenade, plugin);

						event.setCancelled(true);
					}else if (player.getItemInHand().getType() == Material.SEEDS) {
						grenade = event.getPlayer().getWorld().dropItem(player.getEyeLocation(),
								new ItemStack(event.getItem().getType()));
						grenade.setVelocity(event.getPlayer().getEyeLocation().getDirection());
						player.getInventory().removeItem(Kit.tranfo(grenade.getItemStack()));
						grenade.setPickupDelay(999999999);
						new BombePoison(grenade, plugin);

						event.setCancelled(true);
					}else if (player.getItemInHand().getType() == Material.BLAZE_ROD) {
						grenade = event.getPlayer().getWorld().dropItem(player.getEyeLocation(),
								new ItemStack(event.getItem().getType()));
						grenade.setVelocity(event.getPlayer().getEyeLocation().getDirection());
						player.getInventory().removeItem(Kit.tranfo(grenade.getItemStack()));
						grenade.setPickupDelay(999999999);
						new BombeHeal(grenade, plugin);

						event.setCancelled(true);
					}else if (player.getItemInHand().getType() == Material.getMaterial(336)) {
						grenade = event.getPlayer().getWorld().dropItem(player.getEyeLocation(),
								new ItemStack(event.getItem().getType()));
						grenade.setVelocity(event.getPlayer().getEyeLocation().getDirection());
						player.getInventory().removeItem(Kit.tranfo(grenade.getItemStack()));
						grenade.setPickupDelay(999999999);
						new BombeAveuglement(grenade, plugin);

						event.setCancelled(true);
					}else if (player.getItemInHand().getType() == Material.FEATHER) {
						grenade = event.getPlayer().getWorld().dropItem(player.getEyeLocation(),
								new ItemStack(event.getItem().getType()));
						grenade.setVelocity(event.getPlayer().getEyeLocation().getDirection());
						player.getInventory().removeItem(Kit.tranfo(grenade.getItemStack()));
						grenade.setPickupDelay(999999999);
						new BombeProjection(grenade, plugin);

						event.setCancelled(true);
					}else if (player.getItemInHand().getType() == Material.GLOWSTONE_DUST) {
						grenade = event.getPlayer().getWorld().dropItem(player.getEyeLocation(),
								new ItemStack(event.getItem().getType()));
						grenade.setVelocity(event.getPlayer().getEyeLocation().getDirection());
						player.getInventory().removeItem(Kit.tranfo(grenade.getItemStack()));
						grenade.setPickupDelay(999999999);
						new BombeProjection(grenade, plugin);

						event.setCancelled(true);
					}else if (player.getItemInHand().getType() == Material.STRING) {
						grenade = event.getPlayer().getWorld().dropItem(player.getEyeLocation(),
								new ItemStack(event.getItem().getType()));
						grenade.setVelocity(event.getPlayer().getEyeLocation().getDirection());
						player.getInventory().removeItem(Kit.tranfo(grenade.getItemStack()));
						grenade.setPickupDelay(999999999);
						new BombeInvisible(grenade, plugin);

						event.setCancelled(true);
					}
				}
				
				// Checked apart from the bomb branch and outside the ingame test, so a player who
				// clicks before the game starts gets the refusal message.
				if((ChatColor.GREEN + "Kits").equals(event.getItem().getItemMeta().getDisplayName())){
					if(plugin.ingame){
						// The kit menu is opened through the plugin's skit object only while a
						// game runs.
						plugin.skit.openGUI(player);	
					}else player.sendMessage(ChatColor.RED+"You can't choice your kit before game start !");
					
				}
			
				
			
				
			}
		}
	}
	@EventHandler
	  public void onPlayerdamage(EntityDamageEvent e){
		// Before the game and after it ends, no entity takes damage of any kind, mobs included.
		if((!plugin.ingame)||(plugin.endgame)){
		e.setCancelled(true);
		return; 
		}
		if ((e.getEntity() instanceof Player)) {
		 Player player = (Player)e.getEntity();
		 
		 
		 // Resistance at any level cancels the whole hit, not just part of it.
		 if (player.hasPotionEffect(PotionEffectType.DAMAGE_RESISTANCE)) {
		 e.setCancelled(true);
		  return;
		  }
		 
		 // getFinalDamage is the amount left after armour and other reductions. Damage equal to health
		 // counts as lethal: 6.0 health and 6.0 damage leaves 0.0 and triggers this.
		 if ((player.getHealth() - e.getFinalDamage()) <= 0.0){
		  // The player stays alive but is switched to spectator and sent to the spawn. They are
		  // already a spectator when testGagnant runs.
		  player.setGameMode(GameMode.SPECTATOR);
			 player.teleport(plugin.spawn);
		  // Cancelling the lethal hit means the player never dies, so there is no death screen and
		  // no item drop; the spectator switch is the elimination.
		  e.setCancelled(true);
		  plugin.testGagnant();
		  }
		 }
		   }	
}
