/*
 * Abstraction over the current user's security context. It offers tenant, permission and
 * permission-group checks and the party id, along with readable and accessible group lists;
 * resetGroupIds replaces the list that getGroupIds returns.
 */
package com.zaldarel.framework.security;

import java.util.List;

public interface SecurityDelegator {

	boolean hasTenant(String tenantId);
	
	boolean hasPermission(String permission);
	
	boolean hasPermissionGroup(String permissionGroup);
	
	String getPartyId();
	
	List<String> getCanReadGroup();
	
	/**
	 * 重置可访问的群组列表
	 */
	void resetGroupIds(List<String> groupIds);
	
	/**
	 * set当前用户的主要群组
	 */
	void setChiefGroupId(String chiefGroupId);
	
	/**
	 * 获取当前用户的主要群组
	 */
	String getChiefGroupIdAssert();
	
	/**
	 * 获取可访问的群组列表
	 */
	List<String> getGroupIds();
}
