package net.torbetec.sentinel.utils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class FileManager {

	/**
	 * Copies from over to, replacing to if it exists.
	 */
	public static void copyFile(final File from, final File to) throws IOException {
		// If to is a folder with anything in it, the copy throws even with REPLACE_EXISTING.
		Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
	}

}
