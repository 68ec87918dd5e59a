/*
 * Holds one player's interception state: buffered notifiers, an offence count and time-gap records
 * since start. logOffence adds to it, isIssue and getBuffer decide release, takeAction alerts
 * everything buffered, and resetValues starts a new window.
 */
package net.torbetec.sentinel.object;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.torbetec.sentinel.enums.ConfigVal;

public class InterceptorValue {

	private UUID player;
	private int buffer;
	private long start;
	private List<Notifier> notifications = new ArrayList<Notifier>();
	private List<InterceptorRecord> records = new ArrayList<InterceptorRecord>();
	/**
	 * Zero means no offence logged since the last reset; the first logOffence only stores a time.
	 */
	private long lastOffence = 0;
	
	public InterceptorValue(UUID player) {
		setPlayer(player);
		setBuffer(0);
		setStart(System.currentTimeMillis());
	}
	
	public UUID getPlayer() {
		return player;
	}
	
	public void takeAction() {
		for(Notifier notifier : notifications) {
			notifier.alert();
		}
		// Clearing after alerting keeps any notifier from being alerted again by a later release.
		resetValues();
	}
	
	public void resetValues() {
		notifications.clear();
		records.clear();
		lastOffence = 0;
		start = System.currentTimeMillis();
	}
	
	public boolean isExpired() {
		// Measures time since start, which resetValues renews, against the same config value used
		// for record gaps.
		if(System.currentTimeMillis() - start > ConfigVal.INTERCEPTOR_RECORD_ISSUE_MINIMUM.getIntegerValue()) {
			return true;
		}
		return false;
	}
	
	public boolean isIssue() {
		for(InterceptorRecord record : records) {
			if(record.isIssue()) {
				return true;
			}
		}
		return false;
	}
	
	public void logOffence(Notifier notifier) {
		buffer ++;
		notifications.add(notifier);
		if(lastOffence == 0) {
			//First offence only marks the start time
			lastOffence = System.currentTimeMillis();
			return;
		}
		long old = lastOffence;
		long now = System.currentTimeMillis();
		lastOffence = now;
		// Example: offences at 2000 and 2500 ms make a record with a gap of 500, an issue if the
		// minimum is 500 or more.
		records.add(new InterceptorRecord(old, now));
	}
	
	//Getters and setters
	
	public void setPlayer(UUID player) {
		this.player = player;
	}
	
	public int getBuffer() {
		return buffer;
	}
	
	public void setBuffer(int buffer) {
		this.buffer = buffer;
	}
	
	public long getStart() {
		return start;
	}
	
	public void setStart(long start) {
		this.start = start;
	}
	
}
