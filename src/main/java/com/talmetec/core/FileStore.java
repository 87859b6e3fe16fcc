/*
 * Creates a private ".um" folder under the app's internal files directory when constructed, and
 * keeps it together with a filename filter built from this store.
 */
package com.talmetec.core;

import android.content.Context;

import java.io.File;
import java.io.FilenameFilter;

public final class FileStore {
	private final int maxFiles;
	public FilenameFilter filter;
	public File directory;

	public FileStore(Context context) {
		this(context, ".um");
	}

	private FileStore(Context context, String folder) {
		this.maxFiles = 10;
		// The filter gets a reference to this store while directory is still null, because
		// directory is assigned on the next line.
		this.filter = new StoreFileFilter(this);
		this.directory = new File(context.getFilesDir(), folder);
		// mkdir creates only the last path level, which is enough because getFilesDir already
		// exists.
		if (!directory.exists() || !this.directory.isDirectory())
			directory.mkdir();
	}
}
