/*
 * Checks each AssertBusiness method: good input passes silently, and bad input throws with the
 * given message. isTrue and isFalse throw IllegalArgumentBusinessException, while notNull,
 * notBlank and notEmpty throw MustArgumentBusinessException.
 */
package com.zaldarel.framework.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.zaldarel.framework.exception.IllegalArgumentBusinessException;
import com.zaldarel.framework.exception.MustArgumentBusinessException;

import java.util.Collections;

import org.junit.jupiter.api.Test;

class AssertBusinessTest {

	@Test
	void checksPassOnGoodInputAndThrowTheirOwnExceptionOnBad() {
		AssertBusiness.isTrue(true, "m");
		AssertBusiness.isFalse(false, "m");
		AssertBusiness.notNull(1, "m");
		// Padded text still counts as not blank.
		AssertBusiness.notBlank(" a ", "m");
		AssertBusiness.notEmpty(Collections.singletonList(1), "m");

		// assertThrows returns the thrown exception, so its message can be compared with the one
		// passed in.
		assertEquals("t", assertThrows(IllegalArgumentBusinessException.class, () -> AssertBusiness.isTrue(false, "t")).getMessage());
		assertEquals("f", assertThrows(IllegalArgumentBusinessException.class, () -> AssertBusiness.isFalse(true, "f")).getMessage());
		assertEquals("n", assertThrows(MustArgumentBusinessException.class, () -> AssertBusiness.notNull(null, "n")).getMessage());
		// Whitespace-only text such as a space and a tab counts as blank, and so does null.
		assertEquals("b", assertThrows(MustArgumentBusinessException.class, () -> AssertBusiness.notBlank(" \t", "b")).getMessage());
		assertEquals("b", assertThrows(MustArgumentBusinessException.class, () -> AssertBusiness.notBlank(null, "b")).getMessage());
		// Both an empty collection and null fail notEmpty.
		assertEquals("e", assertThrows(MustArgumentBusinessException.class, () -> AssertBusiness.notEmpty(Collections.emptyList(), "e")).getMessage());
		assertEquals("e", assertThrows(MustArgumentBusinessException.class, () -> AssertBusiness.notEmpty(null, "e")).getMessage());
	}
}
