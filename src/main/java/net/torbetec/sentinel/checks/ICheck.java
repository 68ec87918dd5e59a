/*
 * Contract for check objects; run performs the check's reporting action.
 */
package net.torbetec.sentinel.checks;

public interface ICheck {
	public void run();
}
