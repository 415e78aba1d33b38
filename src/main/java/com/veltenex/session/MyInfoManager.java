/*
 * Keeps the logged-in user's own record (BBMyInfo) and their public profile (BBUserInfo from
 * AvatarManager), both cached and loaded on first use. Login data and server change notices update
 * both copies. Most setters change memory only, and saveMyInfo writes both to their stores.
 * updateFromLogin saves and then drops both caches, so the next read reloads them. One lazily
 * created instance is shared.
 */
package com.veltenex.session;

import Auth.Buddy.S2C.MyInfoChanged;
import Auth.Buddy.S2C.UserInfo2;
import Auth.S2C.LoginUserInfo;

import TOKEN.S.UserInfo;

import android.text.TextUtils;

import com.veltenex.bean.BBMyInfo;
import com.veltenex.bean.BBUserExtendedInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.discussion2.ProtocolRequests;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.util.StringUtil;

public class MyInfoManager
{
    private static volatile MyInfoManager instance = null;
    private BBMyInfo myInfo;
    private BBUserInfo userInfo;
    /**
     * Kept apart from the user id in myInfo; it starts at -1 and changes only through setUid.
     */
    private int uid;
    
    private MyInfoManager()
    {
        this.uid = -1;
    }
    
    public static MyInfoManager getInstance()
    {
        if (MyInfoManager.instance == null)
        {
            synchronized (MyInfoManager.class)
            {
                if (MyInfoManager.instance == null)
                {
                    MyInfoManager.instance = new MyInfoManager();
                }
            }
        }
        return MyInfoManager.instance;
    }
    
    /**
     * Replaces the cache with a blank record that is not read from MyInfoStore, so reads see empty
     * values until updateFromLogin drops it.
     */
    public final void reset()
    {
        this.myInfo = new BBMyInfo();
        this.userInfo = null;
    }
    
    public final int getUid()
    {
        return this.uid;
    }
    
    public final void setUid(final int uid)
    {
        this.uid = uid;
    }
    
    /**
     * The region is derived from the account string, with "SG" passed as the fallback.
     */
    public static String getRegionCode()
    {
        return PhoneCountryUtil.getInstance().getRegion(getInstance().loadMyInfo().getAccount(), "SG");
    }
    
    private BBMyInfo loadMyInfo()
    {
        // The field is read once: a login on the background thread drops it (updateFromLogin), and
        // a second read could then find it null and hand out an empty record, as if logged out.
        BBMyInfo info = this.myInfo;
        if (info == null)
        {
            // On first use the record comes from MyInfoStore; a missing one becomes a blank
            // record, so callers never get null.
            info = MyInfoStore.load();
            if (null == info)
            {
                info = new BBMyInfo();
            }
            this.myInfo = info;
        }
        return info;
    }
    
    public final void updateFromLogin(final LoginUserInfo loginInfo)
    {
        final TOKEN.S.UserInfo userInfo2 = loginInfo.MyInfo;
        final BBMyInfo myInfo = this.loadMyInfo();
        myInfo.setUserId(userInfo2.UserId);
        myInfo.setName(userInfo2.Name);
        // Copy "Name" to Account
        myInfo.setAccount(userInfo2.Name);
        myInfo.setAvatar(userInfo2.Icon);
        // A missing gender falls back to the protocol default, and a missing or empty nickname is
        // stored as an empty string.
        myInfo.setGender((null == userInfo2.Gender) ? TOKEN.S.UserInfo.DEFAULT_GENDER : userInfo2.Gender);
        myInfo.setNickname(TextUtils.isEmpty(userInfo2.NickName) ? "" : userInfo2.NickName);
        // Saved before the cache is dropped below, so the reload returns these values.
        MyInfoStore.save(myInfo);
        // The user's own profile is kept as the others' are, so his name and picture show where
        // theirs do (his posts and comments); applyMyInfoChange keeps it up to date.
        final BBUserInfo me = AvatarManager.getInstance().getUserInfo(myInfo.getUserId());
        // An empty nickname keeps the name the profile already has.
        me.setName(TextUtils.isEmpty(userInfo2.NickName) ? me.getName() : userInfo2.NickName);
        me.setAvatar(myInfo.getAvatar());
        me.setGender(myInfo.getGender());
        AvatarManager.getInstance().saveUserInfo(me);
        // Both caches are dropped, so the next reads reload myInfo from MyInfoStore and userInfo
        // from AvatarManager.
        this.myInfo = null;
        this.userInfo = null;
    }
    
    /**
     * The current user's profile, cached from AvatarManager; setters change it in memory and
     * saveMyInfo persists it.
     */
    public final BBUserInfo getUserInfo()
    {
        if (this.userInfo == null)
        {
            this.userInfo = AvatarManager.getInstance().getUserInfo(this.loadMyInfo().getUserId().intValue());
        }
        return this.userInfo;
    }
    
    public final int getUserIdValue()
    {
        return this.loadMyInfo().getUserId();
    }
    
    public final String getAccount()
    {
        return this.loadMyInfo().getAccount();
    }
    
    public final void setAccount(final String newAccount)
    {
        this.loadMyInfo().setAccount(newAccount);
    }
    
    public final void setPassword(final String password)
    {
        this.loadMyInfo().setPassword(password);
    }

    public final String getPassword()
    {
        return this.loadMyInfo().getPassword();
    }
    
    public final boolean isCurrentUser(final int userId)
    {
        return this.loadMyInfo().getUserId().intValue() == userId;
    }
    
    /**
     * Updates both records in memory only; applyMyInfoChange persists them through its final
     * saveMyInfo.
     */
    public final void setSignature(final String signature)
    {
        this.loadMyInfo().setSignature(signature);
        this.getUserInfo().setSignature(signature);
    }
    
    public final long getAvatar()
    {
        return this.loadMyInfo().getAvatar();
    }
    
    public final long getCover()
    {
        return this.loadMyInfo().getCover();
    }
    
    /**
     * Unlike most setters, this one saves right away.
     */
    public final void setCover(final long cover)
    {
        this.loadMyInfo().setCover(cover);
        this.getUserInfo().setCover(cover);
        this.saveMyInfo();
    }
    
    /**
     * The profile keeps the birthday as the decimal string of the same number.
     */
    public final void setBirthday(final int birthday)
    {
        this.loadMyInfo().setBirthday(birthday);
        this.getUserInfo().setBirthday(Integer.toString(birthday));
    }
    
    public static boolean isSpecialRelationship(final int relationship)
    {
        switch (relationship)
        {
            case 5:
            case 6:
            case 7:
                return true;
            default:
                return false;
        }
    }
    
    /**
     * In region "IR", a value of 5, 6 or 7 is not stored; a change to 0 is sent to the server
     * instead. Other values update both records in memory.
     */
    public final void setRelationship(final int relationship)
    {
        if ("IR".equals(getRegionCode()) && isSpecialRelationship(relationship))
        {
            ProtocolRequests.getInstance().changeRelationship(0);
        }
        else
        {
            this.loadMyInfo().setRelationship(relationship);
            this.getUserInfo().setRelationship(relationship);
        }
    }
    
    public final String getNickname()
    {
        return this.loadMyInfo().getNickname();
    }
    
    public final void setProvider(final String provider)
    {
        this.loadMyInfo().setProvider(provider);
    }
    
    public final String getCustomizedId()
    {
        return this.loadMyInfo().getCustomizedId();
    }
    
    public final void setCustomizedId(final String customizedId)
    {
        this.loadMyInfo().setCustomizedId(customizedId);
        this.getUserInfo().setCustomizedId(customizedId);
    }
    
    /**
     * Applies only the fields the change carries, then saves once at the end; an icon or cover
     * also triggers its own save first.
     */
    public final void applyMyInfoChange(final MyInfoChanged.MyInfo info)
    {
        if (info.Signature != null)
        {
            final String signature = StringUtil.decodeString(info.Signature);
            this.setSignature(signature);
        }
        if (info.UserInfo != null)
        {
            final Auth.Buddy.S2C.UserInfo userInfo = info.UserInfo;
            if (userInfo.Icon != null)
            {
                final long avatarId = userInfo.Icon;
                this.loadMyInfo().setAvatar(avatarId);
                this.getUserInfo().setAvatar(avatarId);
                this.saveMyInfo();
            }
            if (!TextUtils.isEmpty(info.UniqueId))
            {
                this.setCustomizedId(info.UniqueId);
            }
            if (!TextUtils.isEmpty(userInfo.Nickname))
            {
                final String nickname = userInfo.Nickname;
                this.loadMyInfo().setNickname(nickname);
                this.getUserInfo().setName(nickname);
            }
            if (userInfo.Gender != null)
            {
                final int gender = userInfo.Gender;
                this.loadMyInfo().setGender(gender);
                this.getUserInfo().setGender(gender);
            }
            if (userInfo.Cover != null)
            {
                this.setCover(userInfo.Cover);
            }
            // A birthday of 0 or more is normalized and stored, and a negative one is ignored.
            if (userInfo.Birthday >= 0)
            {
                this.setBirthday(AvatarManager.normalizeBirthday(userInfo.Birthday));
            }
            // Applied whenever UserInfo is present, with no check of its own.
            this.setRelationship(userInfo.Relationship);
        }
        if (info.UserInfo2 != null)
        {
            final UserInfo2 otherUserInfo = info.UserInfo2;
            final BBUserExtendedInfo userExtendedInfo = AvatarManager.getExtendedInfo(this.getUserInfo().getUserId());
            userExtendedInfo.setUserId(this.getUserInfo().getUserId());
            // ExtraInfo and IconList are copied only when their string form is not empty.
            if ((otherUserInfo.ExtraInfo != null) && (!TextUtils.isEmpty(otherUserInfo.ExtraInfo.toString())))
            {
                userExtendedInfo.setExtraInfo( otherUserInfo.ExtraInfo.toByteArray());
            }
            if ((otherUserInfo.IconList != null) && (!TextUtils.isEmpty(otherUserInfo.IconList.toString())))
            {
                userExtendedInfo.setIconList(otherUserInfo.IconList.toByteArray());
            }
            // The extended record is written only when Version is 0 or more; otherwise the copied
            // fields stay unsaved.
            if (otherUserInfo.Version >= 0)
            {
                userExtendedInfo.setVersion(otherUserInfo.Version);
                UserDatabaseManager.getInstance().dailyCircleUserManager.save(userExtendedInfo);
            }
        }
        this.saveMyInfo();
    }
    
    public final int getGender()
    {
        return this.loadMyInfo().getGender();
    }
    
    /**
     * getUserInfo loads the profile first if it is not cached.
     */
    public final void saveMyInfo()
    {
        MyInfoStore.save(this.loadMyInfo());
        AvatarManager.getInstance().saveUserInfo(getUserInfo());
    }
    
    /**
     * The account is formatted as an international number after a "+" is put in front of it.
     */
    public static String getPhoneNumberKey()
    {
        return PhoneCountryUtil.formatInternational("+" + getInstance().loadMyInfo().getAccount());
    }
    
    public static int getCurrentUserId()
    {
        return getInstance().getUserIdValue();
    }
}
