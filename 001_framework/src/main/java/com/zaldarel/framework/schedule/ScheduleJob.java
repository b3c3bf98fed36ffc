/*
 * Describes a cron-scheduled job's identity, schedule, concurrency and work.
 */
package com.zaldarel.framework.schedule;

public interface ScheduleJob {

	String jobName();
	
	String jobGroup();
	
	String cron();
	
	boolean concurrent();
	
	void execute();
}
