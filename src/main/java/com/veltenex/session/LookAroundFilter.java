/*
 * Holds four public int filter criteria: gender, an age range and relationship. Callers read and
 * write them directly, with nothing checked here.
 */
package com.veltenex.session;

final class LookAroundFilter
{
    public int gender;
    public int ageMin;
    public int ageMax;
    public int relationship;
    /**
     * All fields start at -1.
     */
    LookAroundFilter()
    {
        this.gender = -1;
        this.ageMin = -1;
        this.ageMax = -1;
        this.relationship = -1;
    }
}
