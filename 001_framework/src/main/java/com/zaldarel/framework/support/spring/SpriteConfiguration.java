/*
 * Spring configuration that builds a SpriteConfigLoader from the comma-delimited sprite.loaders
 * property.
 */
package com.zaldarel.framework.support.spring;

import com.zaldarel.framework.component.SpriteConfigLoader;
import com.zaldarel.framework.context.ContextEnvironment;
import com.zaldarel.utils.UtilString;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class SpriteConfiguration implements InitializingBean {

	/**
	 * Defaults to an empty string when the property is unset; afterPropertiesSet then falls back
	 * to ContextEnvironment, and uses "main" if that has no value either.
	 */
	@Value("${sprite.loaders:}")
	private String spriteLoaders;
	
	@Bean
	public SpriteConfigLoader spriteConfigLoader() {
		final SpriteConfigLoader spriteConfigLoader = new SpriteConfigLoader(); 
		// The list is built from the property string as it stands when this method runs, so the
		// fallback in afterPropertiesSet only takes effect if that method has already run.
		spriteConfigLoader.setLoaderList(UtilString.commaDelimiteToStringList(spriteLoaders));
		return spriteConfigLoader;
	}

	@Override
	public void afterPropertiesSet() throws Exception {
		if(UtilString.isEmpty(this.spriteLoaders)) {
			this.spriteLoaders = ContextEnvironment.getProperty("sprite.loaders", "main");
		}
	}
}
