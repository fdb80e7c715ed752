/*
 * A single eager instance holds a public list that add appends to. Readers iterate records
 * directly, and nothing removes entries or limits their number.
 */
package com.sun.huawei.base;

import stats.AdRecord;

import java.util.LinkedList;
import java.util.List;

/**
 * Keeps the ad records, oldest first.
 */
public class AdRecordMgr {
    private static final AdRecordMgr instance = new AdRecordMgr();

    public final List<AdRecord> records = new LinkedList<>();

    public static AdRecordMgr getInstance() {
        return instance;
    }

    public void add(AdRecord record) {
        records.add(record);
    }
}
