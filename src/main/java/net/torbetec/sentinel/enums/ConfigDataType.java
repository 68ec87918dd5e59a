package net.torbetec.sentinel.enums;

/**
 * Chooses which typed getter ConfigVal.init uses when reading a key; LONG has no case there.
 */
public enum ConfigDataType {

	LONG, LIST_STRING, INTEGER, STRING, FLOAT, DOUBLE, BOOLEAN;
	
}
