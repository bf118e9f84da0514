/*
 * Adds a ping command that reports an online player's latency, read from the server-side player
 * handle and coloured by range. Join and quit listeners store each player's latency in a
 * name-keyed map. When the named player is offline, senders with the cache permission are shown
 * the last stored value. The map is shared by the listeners and the command.
 */
package egg.onenabled.playerpings;

import java.util.HashMap;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	private HashMap<String,Integer> cache = new HashMap<String,Integer>();
    PluginDescriptionFile desc = this.getDescription();
    
    Logger logger = Logger.getLogger("Minecraft");
    String prefix = "§7(§aPlayerPings§7) §f ";
    
    public void onEnable() {
        // Registering this class is what makes onJoin and onLeave fire; without it the map is
        // filled only by the command.
        Bukkit.getServer().getPluginManager().registerEvents(this, this);
        logger.info(desc.getName() + " has been enabled");
    }
    public void onDisable() {
    	PluginDescriptionFile desc = this.getDescription();
        logger.info(desc.getName() + " has been disabled");
    }
    
    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
    	Player player = e.getPlayer();
    	cache.put(player.getName(), getPing(Bukkit.getServer().getPlayer(player.getName())));
    }
    
    @EventHandler
    public void onLeave(PlayerQuitEvent e) {
    	Player player = e.getPlayer();
    	// Stores the value read as the player leaves, so an offline lookup can still show it.
    	cache.put(player.getName(), getPing(Bukkit.getServer().getPlayer(player.getName())));
    	
    }
    
	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender,Command command,String txt,String[] args)
	{
		if (txt.equalsIgnoreCase("ping")){
			if (sender.hasPermission("playerpings.ping")){
				// Returning false makes Bukkit show the command's usage message to non-player
				// senders.
				if(!(sender instanceof Player)){
					//console
					return false;
				}
				Player p = (Player)sender;
				// A missing argument or a name shorter than three characters is answered with the
				// invalid-username message.
				if (args.length > 0 && args[0] != null && !(args[0].length() < 3)) {
					Player exist = Bukkit.getPlayerExact(args[0]);
					if (exist == null){
						// The lookup uses the argument exactly as typed, so a different
						// capitalisation from the stored name finds no entry.
						if (cache.containsKey(args[0]) && sender.hasPermission("playerpings.cache")){
							p.sendMessage(prefix + "The player is not online, cached ping: " + cache.get(args[0]) + "ms");
						}else{
						  p.sendMessage(prefix + "The player is not online");
						}
						return true;
					}
					cache.put(args[0], getPing(Bukkit.getServer().getPlayer(args[0])));
					int ping = getPing(Bukkit.getServer().getPlayer(args[0]));
					String msg = "";
					// Upper bounds are exclusive, so 85 skips the first branch and becomes yellow
					// "§e85".
					if (ping < 70){
						//green
						msg = "§a" + ping;
					}else if (ping < 100){
						//yellow
						msg = "§e" + ping;
					}else if (ping < 200){
						//gold
						msg = "§6" + ping;
					}else if (ping < 500){
						//red
						msg = "§c" + ping;
					}else{
						//dark red
						msg = "§4" + ping;
					}
					p.sendMessage(prefix + args[0] + "'s ping is " + msg + "ms");
				}else{
					p.sendMessage(prefix + "Invalid username");
				}
				
			}else{
				sender.sendMessage(prefix + "§cInsufficient permission");
			}
		}
		return true;
	}
	public static int getPing(Player player) {
	    // The cast requires the CraftBukkit v1_8_R3 implementation.
	    CraftPlayer craftPlayer = (CraftPlayer)player;
	    return craftPlayer.getHandle().ping;
	}
}
