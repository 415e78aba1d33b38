package com.zalsabex.bars.beetalkapi;

import com.zalsabex.bars.orm.dao.BaseInfoDao;

import java.util.HashMap;

/**
 * What the bars database helper needs of its manager: the DAOs, whose entity classes are the
 * tables.
 */
public interface IDatabaseManagerAPI
{
    HashMap<String, BaseInfoDao> getDaoMap();
}
