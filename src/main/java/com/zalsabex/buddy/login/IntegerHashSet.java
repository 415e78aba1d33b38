/*
 * A plain HashSet of Integer that adds no behaviour of its own.
 */
package com.zalsabex.buddy.login;

import java.util.HashSet;

final class IntegerHashSet extends HashSet<Integer> {
	public IntegerHashSet() {
		super();
	}
}
