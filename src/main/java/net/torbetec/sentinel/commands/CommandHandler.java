/*
 * Holds a command label that is fixed at construction and that subclasses such as CommandHelp pass
 * in.
 */
package net.torbetec.sentinel.commands;

public class CommandHandler {

	private final String label;
	
	public CommandHandler(String label) {
		
		this.label = label;
		
	}
	
	public String getLabel() {
		
		return label;
		
	}
	
}
