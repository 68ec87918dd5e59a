package net.torbetec.sentinel.utils;

import java.util.Random;

public class RandomManager {

	private static final Random random = new Random();

	/**
	 * A random whole percentage from 0 to 100, followed by the percent sign, e.g. "37%".
	 */
	public static String getRandomPercent() {
		// The bound is exclusive, so 101 lets 100 through.
		return random.nextInt(101) + "%";
	}

}
