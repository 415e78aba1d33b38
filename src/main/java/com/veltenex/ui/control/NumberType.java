package com.veltenex.ui.control;

import java.math.BigDecimal;

/**
 * The kind of number a RangeSeekBar's values are, taken from its bounds.
 */
enum NumberType
{
    LONG, DOUBLE, INTEGER, FLOAT, SHORT, BYTE, BIG_DECIMAL;

    static NumberType fromNumber(Number value)
    {
        if (value instanceof Long) return LONG;
        if (value instanceof Double) return DOUBLE;
        if (value instanceof Integer) return INTEGER;
        if (value instanceof Float) return FLOAT;
        if (value instanceof Short) return SHORT;
        if (value instanceof Byte) return BYTE;
        if (value instanceof BigDecimal) return BIG_DECIMAL;
        throw new IllegalArgumentException("Number class '" + value.getClass().getName() + "' is not supported");
    }
}
