/*
 * Checks where the loader list comes from: a Spring property wins over ContextEnvironment, which
 * wins over the default "main". The comma list is trimmed, with blank pieces dropped.
 */
package com.zaldarel.framework.support.spring;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.zaldarel.framework.component.SpriteConfigLoader;
import com.zaldarel.framework.context.ContextEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.core.env.MapPropertySource;

class SpriteConfigurationTest {

	private static List<String> loaders(Map<String, Object> springProperties) {
		// Each call builds and closes a fresh context, with the given map placed first so its
		// properties take precedence.
		try(AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext()) {
			context.getEnvironment().getPropertySources().addFirst(new MapPropertySource("test", springProperties));
			context.register(SpriteConfiguration.class);
			context.refresh();
			return context.getBean(SpriteConfigLoader.class).getLoaderList();
		}
	}

	@Test
	void loadersComeFromSpringThenContextEnvironmentThenMain() {
		assertEquals(Collections.singletonList("main"), loaders(Collections.emptyMap()));
		ContextEnvironment.put("sprite.loaders", "env");
		assertEquals(Collections.singletonList("env"), loaders(Collections.emptyMap()));
		// The ContextEnvironment value set above is still present here, so this shows that the
		// Spring property overrides it.
		assertEquals(Arrays.asList("a", "b"), loaders(Collections.singletonMap("sprite.loaders", " a, ,b")));
	}
}
