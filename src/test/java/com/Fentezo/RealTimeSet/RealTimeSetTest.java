/*
 * Runs the RealTimeSet plug-in against the Server stub: run feeds chat lines through stdin, main
 * hands each one to a single player, and every test compares all printed text, stripped of color
 * codes, with the exact expected output. World time starts at tick 0, which the lib24time stub
 * reads as 06:00.
 */
package com.Fentezo.RealTimeSet;

import static org.junit.Assert.assertEquals;

import java.io.*;
import java.util.*;
import java.util.logging.*;
import org.bukkit.Server;
import org.junit.Test;

public class RealTimeSetTest {
	static final String USAGE = "/rtime [get|help|lib24time|replace|[set] hh:mm|adjust +n|adjust -n]\n";

	/**
	 * Defaults to the get and set permissions, and restores System.out even when main throws.
	 */
	String run(String lines, String... permissions) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		System.setOut(new PrintStream(out, true, "UTF-8"));
		System.setIn(new ByteArrayInputStream(lines.getBytes()));
		try {
			Server.main(permissions.length > 0 ? permissions : new String[] {"realTimeSet.get", "realTimeSet.set"});
		} finally {
			System.setOut(stdout);
		}
		return out.toString("UTF-8").replaceAll("\u00A7.", "");
	}

	@Test
	public void enablesAndDisables() throws Exception {
		List<String> log = new ArrayList<>();
		Logger minecraft = Logger.getLogger("Minecraft");
		minecraft.addHandler(new Handler() {
			public void publish(LogRecord record) { log.add(record.getMessage()); }
			public void flush() {}
			public void close() {}
		});
		run("");
		assertEquals(Arrays.asList("[RealTimeSet] v1.0 enabled.", "[RealTimeSet] disabled."), log);
	}

	@Test
	public void showsHelpAndVersion() throws Exception {
		assertEquals("It's 06:00 o'Clock\nIt's 06:00 o'Clock\nHelp isn't here, yet.\nBut I think you can use\n/rtime get\nor\n"
				+ "/rtime set hh:mm\nCan't you? :)\nVersion of lib24time is: 0.7\n", run("/rtime\n/rtime get\n/rtime help\n/rtime lib24time\n"));
	}

	@Test
	public void setsTime() throws Exception {
		assertEquals("Player has changed the time to 12:30 o'Clock.\nPlayer has changed the time to 00:02 o'Clock.\nIt's 00:02 o'Clock\n",
				run("/rtime set 12:30\n/rtime 00:02\n/rtime\n"));
	}

	@Test
	public void fallsBackToBuiltInTimeSet() throws Exception {
		String rejected = " isn't a valid time! (lib24time: %d)\nTrying minecrafts build-in time method...\n";
		// 25:00 gives -2 (hour above 23) and then usage; 6000 gives -1 (not hh:mm), but the
		// built-in time set accepts it, and tick 6000 reads as 12:00.
		assertEquals("25:00" + String.format(rejected, -2) + USAGE + "6000" + String.format(rejected, -1) + "It's 12:00 o'Clock\n",
				run("/rtime set 25:00\n/rtime 6000\n/rtime\n"));
	}

	@Test
	public void adjustsSun() throws Exception {
		// From 06:00, +30 gives 06:30, then the spaced "- 450" goes back to 23:00 (390 - 450 =
		// -60, wrapped to 1380 minutes); a missing sign, a bare sign and a non-number each print
		// usage.
		assertEquals("Sun adjusted!\nSun adjusted!\nIt's 23:00 o'Clock\n" + USAGE + USAGE + USAGE,
				run("/rtime adjust +30\n/rtime adjust - 450\n/rtime\n/rtime adjust 30\n/rtime adjust +\n/rtime adjust +x\n"));
	}

	@Test
	public void changesNothingWithoutSetPermission() throws Exception {
		// With only the get permission, the three commands that change things print nothing.
		assertEquals("It's 06:00 o'Clock\nUnknown command.\n",
				run("/rtime set 12:30\n/rtime adjust +30\n/rtime replace\n/rtime\n/timex\n", "realTimeSet.get"));
	}

	@Test
	public void replacesTime() throws Exception {
		assertEquals("/time replacement enabled!\nIt's 06:00 o'Clock\n/time replacement disabled!\nIt's 12:00 o'Clock\n",
				run("/rtime replace\n/time\n/rtime replace\n/time set 6000\n/rtime\n"));
	}
}
