/*
 * Tenant identifier accessors; this contract does not extend IdentifyEntity.
 */
package com.zaldarel.framework.entity;

/**
 * 多租户应用. 接口
 */
public interface TenantEntity {

	/**
	 * 获取当前租户
	 */
	String getTenantId();
	
	void setTenantId(String tenantId);
}
