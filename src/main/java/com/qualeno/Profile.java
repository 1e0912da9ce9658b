package com.qualeno;

import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/** A named set of key bindings: "command name" -> "key name". */
@Environment(EnvType.CLIENT)
public class Profile {

	/** Profile name; the file name is derived from it. */
	public String name;

	public String author = "";

	/** KeyBinding translation key -> bound key translation key. */
	public Map<String, String> binds = new LinkedHashMap<>();

	/**
	 * Gson uses this constructor when reading JSON. Fields missing from the file keep the defaults
	 * set above.
	 */
	public Profile() {}

	public Profile(String name) {
		this.name = name;
	}
}
