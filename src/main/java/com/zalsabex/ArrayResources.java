/*
 * Integer IDs for array resources, consecutive from 0x7f070000 to 0x7f070006 in line order; as
 * constant values they are inlined into any class that reads them.
 */
package com.zalsabex;

public final class ArrayResources
{
	public static final int actionBar                       = 0x7f070000;
	public static final int countries                       = 0x7f070001;
	public static final int country_codes                   = 0x7f070002;
	public static final int languages                       = 0x7f070003;
	public static final int preferences_front_light_options = 0x7f070004;
	public static final int preferences_front_light_values  = 0x7f070005;
	public static final int regions                         = 0x7f070006;
}
