/*
 * Marks a pair of consecutive offence times as an issue when their gap is at most
 * INTERCEPTOR_RECORD_ISSUE_MINIMUM.
 */
package net.torbetec.sentinel.object;

import net.torbetec.sentinel.enums.ConfigVal;

public class InterceptorRecord {

	
	public InterceptorRecord(long lastOffence, long latestOffence) {
		if(latestOffence - lastOffence <= ConfigVal.INTERCEPTOR_RECORD_ISSUE_MINIMUM.getIntegerValue()) {
			isIssue = true;
		}
	}
	
	/**
	 * This initializer runs before the constructor body despite appearing later, so a true set
	 * there is kept.
	 */
	private boolean isIssue = false;
	
	public boolean isIssue() {
		return isIssue;
	}
	
}
