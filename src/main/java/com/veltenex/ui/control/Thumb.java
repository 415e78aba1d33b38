package com.veltenex.ui.control;

/**
 * The two thumbs of a RangeSeekBar.
 */
enum Thumb
{
    MIN, MAX
}
