/*
 * Runs the plugin through console lines fed to the Bukkit stub, and compares each message sent to
 * players, which is captured from standard output, with the expected text.
 */
package egg.onenabled.playerpings;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.junit.Test;

public class MainTest {
	static String run(String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Bukkit.main(lines);
		// Replaces the plugin's message prefix with "| " so that the expected strings stay short.
		return out.toString("UTF-8").replace("§7(§aPlayerPings§7) §f ", "| ");
	}

	@Test
	public void ping() throws Exception {
		// "Al" is not an exact player name, so it is rejected, and Alex fails because he lacks
		// playerpings.ping.
		assertEquals("Steve < | Alex's ping is §6150ms\nSteve < | Invalid username\nAlex < | §cInsufficient permission\n", run("join Alex 150", "join Steve 20 playerpings.ping", "Steve /ping Alex", "Steve /ping Al", "Alex /ping Steve"));
	}

	@Test
	public void cachedPing() throws Exception {
		// After Alex quits, only Bob, who also holds playerpings.cache, gets the remembered 42ms.
		assertEquals("Steve < | The player is not online\nBob < | The player is not online, cached ping: 42ms\n", run("join Alex 42", "quit Alex", "join Steve 5 playerpings.ping", "join Bob 5 playerpings.ping playerpings.cache", "Steve /ping Alex", "Bob /ping Alex"));
	}
}
