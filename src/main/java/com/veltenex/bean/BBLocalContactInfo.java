package com.veltenex.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A contact imported from the phone book (type 0, keyed by phone number) or from Facebook (type 1,
 * keyed by Facebook id). version is the time of the import that last saw it.
 */
@DatabaseTable(tableName = "bb_local_contact_info")
public class BBLocalContactInfo {

    @DatabaseField(id = true)
    private String number;

    @DatabaseField
    private String displayname;

    @DatabaseField(defaultValue = "0")
    private int type;

    @DatabaseField(defaultValue = "0")
    private int state;

    @DatabaseField(defaultValue = "0")
    private long version;

    /**
     * Sorts an import against the stored contacts: numbers not stored yet go to added, the others
     * (keeping their stored state) to kept, and stored contacts the import no longer holds to
     * removed.
     */
    public static void filterDuplicated(List<BBLocalContactInfo> imported, List<BBLocalContactInfo> stored,
                                        List<BBLocalContactInfo> added, List<BBLocalContactInfo> kept,
                                        List<BBLocalContactInfo> removed) {
        Map<String, BBLocalContactInfo> byNumber = new HashMap<String, BBLocalContactInfo>();
        if (stored != null) {
            for (BBLocalContactInfo c : stored) {
                byNumber.put(c.number, c);
            }
        }
        Set<String> seen = new HashSet<String>();
        for (BBLocalContactInfo c : imported) {
            seen.add(c.number);
            BBLocalContactInfo old = byNumber.get(c.number);
            if (old == null) {
                added.add(c);
            } else {
                c.state = old.state;
                kept.add(c);
            }
        }
        for (BBLocalContactInfo c : byNumber.values()) {
            if (!seen.contains(c.number)) {
                removed.add(c);
            }
        }
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getDisplayname() {
        return displayname;
    }

    public void setDisplayname(String displayname) {
        this.displayname = displayname;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setVersion(long version) {
        this.version = version;
    }
}
