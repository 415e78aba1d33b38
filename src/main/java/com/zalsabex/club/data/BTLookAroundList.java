package com.zalsabex.club.data;

/** The clubs around the user, as one list row; the row reads them from LocalClubStorage. */
public final class BTLookAroundList {
}
