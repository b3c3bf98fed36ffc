/*
 * Adds a group identifier to the audited entity contract.
 */
package com.zaldarel.framework.entity;

public interface GroupedEntity extends IdentifyEntity {
	
	String getGroupId();
	
	void setGroupId(String groupId);
}
