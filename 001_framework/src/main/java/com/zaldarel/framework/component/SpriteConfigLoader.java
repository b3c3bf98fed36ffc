package com.zaldarel.framework.component;

import java.util.List;

/**
 * Holds the names of the configuration loaders in use.
 */
public class SpriteConfigLoader {

	private List<String> loaderList;

	public List<String> getLoaderList() {
		return this.loaderList;
	}

	public void setLoaderList(List<String> loaderList) {
		this.loaderList = loaderList;
	}
}
