package com.veltenex.bean;

import android.text.TextUtils;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The alias a user is shown under, with the source it came from; a higher source wins. 65550 is
 * the nickname the user gave on the server.
 */
@DatabaseTable(tableName = "bb_buddy_alias_info")
public class BBBuddyAliasInfo {
    private static final int SOURCE_USER_SET = 65550;

    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField
    private String alias;

    @DatabaseField(defaultValue = "0")
    private int source;

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias, int source) {
        this.alias = alias;
        this.source = source;
    }

    public int getSource() {
        return source;
    }

    public boolean isEmpty() {
        return TextUtils.isEmpty(alias);
    }

    /**
     * The user removed the nickname he had set.
     */
    public boolean isUserSetAliasCleared() {
        return source == SOURCE_USER_SET && TextUtils.isEmpty(alias);
    }
}
