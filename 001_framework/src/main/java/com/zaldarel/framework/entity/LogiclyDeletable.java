/*
 * Marks an entity as deleted through a boolean flag instead of removing it.
 */
package com.zaldarel.framework.entity;

/**
 * 逻辑删除
 */
public interface LogiclyDeletable extends IdentifyEntity {

	boolean isDeleted();
	
	void setDeleted(boolean deleted);
	
}
