/*
 * Declares the audit accessors shared by entities: creation and update stamps, plus the creating
 * and updating party identifiers.
 */
package com.zaldarel.framework.entity;

public interface IdentifyEntity {

	Long getCreatedStamp();
	
	void setCreatedStamp(Long createdStamp);
	
	Long getUpdatedStamp();
	
	void setUpdatedStamp(Long updateStamp);
	
	String getCreatedByParty();
	
	void setCreatedByParty(String createdByParty);
	
	String getUpdatedByParty();
	
	void setUpdatedByParty(String updatedByParty);
}
