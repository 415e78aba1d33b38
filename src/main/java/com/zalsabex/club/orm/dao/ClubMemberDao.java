package com.zalsabex.club.orm.dao;

import com.zalsabex.bars.orm.DatabaseHelper;
import com.zalsabex.bars.orm.dao.BaseInfoDao;
import com.zalsabex.club.orm.bean.DBClubMember;
import com.veltenex.util.Logger;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO for the clubs' members, a row for each member of each club. Errors are logged; a failed
 * read gives no member.
 */
public final class ClubMemberDao extends BaseInfoDao<DBClubMember, String> {

    public ClubMemberDao(DatabaseHelper helper) {
        super(helper, DBClubMember.class);
    }

    /** The members of the club, the earliest to join first. */
    public List<DBClubMember> getMembers(int clubId) {
        try {
            return getDao().queryBuilder().orderBy("add_time", true).orderBy("userid", true).where()
                    .eq("clubid", clubId).query();
        } catch (Exception e) {
            Logger.error(e);
            return new ArrayList<DBClubMember>();
        }
    }

    /** The clubs the user is a member of, the earliest joined first. */
    public List<Integer> getClubIds(int userId) {
        List<Integer> ids = new ArrayList<Integer>();
        try {
            for (DBClubMember member : getDao().queryBuilder().orderBy("add_time", true).orderBy("clubid", true)
                    .where().eq("userid", userId).query()) {
                ids.add(member.getClubId());
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        return ids;
    }

    public DBClubMember get(int clubId, int userId) {
        try {
            return getDao().queryForId(new DBClubMember(clubId, userId).getKey());
        } catch (Exception e) {
            Logger.error(e);
            return null;
        }
    }

    public void save(DBClubMember member) {
        try {
            getDao().createOrUpdate(member);
        } catch (Exception e) {
            Logger.error("save DBClubMember:%s", e.toString());
        }
    }

    public void delete(int clubId, int userId) {
        try {
            getDao().deleteById(new DBClubMember(clubId, userId).getKey());
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /** The club's members become those given. */
    public void replaceMembers(int clubId, List<DBClubMember> members) {
        try {
            DeleteBuilder<DBClubMember, String> builder = getDao().deleteBuilder();
            builder.where().eq("clubid", clubId);
            builder.delete();
        } catch (Exception e) {
            Logger.error(e);
        }
        for (DBClubMember member : members) {
            save(member);
        }
    }
}
