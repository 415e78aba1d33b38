package com.zalsabex.d.facebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.facebook.model.GraphObject;
import com.facebook.model.GraphUser;
import com.zalsabex.facebook.FacebookUser;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FacebookProfileParserTest {
    private static FacebookProfileParser parser(String json) throws Exception {
        return new FacebookProfileParser(new FacebookUser(
                GraphObject.Factory.create(new JSONObject(json)).cast(GraphUser.class)));
    }

    @Test
    public void profileFieldsBecomeTheRegistrationValues() throws Exception {
        FacebookProfileParser full = parser("{\"birthday\":\"08/23/1990\",\"gender\":\"female\","
                + "\"relationship_status\":\"Married\",\"location\":{\"name\":\"Lisbon\"},"
                + "\"work\":[{\"employer\":{\"name\":\"Old Co\"}},{\"employer\":{\"name\":\"New Co\"}}],"
                + "\"education\":[{\"school\":{\"name\":\"First\"}},{\"type\":\"College\"}]}");
        assertEquals(19900823, full.getBirthday());
        assertEquals(1, full.getGender());
        assertEquals(4, full.getRelationshipStatus());
        assertEquals("Lisbon", full.getLocation());
        assertEquals("New Co", full.getEmployerName());
        // the last education entry names no school
        assertNull(full.getSchoolName());

        FacebookProfileParser sparse = parser("{\"gender\":\"male\",\"relationship_status\":\"Unknown\"}");
        assertEquals(0, sparse.getBirthday());
        assertEquals(0, sparse.getGender());
        assertEquals(0, sparse.getRelationshipStatus());
        assertNull(sparse.getLocation());
        assertNull(sparse.getEmployerName());
    }

    @Test
    public void aBirthdaySharedWithoutItsYearGivesNoBirthday() throws Exception {
        assertEquals(0, parser("{\"birthday\":\"08/23\"}").getBirthday());
    }
}
