// Part of the stand-in for the Bukkit server (stubs/): written from what Sentinel calls, not Bukkit's code.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.bukkit.craftbukkit.v1_7_R4.CraftServer;

/**
 * Starts the stand-in in the folder given (default: the current one), loads and enables the jars in
 * its plugins/, then ticks 20 times a second and runs console lines from standard input until
 * "stop" or the end of input.
 */
public final class Main {

	private Main() {
	}

	public static void main(final String[] args) throws Exception {
		final CraftServer server = new CraftServer(new File(args.length > 0 ? args[0] : "."));
		server.loadPlugins();
		server.enablePlugins();
		final BlockingQueue<String> lines = new LinkedBlockingQueue<>();
		final Thread reader = new Thread(() -> {
			try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
				for (String line = in.readLine(); line != null; line = in.readLine()) {
					lines.add(line);
				}
			} catch (final IOException e) {
				e.printStackTrace();
			}
			lines.add("stop");
		});
		reader.setDaemon(true);
		reader.start();
		// A line cuts the 50 ms wait short, so ticks can run faster than 20 a second.
		for (String line = ""; !line.trim().equalsIgnoreCase("stop"); line = lines.poll(50, TimeUnit.MILLISECONDS)) {
			if (!line.trim().isEmpty()) {
				server.dispatchCommand(server.getConsoleSender(), line);
			}
			server.tick(1);
		}
		server.stop();
	}

}
