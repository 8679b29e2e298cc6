/*
 * Holds a url, data and version string, either given directly or parsed from a char array of
 * key=value lines, plus a label that is set only after construction.
 */
package com.galnotra.sdk;

import java.util.Scanner;

public final class ServerConfig {
	public String url;
	public String data;
	String version;

	public String label;

	public ServerConfig(String url, String data, String version) {
		this.url = url;
		this.data = data;
		this.version = version;
	}

	// Parses "key=value" lines; unknown keys are ignored.
	public ServerConfig(char[] data) {
		// Lines are matched by exact, case-sensitive prefix, so a line with leading spaces or
		// written as "URL=" is skipped. A repeated key overwrites the earlier value, and keys that
		// never appear leave their field null.
		final Scanner scanner = new Scanner(new String(data));
		while (scanner.hasNextLine()) {
			final String line = scanner.nextLine();
			if (line.startsWith("url=")) {
				setUrl(line.substring("url=".length()).trim());
			} else if(line.startsWith("version=")) {
				// Only the value is trimmed: a line of "version= 2 " stores "2".
				setVersion(line.substring("version=".length()).trim());
			} else if(line.startsWith("data=")) {
				setData(line.substring("data=".length()).trim());
			}
		}
		scanner.close();
	}

	public final String getVersion() {
		return this.version;
	}

	private void setVersion(final String version) {
		this.version = version;
	}

	public final String getUrl() {
		return this.url;
	}

	private void setUrl(String url) {
		this.url = url;
	}

	public final String getData() {
		return data;
	}

	private void setData(final String data) {
		this.data = data;
	}

	public final String getLabel() {
		return this.label;
	}

	public final void setLabel(final String label) {
		this.label = label;
	}
}
