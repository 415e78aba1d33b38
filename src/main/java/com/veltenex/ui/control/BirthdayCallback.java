package com.veltenex.ui.control;

/**
 * Receives the date picked in a DatePickerPopup, as yyyyMMdd.
 */
public interface BirthdayCallback
{
    void onDateSelected(String date);
}
