/*
 * Base entity that holds audit fields: creation and update stamps as Long values and the parties
 * that created and last updated it. Each is exposed through plain getters and setters that satisfy
 * IdentifyEntity, with no validation or defaults.
 */
package com.zaldarel.framework.entity;

public abstract class AbstractEntity implements IdentifyEntity {

	private Long createdStamp;
	/**
	 * Backs getUpdatedStamp and setUpdatedStamp despite its shorter name.
	 */
	private Long updateStamp;
	private String createdByParty;
	private String updatedByParty;
	
	@Override
	public Long getCreatedStamp() {
		return this.createdStamp;
	}

	@Override
	public void setCreatedStamp(Long createdStamp) {
		this.createdStamp = createdStamp;
	}

	@Override
	public Long getUpdatedStamp() {
		return this.updateStamp;
	}

	@Override
	public void setUpdatedStamp(Long updateStamp) {
		this.updateStamp = updateStamp;
	}

	@Override
	public String getCreatedByParty() {
		return this.createdByParty;
	}

	@Override
	public void setCreatedByParty(String createdByParty) {
		this.createdByParty = createdByParty;
	}

	@Override
	public String getUpdatedByParty() {
		return this.updatedByParty;
	}

	@Override
	public void setUpdatedByParty(String updatedByParty) {
		this.updatedByParty = updatedByParty;
	}
}
